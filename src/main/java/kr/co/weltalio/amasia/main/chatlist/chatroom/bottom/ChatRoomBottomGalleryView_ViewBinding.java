/*
 * Butter Knife binding for ChatRoomBottomGalleryView. The constructor assigns recyclerView from
 * the given root, failing if the id is absent, and routes clicks on the open-gallery button to
 * openGallery through a debouncing listener. unbind clears the field and removes that listener.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class ChatRoomBottomGalleryView_ViewBinding implements Unbinder {
	private ChatRoomBottomGalleryView target;

	private View openGalleryButton;

	@UiThread
	public ChatRoomBottomGalleryView_ViewBinding(final ChatRoomBottomGalleryView target, View source) {
		this.target = target;

		View view;
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.open_gallery_btn, "method 'openGallery'");
		openGalleryButton = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.openGallery();
			}
		});
	}

	@Override
	public void unbind() {
		ChatRoomBottomGalleryView target = this.target;
		// A second unbind throws, since target was cleared on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;

		openGalleryButton.setOnClickListener(null);
		openGalleryButton = null;
	}
}
