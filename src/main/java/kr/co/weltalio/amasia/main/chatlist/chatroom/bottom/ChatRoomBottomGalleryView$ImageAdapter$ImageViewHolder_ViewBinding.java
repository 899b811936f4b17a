/*
 * Butter Knife binding for a gallery thumbnail holder. The constructor fills the holder's image,
 * selection overlay and order label from the item view by id, failing if any is missing, and
 * unbind nulls them. ImageViewHolder's ButterKnife.bind call resolves to this class.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class ChatRoomBottomGalleryView$ImageAdapter$ImageViewHolder_ViewBinding implements Unbinder {
	private ChatRoomBottomGalleryView.ImageAdapter.ImageViewHolder target;

	@UiThread
	public ChatRoomBottomGalleryView$ImageAdapter$ImageViewHolder_ViewBinding(ChatRoomBottomGalleryView.ImageAdapter.ImageViewHolder target, View source) {
		this.target = target;

		target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
		target.selectedView = Utils.findRequiredViewAsType(source, R.id.selected_view, "field 'selectedView'", RelativeLayout.class);
		target.orderTextView = Utils.findRequiredViewAsType(source, R.id.order_textview, "field 'orderTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		ChatRoomBottomGalleryView.ImageAdapter.ImageViewHolder target = this.target;
		// Calling unbind twice throws, since target is cleared the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imageView = null;
		target.selectedView = null;
		target.orderTextView = null;
	}
}
