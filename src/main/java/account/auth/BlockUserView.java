/*
 * Declares three view callbacks: show a BlockUser at a list position, hide progress, and create.
 */
package account.auth;

import com.weltalio.model.BlockUser;

public interface BlockUserView {
    void showBlockedUser(BlockUser blockUser, int position);
    void hideProgress();

    void onCreate();
}
