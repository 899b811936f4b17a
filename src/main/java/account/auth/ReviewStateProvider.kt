package account.auth

import androidx.lifecycle.LiveData
import com.weltalio.ui.common.DefaultButton

/**
 * What the selfie review screen observes: the submit button's state and one event per review
 * status. onCreate asks for the current status.
 */
interface ReviewStateProvider {
    val buttonState: LiveData<DefaultButton.ButtonState>
    val waitingState: LiveData<Unit>
    val inReviewState: LiveData<Unit>
    val passedState: LiveData<Unit>

    fun onCreate()
}
