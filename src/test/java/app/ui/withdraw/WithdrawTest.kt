/*
 * Walks the account "mina" through the withdrawal and dormancy screens using helpers inherited
 * from SettingsScreens. It then checks both what the screens show and what BackendStandIn records
 * for the account. Each screen is reached with next from the screen before it, dialogs are
 * confirmed with basic_dialog_right_btn, and until waits for results that arrive asynchronously.
 * Two of the tests end with logIn, so the outcome is judged by whether the backend still accepts
 * "secret1" afterwards.
 */
package app.ui.withdraw

import android.widget.EditText
import account.state.AccountBlockException
import app.SettingsScreens
import app.usecase.Result
import backend.BackendStandIn
import backend.SettingsArea
import com.honey.yeobo.R
import com.weltalio.ui.activity.CommonCertificationActivity
import com.weltalio.ui.activity.FragmentContextActivity
import com.weltalio.ui.activity.FragmentContextActivity.FragmentType
import com.weltalio.ui.activity.SplashActivity
import com.weltalio.ui.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Withdrawal in its steps (job 71) and the dormant account and its release by code (job 72). */
@RunWith(RobolectricTestRunner::class)
class WithdrawTest : SettingsScreens() {

    @Test
    fun aWithdrawnAccountRestartsTheAppAndItsLogInIsRefused() {
        // The reward amount is set before the first screen opens, because the protect screen's
        // text quotes it ("100 pins").
        SettingsArea.reward("100")
        val start = open(FragmentType.탈퇴_전_휴면안내)
        click(start, R.id.withdrawalBtn)
        // The cast is needed because the assertion reads the view tree from the activity's window.
        val protect = next(start) as FragmentContextActivity
        assertTrue("Stay with us and receive 100 pins." in texts(protect.window.decorView))
        click(protect, R.id.withdrawalBtn)
        val information = next(protect)
        click(information, R.id.withdrawalBtn)
        assertEquals("Withdraw your account? Your profile, chats and pins will be deleted.", dialogTexts().first())
        // Confirms the withdrawal. The completion dialog appears only after the backend call
        // returns, which is why the next step polls dialogTexts.
        click(information, R.id.basic_dialog_right_btn)
        until { dialogTexts().firstOrNull() == "Your account has been withdrawn." }
        assertTrue(BackendStandIn.account("mina").isWithdraw)
        click(information, R.id.basic_dialog_right_btn)
        // The relaunch is started from the application context rather than from the information
        // screen, so its shadow is the one checked for the next started activity.
        val restart = until { shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)

        // Once the account is withdrawn, a log-in with the right password fails with NoData, not
        // with a password refusal.
        assertEquals(Result.Fail(AccountBlockException.NoData()), logIn("secret1"))
    }

    @Test
    fun theRetentionRewardIsPaidOnce() {
        SettingsArea.reward("100")
        val start = open(FragmentType.탈퇴_전_휴면안내)
        click(start, R.id.withdrawalBtn)
        val protect = next(start)
        // On the protect screen, submitButton claims the retention reward, while withdrawalBtn
        // goes on with the withdrawal.
        click(protect, R.id.submitButton)
        next(protect)
        assertEquals(100, BackendStandIn.account("mina").pin)
        // A second claim on the same screen must leave the balance at 100 and show the
        // already-received dialog instead.
        click(protect, R.id.submitButton)
        until { dialogTexts().firstOrNull() == "The reward has already been received." }
        assertEquals(100, BackendStandIn.account("mina").pin)
    }

    @Test
    fun aDormantAccountIsReleasedByTheMailedCode() {
        val start = open(FragmentType.탈퇴_전_휴면안내)
        // On the first screen, submitButton opens a web page and marks the account dormant at the
        // same time.
        click(start, R.id.submitButton)
        val page = until { shadowOf(start).nextStartedActivity }
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertTrue(BackendStandIn.account("mina").dormant)
        val refused = logIn("secret1")
        // A dormant account is refused with Warning, which keeps it apart from the NoData refusal
        // of a withdrawn account.
        assertTrue(refused is Result.Fail && refused.fail is AccountBlockException.Warning)

        val check = open(CommonCertificationActivity::class.java)
        // The release check takes a mail address in the field named inputCellPhone. The first
        // submit sends a code, and the second submit checks it.
        val (address, code) = check.findViewById<EditText>(R.id.inputCellPhone) to check.findViewById<EditText>(R.id.inputCertCode)
        address.setText("mina@mail.example")
        click(check, R.id.submitButton)
        // until returns the block's value once it is present, so the code the backend recorded for
        // that address is typed in.
        code.setText(until { BackendStandIn.lastCode("mina@mail.example") })
        click(check, R.id.submitButton)
        // The screen finishing marks a successful release. After that, the account is no longer
        // dormant and logs in again.
        until { check.isFinishing }
        assertFalse(BackendStandIn.account("mina").dormant)
        assertEquals(Result.Success(true), logIn("secret1"))
    }
}
