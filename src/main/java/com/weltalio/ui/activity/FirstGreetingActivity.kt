/*
 * Edits the user's first greeting: a text message of up to 60 characters plus an optional recorded
 * voice clip that can be played back. Clicks and text changes go to GreetingViewModel's
 * messageViewModel, and the screen is drawn from voiceViewModel LiveData, switching between the
 * record controls and the play/delete controls. The single MediaPlayer field is rebuilt for each
 * playback and released on completion or on destroy. Validation failures arrive through
 * viewModel.failure and are shown as toasts.
 */
package com.weltalio.ui.activity

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.log.ScreenTracker
import extension.observe
import extension.observeFailure
import app.ui.binding.ActivityFirstGreetingBinding
import com.honey.yeobo.R
import app.ui.fragment.RecordVoiceFragment
import app.model.ScreenName
import account.state.WordError
import util.onTextChanged
import util.showToast
import account.auth.GreetingViewModel

class FirstGreetingActivity : BaseActivity() {

	private val binding by lazy {
		ActivityFirstGreetingBinding.inflate(layoutInflater)
	}

	/**
	 * Assigned in onCreate. The listeners registered earlier in setupViews read it only when they
	 * fire, which is after onCreate has finished.
	 */
	lateinit var viewModel: GreetingViewModel
	/**
	 * Set by startPlayback, and set back to null after playback completes or in onDestroy.
	 */
	private var player: MediaPlayer? = null

	private fun setupViews() {
		// Input is capped at 60 characters. The view model's WordError.LimitMaxLength is still handled
		// in handleFailure.
		binding.myinfoChangeFirstMsgEdit.filters = arrayOf(InputFilter.LengthFilter(60))
		binding.myinfoChangeFirstMsgEdit.onTextChanged {
			viewModel.messageViewModel.onMessageChanged(it)
		}
		binding.myinfoChangeFirstMsgXbtn.setOnClickListener(this::onSaveClicked)
		binding.header.setOnClickTextButtonListener(this::onPreviewClicked)
		binding.voicePlayView.setOnClickListener(this::onRerecordClicked)
		binding.voiceDeleteView.setOnClickListener(this::onDeleteClicked)
		binding.recordView.setOnClickListener(this::onShowPicker)
	}

	private fun onSaveClicked(view: View) {
		viewModel.messageViewModel.resetGreetingText()
	}

	private fun onPreviewClicked(view: View) {
		viewModel.messageViewModel.submitGreeting()
	}

	private fun onRerecordClicked(view: View) {
		viewModel.messageViewModel.loadVoiceUrl()
	}

	private fun onDeleteClicked(view: View) {
		viewModel.messageViewModel.clear()
	}

	private fun onShowPicker(view: View) {
		// The dialog's listener is the view model, not this activity.
		RecordVoiceFragment().apply {
			listener = this@FirstGreetingActivity.viewModel
		}.show(supportFragmentManager, "00")
	}

	private fun startPlayback(url: String) {
		// Stops a clip that is still playing so it does not keep sounding over the new one.
		stopPlayback()
		// The source at url loads off the main thread; the prepared listener starts it.
		player = MediaPlayer().apply {
			setAudioStreamType(AudioManager.STREAM_MUSIC)
			setDataSource(url)
			prepareAsync()
			setOnPreparedListener(this@FirstGreetingActivity::onPlaybackPrepared)
			setOnCompletionListener(this@FirstGreetingActivity::onPlaybackCompleted)
		}
	}

	/**
	 * Starts the field's player, not the callback argument. Both are the same instance unless
	 * startPlayback has replaced the field in the meantime.
	 */
	private fun onPlaybackPrepared(player: MediaPlayer) {
		this.player?.start()
	}

	private fun onPlaybackCompleted(player: MediaPlayer) {
		this.player?.release()
		this.player = null
	}

	private fun stopPlayback() {
		player?.apply {
			if (isPlaying) {
				stop()
				release()
			}
		}
	}

	/**
	 * Only the three WordError cases produce a toast. Any other error, or null, falls through the
	 * when and is ignored.
	 */
	override fun handleFailure(error: Exception?) {
		when (error) {
			is WordError.LimitMaxLength -> showToast(getString(R.string.myinfo_change_first_msg_wanr_too_long))
			is WordError.NeedMinLength -> showToast(getString(R.string.myinfo_change_first_msg_wanr_too_short))
			is WordError.IncludeRestrictWords -> showToast(getString(R.string.restrict_word_warning))
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		// Called before viewModelFactory is read two steps below.
		appComponent.inject(this)

		setupViews()

		viewModel = ViewModelProvider(this, viewModelFactory).get(GreetingViewModel::class.java)
		observe(viewModel.voiceViewModel.greetingText) {
			binding.myinfoChangeFirstMsgEdit.setText(it)
		}
		observe(viewModel.voiceViewModel.messageLength) {
			binding.myinfoChangeFirstMsgTextCount.text = it
		}
		observe(viewModel.voiceViewModel.saveCompleted) {
			showToast(getString(R.string.change_ok))
			finish()
		}
		// Each non-null URL restarts playback from the beginning with a new player.
		observe(viewModel.voiceViewModel.voiceUrl) {
			if (it != null) startPlayback(it)
		}

		// A null value leaves the text area's visibility as it is.
		observe(viewModel.voiceViewModel.canSubmit) {
			it?.let {
				binding.textGreetingArea.visibility = if (it) View.VISIBLE else View.GONE
			}
		}
		// With a voice message, the mic and plus views give way to delete and play; without one,
		// the reverse.
		observe(viewModel.voiceViewModel.voiceMessage) {
			if (it != null) {
				binding.voiceMicView.visibility = View.GONE
				binding.voicePlusView.visibility = View.GONE
				binding.voiceDeleteView.visibility = View.VISIBLE
				binding.voicePlayView.visibility = View.VISIBLE
			} else {
				binding.voiceMicView.visibility = View.VISIBLE
				binding.voicePlusView.visibility = View.VISIBLE
				binding.voiceDeleteView.visibility = View.GONE
				binding.voicePlayView.visibility = View.GONE
			}
		}
		observeFailure(viewModel.failure, ::handleFailure)
		// Called last, once every observer above is attached.
		viewModel.messageViewModel.fetchGreeting()
	}

	override fun onResume() {
		super.onResume()
		// Logged on every resume, not only when the screen first opens.
		ScreenTracker.logScreenView(ScreenName.FIRST_GREETING)
	}

	override fun onDestroy() {
		player?.release()
		player = null
		super.onDestroy()
	}
}
