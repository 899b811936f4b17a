/*
 * Butter Knife binding for ChatPhotoImageActivity. The constructor assigns the six view fields
 * from the given root, each lookup failing if its id is absent, and wires the close button to
 * onClickCloseBtn. unbind reverses all of this, so the activity keeps no view references
 * afterwards.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.honey.yeobo.R;

import kr.co.weltalio.amasia.ui.GradeImageView;

public class ChatPhotoImageActivity_ViewBinding implements Unbinder {
	private ChatPhotoImageActivity target;

	/**
	 * The button is kept so unbind can detach the click listener installed here.
	 */
	private View closeButton;

	@UiThread
	public ChatPhotoImageActivity_ViewBinding(final ChatPhotoImageActivity target, View source) {
		this.target = target;

		View view;
		target.naviBar = Utils.findRequiredViewAsType(source, R.id.img_navi_bar, "field 'naviBar'", LinearLayout.class);
		target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_imageview, "field 'photoView'", PhotoView.class);
		target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_imageview, "field 'profileImageView'", GradeImageView.class);
		target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
		target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
		target.autoDeleteTextView = Utils.findRequiredViewAsType(source, R.id.auto_delete_textview, "field 'autoDeleteTextView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClickCloseBtn'");
		closeButton = view;
		// DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself,
		// so rapid presses do not stack calls to onClickCloseBtn.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClickCloseBtn();
			}
		});
	}

	@Override
	public void unbind() {
		ChatPhotoImageActivity target = this.target;
		// A second call throws because target is cleared on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.naviBar = null;
		target.photoView = null;
		target.profileImageView = null;
		target.nameTextView = null;
		target.timeTextView = null;
		target.autoDeleteTextView = null;

		closeButton.setOnClickListener(null);
		closeButton = null;
	}
}
