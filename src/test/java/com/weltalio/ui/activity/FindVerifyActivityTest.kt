package com.weltalio.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import account.state.AccountBlockException
import app.HostDevice
import app.usecase.LoginUseCase
import app.usecase.Result
import backend.BackendStandIn
import com.honey.yeobo.R
import com.weltalio.GlobalApplication
import com.weltalio.ui.common.DefaultButton
import kotlinx.coroutines.runBlocking
import kr.co.weltalio.amasia.account.findAccount.FindAccountChangePwdActivity
import kr.co.weltalio.amasia.account.findAccount.FindAccountIdEmptyActivity
import kr.co.weltalio.amasia.account.findAccount.FindAccountIdListActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** Find account (jobs 17 and 19): the code mailed to an address finds its ids, or resets a password. */
@RunWith(RobolectricTestRunner::class)
class FindVerifyActivityTest {

    /**
     * Built anew by the setup for each test.
     */
    private lateinit var activity: FindVerifyActivity

    @Before
    fun pointAtStandIn() {
        HostDevice.pointAtStandIn()
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "F").email = "mina@mail.test"
        // Both accounts share the address, so it lists two ids, expected as mina then mina2.
        BackendStandIn.addAccount("mina2", BackendStandIn.sha256("secret2"), "Mina", "F").email = "mina@mail.test"
        activity = Robolectric.buildActivity(FindVerifyActivity::class.java).setup().get()
        // Finishes work posted while the screen was created, before any typing.
        ShadowLooper.idleMainLooper()
    }

    @After
    fun stop() = BackendStandIn.stop()

    private fun type(area: Int, text: String) {
        activity.findViewById<View>(area).findViewById<EditText>(R.id.inputEditText).setText(text)
        ShadowLooper.idleMainLooper()
    }

    /** Sends a code to the address, types what code() makes of the one sent, and returns the screen that opens. */
    private fun verify(address: String, code: (String) -> String = { it }): Intent? {
        type(R.id.inputEmailArea, address)
        activity.findViewById<View>(R.id.button).performClick()
        HostDevice.until { BackendStandIn.lastCode(address) != null }
        // code lets a test change the code sent; the default types it unchanged, and prefixing "x"
        // makes it wrong.
        type(R.id.inputCertCodeArea, code(BackendStandIn.lastCode(address)!!))
        activity.findViewById<View>(R.id.button).performClick()
        // Waits for either outcome, a started screen or a showing dialog; peek leaves the start
        // queued for the next line, which returns null when only a dialog showed.
        HostDevice.until { shadowOf(activity).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog()?.isShowing == true }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun theCodeMailedToTheAddressListsItsIds() {
        val next = verify("mina@mail.test")
        assertEquals(FindAccountIdListActivity::class.java.name, next?.component?.className)
        assertEquals(listOf("mina", "mina2"), next?.getStringArrayListExtra("datas"))
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersAlert() {
        assertNull(verify("mina@mail.test") { "x$it" })
        assertTrue(HostDevice.dialogTexts().any { it.startsWith("The verification code is wrong") })
    }

    @Test
    fun anAddressWithoutAccountsOpensTheEmptyScreen() {
        // A value that matches no account's address.
        assertEquals(FindAccountIdEmptyActivity::class.java.name, verify("01055551234")?.component?.className)
    }

    @Test
    fun anErasedIdLeavesTheResetsNextOff() {
        activity.findViewById<View>(R.id.findPwTab).performClick()
        ShadowLooper.idleMainLooper()
        type(R.id.inputIdArea, "mina")
        // Typing an id and erasing it must leave the button disabled, even though the address is
        // filled in afterwards.
        type(R.id.inputIdArea, "")
        type(R.id.inputEmailArea, "mina@mail.test")
        assertEquals(DefaultButton.ButtonState.Disable, activity.findViewById<DefaultButton>(R.id.button).state)
    }

    @Test
    fun theResetPasswordLogsInAndTheOldOneIsRefused() {
        activity.findViewById<View>(R.id.findPwTab).performClick()
        ShadowLooper.idleMainLooper()
        type(R.id.inputIdArea, "mina")
        val reset = verify("mina@mail.test")!!
        assertEquals(FindAccountChangePwdActivity::class.java.name, reset.component?.className)

        // Builds the change screen from the very intent the verify screen started, so it gets that
        // intent's extras.
        val change = Robolectric.buildActivity(FindAccountChangePwdActivity::class.java, reset).setup().get()
        change.findViewById<EditText>(R.id.password_change_edit_text1).setText("newpass1!")
        change.findViewById<EditText>(R.id.password_change_edit_text2).setText("newpass1!")
        change.findViewById<View>(R.id.password_change_next_btn).performClick()
        // Waits for the dialog that reports the password as changed.
        HostDevice.until { HostDevice.dialogTexts().contains(change.getString(R.string.etc_pw_change_change)) }

        val login = GlobalApplication.instance().appComponent.loginUseCase()
        // Logs in through the app's use case directly, outside any screen.
        fun logIn(password: String) = runBlocking { login.login(LoginUseCase.Request("mina", password, LoginUseCase.LoginType.HARD)) }
        assertEquals(Result.Success(true), logIn("newpass1!"))
        // The old password now fails with AccountBlockNone.
        assertEquals(Result.Fail(AccountBlockException.AccountBlockNone), logIn("secret1"))
    }
}
