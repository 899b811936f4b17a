/*
 * Butter Knife binding for AutoDeleteActivity. The constructor looks up the two SwitchButton views
 * by id in the given root and assigns them to the activity's fields, failing if either is absent.
 * unbind clears those fields again.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.ui.SwitchButton;

public class AutoDeleteActivity_ViewBinding implements Unbinder {
	private AutoDeleteActivity target;

	@UiThread
	public AutoDeleteActivity_ViewBinding(AutoDeleteActivity target, View source) {
		this.target = target;

		target.photoSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_camera, "field 'photoSwitchButton'", SwitchButton.class);
		target.voiceSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_voice, "field 'voiceSwitchButton'", SwitchButton.class);
	}

	@Override
	public void unbind() {
		AutoDeleteActivity target = this.target;
		// A second call throws because target is cleared on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.photoSwitchButton = null;
		target.voiceSwitchButton = null;
	}
}
