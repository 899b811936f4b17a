/*
 * Declares one action, startUpload, with no arguments and no result.
 */
package account.auth;

public interface ProfileImageState {
    void startUpload();
}
