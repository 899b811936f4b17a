/*
 * Screen with two switches whose on/off states are kept as booleans in AmasiaPreferences under
 * PREF_AUTO_DELETE_PHOTO and PREF_AUTO_DELETE_VOICE. onCreate copies each stored value into its
 * switch and registers the activity as the toggle listener. onToggle writes a changed state back
 * under the same key.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom;

import android.os.Bundle;

import butterknife.BindView;

import com.honey.yeobo.R;

import app.log.ScreenTracker;

import kr.co.weltalio.amasia.ui.SwitchButton;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AmasiaPreferences;

import app.model.ScreenName;

public class AutoDeleteActivity extends AMActivity implements SwitchButton.SwitchToggleListener {

	@BindView(R.id.switch_camera)
	SwitchButton photoSwitchButton;
	@BindView(R.id.switch_voice)
	SwitchButton voiceSwitchButton;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auto_delete);
		photoSwitchButton.setSwitchToggleListener(this);
		photoSwitchButton.setToggle(AmasiaPreferences.getInstance().getBoolean("PREF_AUTO_DELETE_PHOTO"));
		voiceSwitchButton.setSwitchToggleListener(this);
		voiceSwitchButton.setToggle(AmasiaPreferences.getInstance().getBoolean("PREF_AUTO_DELETE_VOICE"));
	}

	@Override
	public void onToggle(SwitchButton switchButton, boolean state) {
		// The branches match by view id, so a toggle from any other SwitchButton falls through
		// both and changes nothing.
		if(switchButton.getId() == photoSwitchButton.getId()){
			AmasiaPreferences.getInstance().setBoolean("PREF_AUTO_DELETE_PHOTO", state);
			debugLog("photo btn state : "+state);
		}else if(switchButton.getId() == voiceSwitchButton.getId()){
			AmasiaPreferences.getInstance().setBoolean("PREF_AUTO_DELETE_VOICE", state);
			debugLog("voice btn state : "+state);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every return to the foreground, so one visit can log several screen views.
		ScreenTracker.INSTANCE.logScreenView(ScreenName.CHAT_AUTO_DELETE);
	}

}
