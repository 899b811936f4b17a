/*
 * Builds a four-item list dialog whose first item depends on whether the member is followed. Each
 * tap dismisses the dialog and reports the matching action with the member.
 */
package kr.co.weltalio.amasia.main.memberlist;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;

import com.honey.yeobo.R;

import app.follow.FollowingManager;
import kr.co.weltalio.amasia.model.UserModel;

/**
 * The menu shown on a long press on a member in a list: follow or unfollow (whichever applies
 * now), chat, report, block. The picked action goes to the listener with the member.
 */
public class MemberLongClickMenuDialog {

    public enum MenuAction {
        Follow,
        UnFollow,
        Chat,
        Report,
        Block
    }

    public interface MenuListener {
        void onMenuAction(MenuAction action, UserModel userModel);
    }

    private final AlertDialog dialog;

    public MemberLongClickMenuDialog(Context context, UserModel userModel, MenuListener listener) {
        // Read once, when the dialog is built, so the first item reflects the follow state at that
        // moment.
        boolean following = FollowingManager.getInstance().isFollowing(userModel.getUserId());
        // Parallel to labels: the tapped index picks from both arrays, so their orders must stay
        // the same.
        final MenuAction[] actions = {
                following ? MenuAction.UnFollow : MenuAction.Follow,
                MenuAction.Chat,
                MenuAction.Report,
                MenuAction.Block
        };
        String[] labels = {
                context.getString(following ? R.string.member_list_popup_unfollowing : R.string.member_list_popup_following),
                context.getString(R.string.member_list_popup_chat),
                context.getString(R.string.member_list_popup_report),
                context.getString(R.string.member_list_popup_block)
        };
        // The member's nickname titles the dialog; creating it does not show it.
        dialog = new AlertDialog.Builder(context)
                .setTitle(userModel.getNickname())
                .setItems(labels, (d, which) -> {
                    // Dismisses first; with a null listener, the tap only closes the dialog.
                    d.dismiss();
                    if (listener != null) listener.onMenuAction(actions[which], userModel);
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
