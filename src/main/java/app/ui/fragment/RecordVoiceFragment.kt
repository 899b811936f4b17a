/*
 * A dialog that lets the user record, replay and submit a voice greeting through an
 * activity-scoped VoiceGreetingViewModel. onViewCreated wires the buttons and subscribes to the
 * view model's outputs. Those outputs drive the play button icon, the redo button's visibility,
 * the elapsed-time text and the submit button state. Clicks and the permission result only forward
 * to viewModel.inputs, so viewModel must be assigned in onViewCreated before any of them runs.
 * When a greeting is emitted, its url and time go to listener and the dialog closes; onDestroyView
 * clears the view model's inputs.
 */
package app.ui.fragment

import account.auth.VoiceGreetingViewModel
import account.state.SignupException
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import extension.failure
import extension.observe
import app.model.RecordState
import app.ui.binding.RecordVoiceBottomSheetBinding
import util.makeToast
import com.honey.yeobo.R
import java.util.Locale

class RecordVoiceFragment :
    BaseBindingDialog<RecordVoiceBottomSheetBinding>() {

    /**
     * Receives the finished greeting; if it is unset, a result only closes the dialog.
     */
    var listener: VoiceSelectListener? = null
    /**
     * Assigned at the end of onViewCreated; onDestroyView, the click handlers and the permission
     * callback all read it, so none of them may run before that point.
     */
    lateinit var viewModel: VoiceGreetingViewModel

    override val inflater: (LayoutInflater) -> RecordVoiceBottomSheetBinding
        get() = RecordVoiceBottomSheetBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the ViewModelProvider lookups below, which read viewModelFactory.
        appComponent.inject(this)
        bindClickListeners()

        // Scoped to the activity, so the state outlives this dialog and is shared with anything
        // else in that activity that asks for the same class.
        val sharedViewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        )[VoiceGreetingViewModel::class.java]

        // Same owner and same class as the lookup above, so ViewModelProvider returns the same
        // cached instance.
        val activityViewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        )[VoiceGreetingViewModel::class.java]

        observe(sharedViewModel.outputs.recordingState) {
            // Null states are ignored and leave the current icon in place.
            it?.let(::updateRecordButton)
        }

        // Null counts as inactive, so the redo button stays hidden until true arrives.
        observe(sharedViewModel.outputs.recordingActive) { isActive: Boolean? ->
            when (isActive) {
                true -> showStatusView()
                else -> hideStatusView()
            }
        }

        observe(sharedViewModel.outputs.buttonState) {
            it?.let { state -> binding?.submitBtn?.applyState(state) }
        }


        observe(sharedViewModel.outputs.recordingTime) {
            it?.let {
                binding?.statusTextView?.text = when {
                    // A negative time shows the explanatory prompt instead of a counter; otherwise
                    // the value is divided by 1000, so 7500 becomes 00:07.
                    it < 0 -> getString(R.string.recordvoice_content_explain03)
                    else -> String.format(Locale.US, "00:%02d", it / 1000)
                }
            }
        }

        observe(sharedViewModel.outputs.voiceGreeting) {
            it?.let {
                // Forwards before dismissing; with a null listener the dialog just closes.
                listener?.onVoiceSelected(it.url, it.time)
                dismiss()
            }
        }
        // Routes failures to handleFailure, which reacts only to SignupIdle.
        failure(sharedViewModel.failure, ::handleFailure)

        viewModel = sharedViewModel
        // The mode is set through the first reference; the reassignment below resolves to the same
        // instance, so viewModel keeps this mode.
        viewModel.inputs.setMode(VoiceGreetingViewModel.Mode.UPDATE)
        viewModel = activityViewModel
    }

    override fun onDestroyView() {
        // The activity-scoped view model outlives this view, so its inputs are cleared here.
        viewModel.inputs.clear()
        super.onDestroyView()
    }

    private fun bindClickListeners() {
        binding?.apply {
            // The submit button submits the recording, the redo button resets it, and the play
            // button toggles recording.
            submitBtn.setOnClickListener(::onCancelClicked)
            redoBtn.setOnClickListener(::onSendClicked)
            playBtn.setOnClickListener(::onRecordToggleClicked)
        }
    }

    override fun handleFailure(throwable: Exception?) {
        // Any other failure, null included, is ignored.
        when (throwable) {
            SignupException.SignupIdle -> Toast.makeText(context, getString(R.string.chat_room_voice_too_short), Toast.LENGTH_SHORT).show()
        }
    }

    private fun hideStatusView() {
        binding?.apply {
            redoBtn.visibility = View.INVISIBLE
        }
    }

    private fun showStatusView() {
        binding?.apply {
            redoBtn.visibility = View.VISIBLE
        }
    }

    private fun updateRecordButton(state: RecordState) {
        // The else branch returns from updateRecordButton, so states not listed keep the current
        // icon.
        binding?.playBtn?.run {
            setImageResource(
                when (state) {
                    RecordState.READY -> R.drawable.icon_circle_mic
                    RecordState.RECORDING -> R.drawable.icon_circle_stop

                    RecordState.STOP -> R.drawable.icon_circle_play
                    RecordState.PLAY -> R.drawable.icon_circle_pause

                    else -> return
                }
            )
        }
    }

    /**
     * Registered as a property so that it exists before the fragment starts, as
     * registerForActivityResult requires; a grant continues straight into toggleRecording.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) viewModel.inputs.toggleRecording()
        else makeToast(requireContext(), getString(R.string.permission_denied_external_storage))
    }

    private fun onRecordToggleClicked(v: View) {
        // Recording toggles only once RECORD_AUDIO is granted; otherwise the request is made and
        // the launcher callback toggles on a grant.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // 권한을 요청
            permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        } else {
            viewModel.inputs.toggleRecording()
        }
    }

    private fun onCancelClicked(v: View){
        viewModel.inputs.submitRecording()
    }

    private fun onSendClicked(v: View) {
        viewModel.inputs.reset()
    }

    interface VoiceSelectListener {
        fun onVoiceSelected(voiceFileUrl: String, time: Int)
    }

}
