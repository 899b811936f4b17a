/*
 * Declares recording actions: set a VoiceGreetingViewModel.Mode, toggle, clear, submit, reset and
 * submit sign-up.
 */
package account.auth;

public interface VoiceGreetingView {
    void setMode(VoiceGreetingViewModel.Mode mode);

    void toggleRecording();

    void clear();

    void submitRecording();

    void reset();

    void submitSignup();
}
