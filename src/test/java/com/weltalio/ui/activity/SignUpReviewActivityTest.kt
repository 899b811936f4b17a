/*
 * Drives the photo-review screen against BackendStandIn. An account is seeded in READY status and
 * its token is stored in UserPrefs. The screen then waits for the waiting status, and the camera
 * screen it launches is answered with its result handed back by hand. The in-review status, the
 * ING screen status and the stored selfie are then checked. A PASS verdict recorded in SignupArea
 * afterwards makes a freshly opened review screen start IntroActivity.
 */
package com.weltalio.ui.activity

import android.widget.TextView
import app.pref.UserPrefs
import app.signup.SignupScreens
import backend.BackendStandIn
import backend.SignupArea
import com.honey.yeobo.R
import kr.co.weltalio.amasia.account.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 14: a new member under photo review sends a selfie; once the operator passes it, the app opens. */
@RunWith(RobolectricTestRunner::class)
class SignUpReviewActivityTest : SignupScreens() {

    @Test
    fun aSelfieGoesToReviewAndAPassOpensTheApp() {
        BackendStandIn.addAccount("sora01", BackendStandIn.sha256("secret12!"), "Sora", "F").apply { token = "t-sora"; screenStatus = "READY" }
        UserPrefs(RuntimeEnvironment.getApplication()).apply { authToken = "t-sora"; userId = "sora01" }
        val review = open(SignUpReviewActivity::class.java)
        val status = review.findViewById<TextView>(R.id.explainTextView02)
        until { status.text == review.getString(R.string.signupreview_status_waiting) }

        click(review, R.id.button)
        val asked = shadowOf(review).peekNextStartedActivity()
        val camera = next(review)
        answerHost(camera)
        until { camera.isFinishing }
        // Robolectric does not deliver a finished activity's result by itself, so the request
        // captured before next() is replayed with the camera's own result code and intent.
        shadowOf(review).receiveResult(asked, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        until { status.text == review.getString(R.string.signupreview_status_in_review) }
        assertEquals("ING", BackendStandIn.account("sora01").screenStatus)
        assertEquals(true, BackendStandIn.file(SignupArea.selfie("sora01"))?.isNotEmpty())

        SignupArea.review("sora01", "PASS", "", "")
        val again = open(SignUpReviewActivity::class.java)
        until { started(again) != null }
        assertEquals(IntroActivity::class.java.name, started(again))
    }
}
