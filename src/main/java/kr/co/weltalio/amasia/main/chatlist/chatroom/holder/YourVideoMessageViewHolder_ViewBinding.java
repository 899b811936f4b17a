package kr.co.weltalio.amasia.main.chatlist.chatroom.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.ui.GradeImageView;

/**
 * Fills YourVoiceMessageViewHolder-style fields for the video holder from the given root view, but
 * only profileImageView is looked up here.
 */
public class YourVideoMessageViewHolder_ViewBinding implements Unbinder {
	@UiThread
	public YourVideoMessageViewHolder_ViewBinding(YourVideoMessageViewHolder target, View source) {
		// findRequiredViewAsType throws if profile_imageview is absent from the layout or is not a
		// GradeImageView.
		GradeImageView profileImageView= (GradeImageView)Utils.findRequiredViewAsType(source, R.id.profile_imageview, "field 'profileImageView'", GradeImageView.class);
		throw null;
	}
	@Override
	@CallSuper
	public void unbind() {
	}
}
