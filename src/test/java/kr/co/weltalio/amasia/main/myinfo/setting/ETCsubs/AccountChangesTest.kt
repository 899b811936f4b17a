package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs

import android.view.View
import android.widget.TextView
import app.SettingsScreens
import app.usecase.Result
import backend.BackendStandIn
import backend.SettingsArea
import com.honey.yeobo.R
import com.weltalio.ui.activity.ChangeEmailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Changing the password (job 68) and the e-mail address (job 69), with their refusals. */
@RunWith(RobolectricTestRunner::class)
class AccountChangesTest : SettingsScreens() {

    @Test
    fun aWrongCurrentPasswordIsRefusedAndTheNextLogInNeedsTheNewOne() {
        val screen = open(PasswordActivity::class.java)
        type(screen.window.decorView, R.id.password_edit_text, "secret2")
        click(screen, R.id.password_next_btn)
        assertEquals("The password is wrong.", dialogTexts().first())
        // A wrong current password shows the refusal dialog and starts no next screen.
        assertNull(shadowOf(screen).nextStartedActivity)

        type(screen.window.decorView, R.id.password_edit_text, "secret1")
        click(screen, R.id.password_next_btn)
        val change = next(screen)
        type(change.window.decorView, R.id.password_change_edit_text1, "newpass1!")
        type(change.window.decorView, R.id.password_change_edit_text2, "newpass1!")
        click(change, R.id.password_change_next_btn)
        // Waits for the success dialog before logging in again.
        until { dialogTexts().firstOrNull() == "Your password has been changed." }
        // This logIn takes only a password and returns a Result: the old password must fail and
        // the new one succeed.
        assertNotEquals(Result.Success(true), logIn("secret1"))
        assertEquals(Result.Success(true), logIn("newpass1!"))
    }

    /**
     * Each input area is an included layout with its own inputEditText, so the field is looked up
     * inside its area.
     */
    private fun field(screen: ChangeEmailActivity, area: Int) = screen.findViewById<View>(area).findViewById<TextView>(R.id.inputEditText)

    @Test
    fun theMailedCodeChangesTheAddressAndAWrongOrExpiredCodeIsRefused() {
        val screen = open(ChangeEmailActivity::class.java)
        field(screen, R.id.inputEmailArea).text = "mina@new.example"
        // The same button first asks for a code and later submits it.
        click(screen, R.id.button)
        val code = until { BackendStandIn.lastCode("mina@new.example") }
        // Picks a code that differs from the real one, so this submission is wrong.
        field(screen, R.id.inputCertCodeArea).text = if (code == "000000") "111111" else "000000"
        click(screen, R.id.button)
        until { dialogTexts().firstOrNull() == "The code is wrong." }
        // A lifetime of 0 makes the real code count as expired when it is submitted.
        SettingsArea.codeLifetimeMillis = 0
        field(screen, R.id.inputCertCodeArea).text = code
        click(screen, R.id.button)
        until { dialogTexts().firstOrNull() == "The code has expired. Ask for a new one." }
        // After both refusals the address is still the old one.
        assertEquals("mina@mail.example", BackendStandIn.account("mina").email)

        // With a lifetime restored, the same code still in the field succeeds on the next click.
        SettingsArea.codeLifetimeMillis = 60_000
        click(screen, R.id.button)
        until { screen.isFinishing }
        assertEquals("mina@new.example", BackendStandIn.account("mina").email)
    }

    @Test
    fun theOldApiChangesTheAddressAfterThePassword() {
        // The older flow: the current password first, then the new address on the next screen.
        val screen = open(EmailActivity::class.java)
        type(screen.window.decorView, R.id.email_password_edit_text, "secret1")
        click(screen, R.id.email_password_next_btn)
        val change = next(screen)
        type(change.window.decorView, R.id.email_change_edit_text, "mina@other.example")
        click(change, R.id.email_change_next_btn)
        until { dialogTexts().firstOrNull() == "Your e-mail address has been changed." }
        assertTrue(BackendStandIn.account("mina").email == "mina@other.example")
    }
}
