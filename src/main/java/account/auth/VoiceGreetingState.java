/*
 * Declares six raw LiveData getters for recording time, activity and state, the greeting, gender
 * and button state.
 */
package account.auth;

import androidx.lifecycle.LiveData;

public interface VoiceGreetingState {
    LiveData getRecordingTime();
    LiveData getRecordingActive();
    LiveData getVoiceGreeting();
    LiveData getGender();
    LiveData getRecordingState();
    LiveData getButtonState();
}
