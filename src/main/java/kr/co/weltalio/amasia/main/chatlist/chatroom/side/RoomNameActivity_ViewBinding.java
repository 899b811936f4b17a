/*
 * Binds RoomNameActivity's edit text, counter and header from the given root view, throwing if any
 * id is missing or of another type; unbind nulls them once.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.side;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public class RoomNameActivity_ViewBinding implements Unbinder {
	private RoomNameActivity target;

	@UiThread
	public RoomNameActivity_ViewBinding(RoomNameActivity target, View source) {
		this.target = target;

		target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
		target.countTextView = Utils.findRequiredViewAsType(source, R.id.count_textview, "field 'countTextView'", TextView.class);
		target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LovetingWhiteHeader.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RoomNameActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first means a repeated unbind hits the check above and throws.
		this.target = null;

		target.editText = null;
		target.countTextView = null;
		target.header = null;
	}
}
