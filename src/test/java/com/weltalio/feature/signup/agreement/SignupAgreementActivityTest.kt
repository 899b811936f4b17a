/*
 * Exercises the terms screen through helpers inherited from SignupScreens. The tests cover
 * agreeing to everything, agreeing to only the required terms, and the device check the backend
 * runs when the user moves on. Success is judged by which screen is started, and refusal by which
 * dialog message appears. agreeAndGoOn waits for whichever of the two comes first, so the same
 * helper serves both the passing case and the refused cases.
 */
package com.weltalio.feature.signup.agreement

import app.signup.SignupScreens
import backend.BackendStandIn
import backend.SignupArea
import com.honey.yeobo.R
import kr.co.weltalio.amasia.account.SignupInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 7: the terms (all agreed, or the required five) and the device check before step 2. */
@RunWith(RobolectricTestRunner::class)
class SignupAgreementActivityTest : SignupScreens() {

    private fun agreeAndGoOn(): SignupAgreementActivity {
        val screen = open(SignupAgreementActivity::class.java)
        click(screen, R.id.allAgreeButtonArea)
        click(screen, R.id.submitBtn)
        // Waits for either outcome, a started screen or a dialog, because the device check answers
        // asynchronously.
        until { started(screen) != null || dialogTexts().isNotEmpty() }
        return screen
    }

    @Test
    fun agreedTermsOnANewDeviceOpenBasicInfo() {
        // started gives the class name of the screen that was started, and a new device goes on to
        // basic info.
        assertEquals(SignupInfoActivity::class.java.name, started(agreeAndGoOn()))
    }

    @Test
    fun nextWaitsForTheRequiredTerms() {
        val screen = open(SignupAgreementActivity::class.java)
        // Ticks only four of the five terms areas.
        listOf(R.id.agreeArea01, R.id.agreeArea02, R.id.agreeArea03, R.id.agreeArea04).forEach {
            screen.findViewById<android.view.View>(it).findViewById<android.view.View>(R.id.checkbox).performClick()
        }
        click(screen, R.id.submitBtn)
        // A negative check cannot poll, so the main looper is idled first to let any pending start
        // happen before the assertion.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertNull(started(screen))
        screen.findViewById<android.view.View>(R.id.agreeArea05).findViewById<android.view.View>(R.id.checkbox).performClick()
        click(screen, R.id.submitBtn)
        // The fifth term is enough to let the screen move on.
        until { started(screen) != null }
    }

    @Test
    fun aDroppedDeviceIsRefusedWithTheAppsMessage() {
        BackendStandIn.addAccount("gone", BackendStandIn.sha256("pw"), "Gone", "F")
        // With "true", the device is recorded against the withdrawn account "gone", and the
        // refusal uses the forced-withdrawal message.
        SignupArea.withdraw("gone", "host-device", "true")
        var screen = agreeAndGoOn()
        assertNull(started(screen))
        assertTrue(dialogTexts().contains(screen.getString(R.string.signup_forced_withraw)))

        // The first refusal dialog is dismissed so the second check sees the new message on its
        // own.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        // Left by choice just now: a woman waits fifteen days before signing up again.
        SignupArea.withdraw("gone", "host-device", "false")
        screen = agreeAndGoOn()
        assertNull(started(screen))
        // With "false", the refusal uses the fifteen-day message instead.
        assertTrue(dialogTexts().contains(screen.getString(R.string.signup_15days)))
    }
}
