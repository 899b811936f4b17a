package app.ui.fragment

import android.view.View
import android.widget.RadioButton
import app.SettingsScreens
import backend.BackendStandIn
import backend.SettingsArea
import com.honey.yeobo.R
import com.weltalio.ui.activity.FragmentContextActivity.FragmentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Push and marketing settings (job 64) and profile visibility (job 65), kept by the server and shown on reopening. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentsTest : SettingsScreens() {

    private fun checked(screen: android.app.Activity, id: Int) = screen.findViewById<RadioButton>(id).isChecked

    @Test
    fun pushTypeAndMarketingChoiceAreKeptAndShownOnReopening() {
        val screen = open(FragmentType.PushSetting)
        // The screen starts with noti_setting_sound_vibe_img checked, so the change below starts
        // from that state.
        until { checked(screen, R.id.noti_setting_sound_vibe_img) }
        tap(screen, "Vibration only")
        until { BackendStandIn.account("mina").pushType == 2 }
        val marketing = screen.findViewById<View>(R.id.marketing_switch_btn)
        // Marketing is on at the start. The click below turns it off, and the off state is
        // confirmed by a dialog.
        assertEquals(View.VISIBLE, marketing.findViewById<View>(R.id.on).visibility)
        marketing.findViewById<View>(R.id.layout).performClick()
        until { dialogTexts().any { it.startsWith("You will no longer receive marketing messages") } }
        assertFalse(BackendStandIn.account("mina").marketingAgreement)

        // Logs in again so the reopened screen reads the settings from the server.
        logInAgain()
        val again = open(FragmentType.PushSetting)
        until { checked(again, R.id.noti_setting_vibe_img) }
        // The marketing switch's "on" mark is hidden after reopening, because the server kept the
        // choice.
        assertEquals(View.INVISIBLE, again.findViewById<View>(R.id.marketing_switch_btn).findViewById<View>(R.id.on).visibility)
    }

    @Test
    fun profileVisibilityChoiceIsKeptAndShownOnReopening() {
        val screen = open(FragmentType.설정_프로필공개설정)
        until { checked(screen, R.id.radioBtn01) }
        screen.findViewById<View>(R.id.radioBtn02).performClick()
        until { SettingsArea.countryOpen("mina") == "2" }
        val again = open(FragmentType.설정_프로필공개설정)
        until { checked(again, R.id.radioBtn02) }
        // After reopening, only radioBtn02 is checked.
        assertTrue(!checked(again, R.id.radioBtn01) && !checked(again, R.id.radioBtn03))
    }
}
