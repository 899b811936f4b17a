package account.auth;

/**
 * All methods return void, so outcomes are not reported through this interface.
 */
public interface ProfileActions {
    void submit();
    void updateId(String id);
    void updatePassword(String id);
}
