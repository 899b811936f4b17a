/*
 * Backs a screen for editing the user's text and voice greeting. fetchGreeting loads the saved
 * greeting into LiveData, onMessageChanged tracks the typed text, and onVoiceSelected records a
 * chosen recording. submitGreeting validates the text, runs the restricted-word check, and then
 * posts the text together with the current voice greeting. On success it signals saveCompleted and
 * stores the response JSON on the session user.
 */
package account.auth

import account.state.WordError
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.pref.UserPrefs
import app.ui.fragment.RecordVoiceFragment
import app.usecase.BaseUseCase
import app.usecase.CanShowSearchingPassUseCase
import app.usecase.GreetingUseCase
import app.usecase.RestrictWordCheckUseCase
import app.usecase.SendGreetingUseCase
import session.AppSession
import com.weltalio.model.VoiceGreetingMessage

/**
 * 메시지 인사말 변경 ViewModel
 */
class GreetingViewModel(
    private val checkContainRestrictWord: RestrictWordCheckUseCase,
    private val postGreetingMessage: SendGreetingUseCase,
    private val getGreetingMessage: GreetingUseCase,
    private val getMyProfile: CanShowSearchingPassUseCase,
    private val userPref: UserPrefs
) : BaseViewModel(), RecordVoiceFragment.VoiceSelectListener {

    // 화면 바인딩용 자기 참조
    val messageViewModel: GreetingViewModel = this
    /**
     * Both properties point to this same instance.
     */
    val voiceViewModel: GreetingViewModel = this

    private val greetingTextLiveData: MutableLiveData<String?> = MutableLiveData()
    val greetingText: LiveData<String?> = greetingTextLiveData

    private val messageInputLiveData: MutableLiveData<String?> = MutableLiveData()
    private val messageLengthLiveData: MutableLiveData<String?> = MutableLiveData()
    val messageLength: LiveData<String?> = messageLengthLiveData
    private val saveCompletedLiveData: MutableLiveData<Unit> = MutableLiveData()
    val saveCompleted: LiveData<Unit> = saveCompletedLiveData
    /**
     * Holds the voice greeting to show on screen; voiceGreetingLiveData holds the one sent on
     * save. Every method that sets or clears one also sets or clears the other.
     */
    private val voiceMessageLiveData: MutableLiveData<VoiceGreetingMessage?> = MutableLiveData()
    val voiceMessage: LiveData<VoiceGreetingMessage?> = voiceMessageLiveData

    // 저장 요청에 함께 보내는 보이스 인사말
    private val voiceGreetingLiveData: MutableLiveData<VoiceGreetingMessage?> = MutableLiveData()

    // 보이스 인사말의 url 추출
    private val voiceUrlLiveData: MutableLiveData<String?> = MutableLiveData()
    val voiceUrl: LiveData<String?> = voiceUrlLiveData

    private val canSubmitLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val canSubmit: LiveData<Boolean> = canSubmitLiveData

    /**
     * After clear, a save sends a null voice greeting unless a new voice is selected first.
     */
    fun clear() {
        voiceMessageLiveData.value = null
        voiceGreetingLiveData.value = null
    }


    override fun onVoiceSelected(uploadUrl: String, duration: Int) {
        // Both LiveData receive the same instance.
        VoiceGreetingMessage(uploadUrl, duration, false).let {
            voiceGreetingLiveData.value = it
            voiceMessageLiveData.value = it
        }

    }

    // 인사말은 5자 이상 60자 이하만 허용
    fun submitGreeting() {
        // When this flag is false, validation is skipped and an empty text is posted with only the
        // voice greeting.
        if (userPref.isUserGenderIsFemale) {
            // A null, blank or too-short input falls to the NeedMinLength branch below. For
            // example, "abcd" has 4 chars and fails, and so does five spaces. Length is counted in
            // UTF-16 chars.
            messageInputLiveData.value?.takeIf {
                it.isNotBlank() && it.length >= 5
            }?.let { message ->
                when {
                    // A 61-char message is rejected here, while exactly 60 passes to the word
                    // check.
                    message.length > 60 -> {
                        handleFailure(WordError.LimitMaxLength())
                    }

                    else -> {
                        // The check is asynchronous; its callback receives true when the message
                        // contains restricted words.
                        checkContainRestrictWord.executeWith(
                            RestrictWordCheckUseCase.RestrictWordRequest(message)
                        ) {
                            it.fold(
                                this::handleFailure,
                                switchSuccess = {
                                    when {
                                        it -> {
                                            handleFailure(WordError.IncludeRestrictWords())
                                        }

                                        else -> {
                                            postGreetingMessage(message)
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
                // Unit keeps the let result non-null, so the elvis branch runs only when takeIf
                // returned null.
                Unit
            } ?: kotlin.run {
                handleFailure(WordError.NeedMinLength())
            }
        } else {
            postGreetingMessage("")
        }
    }

    /**
     * The voice greeting is read at call time, so the latest selection or clear is sent.
     */
    private fun postGreetingMessage(msg: String) {
        postGreetingMessage.executeWith(
            SendGreetingUseCase.Request(msg, voiceGreetingLiveData.value)
        ) {
            it.fold(
                switchFail = ::handleFailure,
                switchSuccess = {
                    saveCompletedLiveData.value = Unit
                    AppSession.getInstance().user.greetingMessage =
                        it.makeJsonToString()
                }
            )
        }
    }

    /**
     * If voiceMessage is null, voiceUrl keeps its previous value.
     */
    fun loadVoiceUrl() {
        voiceMessageLiveData.value?.let {
            voiceUrlLiveData.value = it.url
        }
    }

    fun onMessageChanged(msg: String) {
        // The length is published as a string, so "hello" yields "5".
        messageLengthLiveData.value = msg.length.toString()
        messageInputLiveData.value = msg
    }

    fun resetGreetingText() {
        greetingTextLiveData.value = ""
    }

    fun fetchGreeting() {
        getGreetingMessage.executeWith(BaseUseCase.None()) {
            it.fold(::handleFailure) {
                greetingTextLiveData.value = it.text
                voiceMessageLiveData.value = it.voiceGreetingMessage

                voiceGreetingLiveData.value = it.voiceGreetingMessage
            }
        }
        // This is set at once, before the asynchronous fetch above returns.
        canSubmitLiveData.value = userPref.isUserGenderIsFemale
    }

    companion object
}
