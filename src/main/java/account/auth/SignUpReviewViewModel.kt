/*
 * Tracks the review status of a sign-up selfie and exposes it as three Unit event streams plus a
 * button state. onCreate enables the button and fetches the current status. uploadReviewImage
 * submits a local image file and reports the status that comes back. Both paths map the status the
 * same way: 심사제출대기 goes to waiting, 통과 goes to passed, and 심사중 or any other value goes to
 * inReview. Failures go to handleFailure.
 */
package account.auth

import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.ReviewResult
import app.usecase.BaseUseCase
import app.usecase.ReviewStatusUseCase
import app.usecase.SelfieReview
import com.weltalio.ui.common.DefaultButton

class SignUpReviewViewModel(
    private val reviewStatusUseCase: ReviewStatusUseCase,
    private val uploadReviewUseCase: SelfieReview
) : BaseViewModel(),
    ReviewStateProvider,
    ReviewUploadHandler {

    private val _buttonState = MutableLiveData(DefaultButton.ButtonState.Disable)
    private val _waitingState: MutableLiveData<Unit> = MutableLiveData()
    private val _inReviewState: MutableLiveData<Unit> = MutableLiveData()
    private val _passedState: MutableLiveData<Unit> = MutableLiveData()

    /**
     * These overrides implement ReviewStateProvider, which lets callers observe the state without
     * the upload side.
     */
    override val buttonState: LiveData<DefaultButton.ButtonState>
        get() = _buttonState
    override val waitingState: LiveData<Unit> get() = _waitingState
    override val inReviewState: LiveData<Unit> get() = _inReviewState
    override val passedState: LiveData<Unit> get() = _passedState
    val self: ReviewStateProvider = this
    val selfAlias: ReviewUploadHandler = this

    /**
     * Uri.toFile only accepts file-scheme URIs and throws IllegalArgumentException for others,
     * such as content URIs, so callers must pass a file URI.
     */
    override fun uploadReviewImage(uri: Uri) {
        uploadReviewUseCase.executeWith(SelfieReview.Request(uri.toFile().absolutePath)) { result ->
            result.fold(
                switchFail = ::handleFailure
            ) { status ->
                when (status) {
                    ReviewResult.심사제출대기 -> {
                        _waitingState.value = Unit
                    }

                    ReviewResult.통과 -> {
                        _passedState.value = Unit
                    }

                    ReviewResult.심사중 -> {
                        _inReviewState.value = Unit
                    }

                    else -> {
                        _inReviewState.value = Unit
                    }
                }
            }
        }
    }

    override fun onCreate() {
        // The button is enabled before the status request returns, so it does not wait for the
        // result.
        _buttonState.value = DefaultButton.ButtonState.Normal
        reviewStatusUseCase.executeWith(BaseUseCase.None()) { result ->
            result.fold(
                switchFail = ::handleFailure
            ) { status ->
                when (status) {
                    ReviewResult.심사제출대기 -> {
                        _waitingState.value = Unit
                    }

                    ReviewResult.통과 -> {
                        _passedState.value = Unit
                    }

                    ReviewResult.심사중 -> {
                        _inReviewState.value = Unit
                    }

                    else -> {
                        _inReviewState.value = Unit
                    }
                }
            }
        }
    }
}
