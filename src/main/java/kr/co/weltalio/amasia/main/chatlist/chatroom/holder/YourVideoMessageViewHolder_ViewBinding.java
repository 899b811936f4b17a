package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.ui.GradeImageView;

/**
 * Fills the video holder's profileImageView from the given root view, as
 * YourVoiceMessageViewHolder_ViewBinding fills the voice holder's fields.
 */
public class YourVideoMessageViewHolder_ViewBinding implements Unbinder {
	@UiThread
	public YourVideoMessageViewHolder_ViewBinding(YourVideoMessageViewHolder target, View source) {
		// findRequiredViewAsType throws if profile_imageview is absent from the layout or is not a
		// GradeImageView.
		target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_imageview, "field 'profileImageView'", GradeImageView.class);
	}
	@Override
	@CallSuper
	public void unbind() {
	}
}
