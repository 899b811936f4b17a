/*
 * Read-only LiveData: the screen watches both buttons' states, the Bundle passed on once
 * verification succeeds, and the remaining time.
 */
package account.auth

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.weltalio.ui.common.DefaultButton

/** What the certification screen observes on CertViewModel. */
interface CertActionView {
    val verifyButtonState: LiveData<DefaultButton.ButtonState>
    val requestButtonState: LiveData<DefaultButton.ButtonState>
    val verifySuccess: LiveData<Bundle>
    val remainingTime: LiveData<Long>
}
