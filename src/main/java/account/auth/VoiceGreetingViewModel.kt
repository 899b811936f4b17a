/*
 * Drives a voice-greeting screen that records a clip of up to 30 seconds, plays it back, uploads
 * it and, during sign-up, registers the pending user. toggleRecording moves through a RecordState
 * cycle of READY, RECORDING, STOP and PLAY, and the UI watches those states, the button and the
 * countdown through LiveData. submitRecording uploads the clip, stores the resulting URL on the
 * session's signupUser and then calls signUp unless setMode chose UPDATE. submitSignup is a
 * separate path: it registers the user, sends the greeting, updates background images and starts a
 * soft login.
 */
package account.auth

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.RecordState
import session.AppSession
import app.usecase.BgImagesUseCase
import app.usecase.LoginUseCase
import app.usecase.SendGreetingUseCase
import app.usecase.SignUpUseCase
import app.usecase.UploadFileUseCase
import account.state.SignupException
import com.weltalio.model.VoiceGreetingMessage
import com.weltalio.ui.common.DefaultButton
import kr.co.weltalio.amasia.util.AMAudioRecorder
import kr.co.weltalio.amasia.util.AMLocale
import kr.co.weltalio.amasia.util.Gender
import org.json.JSONObject

class VoiceGreetingViewModel(
	private val context: Context,
	private val uploadRecordingVoice: UploadFileUseCase,
	private val signupUseCase: SignUpUseCase,
	private val updateBackgroundImages: BgImagesUseCase,
	private val greetingMessageUseCase: SendGreetingUseCase,
	private val loginUseCase: LoginUseCase,
) : BaseViewModel(), VoiceGreetingView, SignupControls {

	enum class Mode {
		SING_UP,
		UPDATE,
	}

	/**
	 * All four properties return this same instance, typed as one of its two interfaces.
	 */
	val selfInterface: VoiceGreetingView = this
	val selfInterface2: SignupControls = this
	val inputs: VoiceGreetingView get() = this
	val outputs: SignupControls get() = this
	private var mode = Mode.SING_UP

	private val recordingState = MutableLiveData(RecordState.READY)
	private val recordingActive = MutableLiveData(false)
	private val buttonState = MutableLiveData(DefaultButton.ButtonState.Disable)
	/**
	 * Holds the milliseconds left on the countdown while recording, and -1 when no countdown is
	 * shown.
	 */
	private val recordingTime = MutableLiveData<Long>(-1)
	private val voiceGreeting = MutableLiveData<VoiceGreetingMessage?>()

	private val genderSelected = MutableLiveData(false)
	private val gender = MutableLiveData<Gender?>()

	private val draft = MutableLiveData<Any?>()

	/**
	 * Built on first use, with the current epoch millis as its string argument, so one recorder
	 * instance serves every recording of this view model.
	 */
	private val recorder by lazy { AMAudioRecorder(context, System.currentTimeMillis().toString()) }

	// Stops the recording automatically after 30 seconds, ticking every second
	private var countDownTimer: CountDownTimer? = object :
		CountDownTimer(30000L, 1000L) {
		override fun onFinish() {
			// Reached when 30 seconds pass without a manual stop; stopRecording also cancels this
			// timer, so both paths end in STOP.
			stopRecording()
		}

		override fun onTick(tick: Long) {
			// tick is the time remaining, so the value falls from about 30000 by roughly 1000 each
			// second.
			recordingTime.postValue(tick)
		}
	}



	override fun getRecordingState(): LiveData<RecordState?> {
		return recordingState
	}

	override fun getButtonState(): LiveData<DefaultButton.ButtonState?> {
		return buttonState
	}

	override fun getRecordingActive(): LiveData<Boolean> {
		return recordingActive
	}

	override fun getRecordingTime(): LiveData<Long> {
		return recordingTime
	}

	override fun getVoiceGreeting(): LiveData<VoiceGreetingMessage?> {
		return voiceGreeting
	}

	override fun getGender(): LiveData<Gender?> {
		return gender
	}

	/**
	 * Uses setValue, so it must run on the main thread. Unlike reset, it also drops the uploaded
	 * greeting and the gender, and it leaves the recorder alone.
	 */
	override fun clear() {
		recordingState.value = (RecordState.READY)
		recordingActive.value = (false)
		buttonState.value = (DefaultButton.ButtonState.Disable)
		recordingTime.value = (-1)
		voiceGreeting.value = (null)
		genderSelected.value = (false)
		gender.value = (null)
	}

	override fun setMode(entry: Mode) {
		mode = entry
	}

	/**
	 * READY starts the recorder and the timer, START or RECORDING stops, STOP starts playback,
	 * PLAY only switches the state back to STOP, and a null state does nothing. States are posted,
	 * so they reach observers later on the main thread.
	 */
	override fun toggleRecording() {
		when(recordingState.value) {
			RecordState.READY -> {
				recorder.startRecording()
				recordingState.postValue(RecordState.RECORDING)
				countDownTimer?.start()
			}

			RecordState.START,
			RecordState.RECORDING -> stopRecording()

			RecordState.PLAY -> recordingState.postValue(RecordState.STOP)
			RecordState.STOP -> {
				recordingState.postValue(RecordState.PLAY)
				recorder.startPlaying()
			}

			else -> {
			}
		}
	}

	override fun submitRecording() {
		// A clip that is too short is rejected with SignupIdle before anything is uploaded.
		if (!recorder.isOverMinRecordingTime()) {
			handleFailure(SignupException.SignupIdle)
			return
		}

		when (recordingState.value) {
			RecordState.READY -> {}
			else -> {}
		}

		uploadRecordingVoice.executeWith(
			UploadFileUseCase.Request(
				recorder.filename
			)
		) { result ->
			result.fold(::handleFailure) { url ->
				AppSession.getInstance().signupUser.apply {
					// Builds {"voice":{"url":…,"time":…,"setExpired":false}} and stores it as a
					// string on the session user, which signUp then sends.
					greetingMessage = JSONObject().apply {
						put("url", url)
						put(
							"time",
							recorder.recordingTime
						)
						put(
							"setExpired",
							false
						)
					}.let {
						JSONObject().apply {
							put("voice", it)
						}
					}.run { toString() }
					voiceGreetingMessage = VoiceGreetingMessage(
						url,
						recorder.recordingTime.toInt(),
						false
					)
				}
				voiceGreeting.value = (
						VoiceGreetingMessage(
							url,
							recorder.recordingTime.toInt(),
							false
						))
				// The local file is deleted only after a successful upload.
				recorder.deleteFile()

				// In UPDATE mode the upload ends here, with the greeting only stored and
				// published.
				if(mode == Mode.SING_UP) {
					signUp()
				}
			}
		}

	}

	override fun submitSignup() {
		val locale = AMLocale.localeByCode(AppSession.getInstance().signupUser.country)

		AppSession.getInstance().signupUser.apply {
			// Registration on this path goes without the JSON greeting. The greeting is sent
			// afterwards through SendGreetingUseCase when voiceGreetingMessage is set.
			greetingMessage = null
		}.let {
			signupUseCase.executeWith(
				SignUpUseCase.Request(
					it,
					locale.isKorea()
				)
			) { result ->
				result.fold(::handleFailure) { gender ->
					it.voiceGreetingMessage?.let {
						greetingMessageUseCase.executeWith(
							SendGreetingUseCase.Request(
								"",
								it
							)
						)
					}
					updateBackgroundImages.executeWith(
						BgImagesUseCase.BgImagesRequest(
							it.bgImageList
						)
					) { result ->
						genderSelected.postValue(false)
						// The soft login runs whatever the background update returned, but gender
						// is published only when that update succeeds.
						loginUseCase.executeWith(LoginUseCase.Request("", "", LoginUseCase.LoginType.SOFT))
						result.fold(::handleFailure) {
							this.gender.value = (gender)
						}
					}
				}
			}
		}
	}

	private fun stopRecording() {
		recorder.stopRecording()
		// Marks that a finished clip exists and enables the button.
		recordingActive.postValue(true)
		buttonState.postValue(DefaultButton.ButtonState.Normal)
		recordingState.postValue(RecordState.STOP)
		// Cancelling here keeps onFinish from firing after a manual stop.
		countDownTimer?.cancel()
	}

	private fun signUp() {
		val locale = AMLocale.localeByCode(AppSession.getInstance().signupUser.country)

		signupUseCase.executeWith(
			SignUpUseCase.Request(
				AppSession.getInstance().signupUser,
				locale.isKorea()
			)
		) { result ->
			result.fold(::handleFailure) { gender ->
				genderSelected.postValue(false)
				this.gender.value = (gender)
			}
		}
	}

	/**
	 * Throws away the current clip and returns the recording controls to their initial values, but
	 * keeps any uploaded greeting and the gender.
	 */
	override fun reset() {
		countDownTimer?.cancel()
			recorder.stopRecording()
		recorder.deleteFile()
		recordingActive.postValue(false)
		buttonState.postValue(DefaultButton.ButtonState.Disable)
		recordingState.postValue(RecordState.READY)
		recordingTime.postValue(-1)
	}

	override fun onCleared() {
		countDownTimer?.cancel()
		// The recorder is stopped only while a capture is in progress.
		if (recordingState.value == RecordState.RECORDING || recordingState.value == RecordState.START) {
			recorder.stopRecording()
		}
		super.onCleared()
	}


}
