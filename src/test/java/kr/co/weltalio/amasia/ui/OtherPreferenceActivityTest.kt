package kr.co.weltalio.amasia.ui

import android.app.Activity
import app.profile.ProfileScreens
import backend.BackendStandIn
import com.honey.yeobo.R
import kr.co.weltalio.amasia.common.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 29: her preferences behind a pin payment, paid once, and the review asked for on leaving them. */
@RunWith(RobolectricTestRunner::class)
class OtherPreferenceActivityTest : ProfileScreens() {

    private fun openPreferences(profile: Activity): Activity {
        click(profile, R.id.profile_more)
        // Either the screen starts at once, as once paid, or a confirmation shows; the wait
        // accepts both.
        until { started(profile) == OtherPreferenceActivity::class.java.name || confirm() != null }
        // No screen started yet means the payment confirmation is up, so its right button is
        // pressed.
        if (started(profile) == null) click(profile, R.id.basic_dialog_right_btn)
        until { started(profile) == OtherPreferenceActivity::class.java.name }
        return next(profile)
    }

    /** Mina, with the pins given, on Nina's profile (Nina has seven preferences). */
    private fun herProfile(pins: Int): Activity {
        // member() returns the account, so its pins and preferences are set before the log-in.
        member("mina", "Mina", "M").pin = pins
        member("nina", "Nina", "F").preferences = "[\"friend\",\"chat\",\"kind\",\"calm\",\"movie\",\"music\",\"travel\"]"
        logIn("mina")
        return open(ProfileActivity::class.java, "INTENT_PROFILE_ACTIVITY" to "nina").also { profile -> until { "Nina" in texts(profile.window.decorView) } }
    }

    /**
     * The right button of the latest dialog if it is still showing, else null; used as a wait
     * condition.
     */
    private fun confirm() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<android.view.View>(R.id.basic_dialog_right_btn)

    @Test
    fun herPreferencesCostPinsOnceAndLeavingThemAsksForAReviewOnce() {
        val profile = herProfile(pins = 250)

        val preferences = openPreferences(profile)
        until { "What Nina likes" in texts(preferences.window.decorView) }
        // 250 less the payment leaves 150.
        assertEquals(150, BackendStandIn.account("mina").pin)
        openPreferences(profile)
        assertEquals("paid once", 150, BackendStandIn.account("mina").pin)

        @Suppress("DEPRECATION") preferences.onBackPressed()
        until { "How did you like Nina's profile?" in dialogTexts() }
        // Submitting the review lets the preferences screen finish.
        click(preferences, R.id.submitButton)
        until { preferences.isFinishing }
        val again = openPreferences(profile)
        until { "What Nina likes" in texts(again.window.decorView) }
        @Suppress("DEPRECATION") again.onBackPressed()
        until { again.isFinishing }
        // The second leave asks for no review.
        assertFalse(dialogTexts().any { "How did you like" in it })
    }

    @Test
    fun tooFewPinsOffersPinsInsteadOfPaying() {
        val profile = herProfile(pins = 40)
        click(profile, R.id.profile_more)
        until { confirm() != null }
        click(profile, R.id.basic_dialog_right_btn)
        // With 40 pins the payment is refused and the not-enough-pins dialog shows.
        until { profile.getString(R.string.more_not_enough_pin) in dialogTexts() }
        assertEquals(40, BackendStandIn.account("mina").pin)
        // The balance is unchanged and no preferences screen started.
        assertTrue(started(profile) == null)
    }
}
