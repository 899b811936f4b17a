/*
 * Runs LoginActivity itself: the test types "mina" and a password, presses the log-in button and
 * waits. The result is read either from the activity the screen starts, which is the main screen
 * or the usage-restriction screen, or from the failure dialog. BackendStandIn holds the account
 * with the SHA-256 of "secret1", and a suspension set before the log-in changes which screen
 * follows.
 */
package com.weltalio.ui

import android.view.View
import android.widget.EditText
import app.HostDevice
import backend.BackendStandIn
import com.honey.yeobo.R
import kr.co.weltalio.amasia.account.UsageRestrictionActivity
import kr.co.weltalio.amasia.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The log-in job on its own screen: the typed id and password, then the main screen or the app's refusal. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun pointAtStandIn() {
        HostDevice.pointAtStandIn()
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "F")
    }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Each call builds a fresh LoginActivity and returns it once it has either started another
     * screen or shown the failure dialog.
     */
    private fun logIn(password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.login_id).setText("mina")
        activity.findViewById<EditText>(R.id.login_password).setText(password)
        // Lets main-thread work queued by the typed text run before the button is pressed.
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.login_button).performClick()
        // peekNextStartedActivity leaves the started intent in place, so the tests can still take
        // it with nextStartedActivity.
        HostDevice.until { shadowOf(activity).peekNextStartedActivity() != null ||
            HostDevice.dialogTexts().contains(activity.getString(R.string.login_dialog_fail_content)) }
        return activity
    }

    @Test
    fun rightPasswordLoadsTheListsAndOpensTheMainScreen() {
        val next = shadowOf(logIn("secret1")).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun suspendedAccountOpensTheUsageRestrictionScreen() {
        // A three-day suspension sends the right password to the usage-restriction screen instead
        // of the main screen.
        BackendStandIn.suspend("mina", 3, "Suspended", "for spam")
        val next = shadowOf(logIn("secret1")).nextStartedActivity
        assertEquals(UsageRestrictionActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun wrongPasswordIsRefusedWithTheAppsMessage() {
        val activity = logIn("wrong")
        // A refused log-in starts no screen, so its only trace is the dialog.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(HostDevice.dialogTexts().contains(activity.getString(R.string.login_dialog_fail_content)))
    }
}
