package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.view.View;

import chat.BaseMessageViewHolder;

import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.ui.GradeImageView;

/**
 * The partner's video message row. YourVideoMessageViewHolder_ViewBinding looks up only the
 * sender's photo, so the row has no name or time view.
 */
public class YourVideoMessageViewHolder extends BaseMessageViewHolder {

    GradeImageView profileImageView;

    public YourVideoMessageViewHolder(View view) {
        super(view);
    }

    @Override
    public View getNameView() {
        return null;
    }

    @Override
    public View getProfileView() {
        return profileImageView;
    }

    @Override
    public View getTimeView() {
        return null;
    }

    @Override
    public void bind(MessageModel message, UserModel user) {
        profileImageView.showProfile(user.getImageUrl(), null, null);
    }
}
