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
        until { started(profile) == OtherPreferenceActivity::class.java.name || confirm() != null }
        if (started(profile) == null) click(profile, R.id.basic_dialog_right_btn)
        until { started(profile) == OtherPreferenceActivity::class.java.name }
        return next(profile)
    }

    private fun confirm() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<android.view.View>(R.id.basic_dialog_right_btn)

    @Test
    fun herPreferencesCostPinsOnceAndLeavingThemAsksForAReviewOnce() {
        member("mina", "Mina", "M").pin = 250
        member("nina", "Nina", "F").preferences = "[\"friend\",\"chat\",\"kind\",\"calm\",\"movie\",\"music\",\"travel\"]"
        logIn("mina")
        val profile = open(ProfileActivity::class.java, "INTENT_PROFILE_ACTIVITY" to "nina")
        until { "Nina" in texts(profile.window.decorView) }

        val preferences = openPreferences(profile)
        until { "What Nina likes" in texts(preferences.window.decorView) }
        assertEquals(150, BackendStandIn.account("mina").pin)
        openPreferences(profile)
        assertEquals("paid once", 150, BackendStandIn.account("mina").pin)

        @Suppress("DEPRECATION") preferences.onBackPressed()
        until { "How did you like Nina's profile?" in dialogTexts() }
        click(preferences, R.id.submitButton)
        until { preferences.isFinishing }
        val again = openPreferences(profile)
        until { "What Nina likes" in texts(again.window.decorView) }
        @Suppress("DEPRECATION") again.onBackPressed()
        until { again.isFinishing }
        assertFalse(dialogTexts().any { "How did you like" in it })
    }

    @Test
    fun tooFewPinsOffersPinsInsteadOfPaying() {
        member("mina", "Mina", "M").pin = 40
        member("nina", "Nina", "F").preferences = "[\"friend\",\"chat\",\"kind\",\"calm\",\"movie\",\"music\",\"travel\"]"
        logIn("mina")
        val profile = open(ProfileActivity::class.java, "INTENT_PROFILE_ACTIVITY" to "nina")
        until { "Nina" in texts(profile.window.decorView) }
        click(profile, R.id.profile_more)
        until { confirm() != null }
        click(profile, R.id.basic_dialog_right_btn)
        until { profile.getString(R.string.more_not_enough_pin) in dialogTexts() }
        assertEquals(40, BackendStandIn.account("mina").pin)
        assertTrue(started(profile) == null)
    }
}
