package account.auth;

import androidx.lifecycle.LiveData;

import app.model.RecordState;
import com.weltalio.model.VoiceGreetingMessage;
import com.weltalio.ui.common.DefaultButton;
import kr.co.weltalio.amasia.util.Gender;

/**
 * What the voice greeting screens observe on VoiceGreetingViewModel; its actions are in
 * VoiceGreetingView.
 */
public interface SignupControls {
    LiveData<RecordState> getRecordingState();

    LiveData<DefaultButton.ButtonState> getButtonState();

    LiveData<Boolean> getRecordingActive();

    LiveData<Long> getRecordingTime();

    LiveData<VoiceGreetingMessage> getVoiceGreeting();

    LiveData<Gender> getGender();
}
