/*
 * Checks the settings hub and the customer-service screen by tapping labels and reading what
 * starts next, and checks log-out by the user and by the operator. Both log-out paths must clear
 * the saved user id. The operator's notice ends the process, so that test catches the exit and
 * checks its status.
 */
package com.weltalio.ui.activity

import app.HostDevice
import app.SettingsScreens
import backend.BackendStandIn
import backend.SettingsArea
import com.honey.yeobo.R
import kr.co.weltalio.amasia.account.IntroActivity
import kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs.EmailActivity
import kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs.PasswordActivity
import kr.co.weltalio.amasia.util.AmasiaPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings hub (job 63) and the customer-service menu, log-out (job 73) and the forced-termination notices (job 74). */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest : SettingsScreens() {

    /**
     * Opens a new hub for each label, so a start left by one label cannot be read for another.
     */
    private fun opens(label: String): String {
        val hub = open(SettingsActivity::class.java)
        tap(hub, label)
        val next = shadowOf(hub).nextStartedActivity
        // Screens shown inside FragmentContextActivity are told apart by their "type" extra; other
        // screens by their class name.
        return next.getStringExtra("type") ?: next.component!!.className
    }

    @Test
    fun hubOpensEachSettingAndTheServiceMenuShowsTermsAndVersion() {
        assertEquals(PasswordActivity::class.java.name, opens("Change password"))
        assertEquals(EmailActivity::class.java.name, opens("Change e-mail"))
        assertEquals(ChangeEmailActivity::class.java.name, opens("Verify by code"))
        assertEquals(FragmentContextActivity.FragmentType.PushSetting.name, opens("Notifications"))
        assertEquals(FragmentContextActivity.FragmentType.설정_프로필공개설정.name, opens("Profile visibility"))
        assertEquals(BlockedUseListActivity::class.java.name, opens("Blocked members"))
        assertEquals(FragmentContextActivity.FragmentType.탈퇴_전_휴면안내.name, opens("Withdraw account"))

        val service = open(CsServiceActivity::class.java)
        // The service screen must show its version as "576".
        assertEquals("576", service.findViewById<android.widget.TextView>(R.id.versionTextView).text.toString())
        tap(service, "Terms and policies")
        assertEquals(TermsActivity::class.java.name, shadowOf(service).nextStartedActivity.component!!.className)
    }

    @Test
    fun logOutEndsTheSessionOnTheServerClearsTheSavedLogInAndOpensTheIntro() {
        val hub = open(SettingsActivity::class.java)
        tap(hub, "Log out")
        // Tapping log-out must start the intro screen.
        assertEquals(IntroActivity::class.java.name, until { shadowOf(hub).nextStartedActivity }.component!!.className)
        // The session must be ended at the server too.
        assertFalse(BackendStandIn.account("mina").loggedIn)
        assertTrue(AmasiaPreferences.getInstance().getString("userId").isNullOrEmpty())
    }

    @Test
    fun theOperatorsLogOutNoticeClearsTheSavedLogInAndEndsTheApp() {
        SettingsArea.terminate("mina", "LOGOUT", "Your session was ended by the operator.")
        val screen = open(FragmentContextActivity.FragmentType.PushSetting)
        until { dialogTexts().firstOrNull() == "Your session was ended by the operator." }
        // After trapExit, an exit call surfaces as ProcessExit, which the catch returns so the
        // test can check it.
        HostDevice.trapExit()
        val exit = try {
            click(screen, R.id.basic_dialog_right_btn)
            null
        } catch (e: HostDevice.ProcessExit) {
            e
        } finally {
            // Runs whether or not the exit was caught, removing the security manager so no later
            // code has its exit caught.
            @Suppress("DEPRECATION", "removal") System.setSecurityManager(null)
        }
        // The app must end with status 0.
        assertEquals(0, exit!!.status)
        assertTrue(AmasiaPreferences.getInstance().getString("userId").isNullOrEmpty())
    }
}
