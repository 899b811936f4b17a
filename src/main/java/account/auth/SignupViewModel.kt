/*
 * Keeps the signup media screen in step with AppSession: onCreate and onResume copy the uploaded
 * image URL, the background image list and the recorded greeting out of the session, and
 * submitSignup sends that session user. After a successful sign-up it sends the greeting if there
 * is one, uploads the background images, then starts a soft log-in and publishes the gender the
 * sign-up returned.
 */
package account.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.usecase.BgImagesUseCase
import app.usecase.LoginUseCase
import app.usecase.SendGreetingUseCase
import app.usecase.SignUpUseCase
import com.weltalio.model.VoiceGreetingMessage
import kr.co.weltalio.amasia.util.AMLocale
import kr.co.weltalio.amasia.util.Gender
import session.AppSession

/**
 * The signup media screen: the profile image and voice greeting gathered so far, and the signup
 * sent with them.
 */
class SignupViewModel(
    private val signupUseCase: SignUpUseCase,
    private val updateBackgroundImages: BgImagesUseCase,
    private val greetingMessageUseCase: SendGreetingUseCase,
    private val loginUseCase: LoginUseCase,
) : BaseViewModel() {

    /**
     * Both names point at this object, so screens bound to an input and an output side share one
     * state.
     */
    val inputViewModel: SignupViewModel = this
    val outputViewModel: SignupViewModel = this

    private val _profileImageUrl = MutableLiveData<String>()
    val profileImageUrl: LiveData<String> = _profileImageUrl
    private val _hasImage = MutableLiveData<Boolean?>()
    val hasImage: LiveData<Boolean?> = _hasImage
    private val _voiceGreeting = MutableLiveData<VoiceGreetingMessage?>()
    val voiceGreeting: LiveData<VoiceGreetingMessage?> = _voiceGreeting
    /**
     * Set through SingleLiveEvent, so the saved greeting reaches one observer once and is not
     * replayed after a configuration change.
     */
    private val _savedGreeting = SingleLiveEvent<VoiceGreetingMessage?>()
    val savedGreeting: LiveData<VoiceGreetingMessage?> = _savedGreeting
    private val _greetingEvent = SingleLiveEvent<Unit>()
    val greetingEvent: LiveData<Unit> = _greetingEvent
    private val _finishEvent = SingleLiveEvent<Unit>()
    val finishEvent: LiveData<Unit> = _finishEvent
    private val _gender = MutableLiveData<Gender?>()
    val gender: LiveData<Gender?> = _gender
    private val _loading = MutableLiveData<Boolean?>()
    val loading: LiveData<Boolean?> = _loading

    /**
     * The first display reads the session exactly as each return to the screen does.
     */
    fun onCreate() = onResume()

    // Reads back what the image and voice screens left in the session.
    fun onResume() {
        // Only a photo that was uploaded is shown.
        AppSession.exchanger.imageUrl?.let { _profileImageUrl.value = it }
        // True exactly when the exchanger holds a URL; when it is null, profileImageUrl keeps
        // whatever value it had before.
        _hasImage.value = AppSession.exchanger.imageUrl != null
        _voiceGreeting.value = AppSession.getInstance().signupUser.voiceGreetingMessage
        // The uploaded photos go with whichever sign-up follows, this screen's or the voice screen's.
        AppSession.getInstance().signupUser.bgImageList = AppSession.exchanger.bgImageList
    }

    fun notifyFinished() { _finishEvent.value = Unit }

    // Plays the recorded greeting.
    fun saveGreeting() {
        _savedGreeting.value = _voiceGreeting.value
    }

    fun resetGreeting() {
        // Cleared in the session too, so the next onResume does not restore the old greeting.
        AppSession.getInstance().signupUser.voiceGreetingMessage = null
        _voiceGreeting.value = null
        _greetingEvent.value = Unit
    }

    fun submitSignup() {
        // The request carries only whether this country's locale is Korea.
        val locale = AMLocale.localeByCode(AppSession.getInstance().signupUser.country)
        // Turned off either when the sign-up fails or when the background image call answers; the
        // greeting send and the log-in are not waited for.
        _loading.value = true

        AppSession.getInstance().signupUser.apply {
            // Copied again here so images uploaded after the last onResume are still sent.
            bgImageList = AppSession.exchanger.bgImageList
        }.let {
            signupUseCase.executeWith(SignUpUseCase.Request(it, locale.isKorea())) { result ->
                result.fold({ e -> _loading.value = false; handleFailure(e) }) { gender ->
                    it.voiceGreetingMessage?.let {
                        // Sent without a callback, so its result, success or failure, is not
                        // observed.
                        greetingMessageUseCase.executeWith(SendGreetingUseCase.Request("", it))
                    }
                    updateBackgroundImages.executeWith(BgImagesUseCase.BgImagesRequest(it.bgImageList)) { result ->
                        _loading.value = false
                        // Runs whether or not the background images were saved, with empty id and
                        // password.
                        loginUseCase.executeWith(LoginUseCase.Request("", "", LoginUseCase.LoginType.SOFT))
                        // The gender is published only when the background images were saved;
                        // otherwise the failure is handled instead.
                        result.fold(::handleFailure) { _gender.value = gender }
                    }
                }
            }
        }
    }
}
