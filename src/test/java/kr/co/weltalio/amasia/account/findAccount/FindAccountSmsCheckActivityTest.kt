/*
 * Tests the find-account SMS screen, started with an intent carrying the type, phone, country code
 * and user id. The check helper lets the first code's timer run out, asks for a new code, types it
 * as given or altered, and waits for either a started activity or a dialog. Each test then reads
 * whichever outcome appeared: findId expects the phone's ids, a wrong code expects the refusal
 * message, and findPwd expects the password change screen.
 */
package kr.co.weltalio.amasia.account.findAccount

import app.HostDevice.texts
import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.HostDevice
import backend.BackendStandIn
import com.honey.yeobo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Find account by SMS on the old API (job 18): the texted code finds the phone's ids or resets a password. */
@RunWith(RobolectricTestRunner::class)
class FindAccountSmsCheckActivityTest {

    @Before
    fun pointAtStandIn() {
        HostDevice.pointAtStandIn()
        // The account's phone is stored with dashes while the intent sends 01012345678, and the id
        // lookup still finds mina across that difference.
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "F").phone = "010-1234-5678"
    }

    @After
    fun stop() = BackendStandIn.stop()

    /** Waits out the first code's three minutes, has a code texted again, and types what code() makes of it. */
    private fun check(type: String, code: (String) -> String = { it }): FindAccountSmsCheckActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), FindAccountSmsCheckActivity::class.java)
            .putExtra("type", type).putExtra("phone", "01012345678").putExtra("countryCode", "82").putExtra("userId", "mina")
        val activity = Robolectric.buildActivity(FindAccountSmsCheckActivity::class.java, intent).setup().get()
        // 181 seconds of main-looper time is one past the 180 seconds of three minutes, so the
        // first code has expired before resend is pressed.
        ShadowLooper.idleMainLooper(181, TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.find_id_resend_btn).performClick()
        HostDevice.until { BackendStandIn.lastCode("01012345678") != null }
        activity.findViewById<EditText>(R.id.certcode_edittext).setText(code(BackendStandIn.lastCode("01012345678")!!))
        activity.findViewById<View>(R.id.find_id_verify_btn).performClick()
        // A ProgressDialog that is showing while the request is in flight must not end the wait,
        // so only a dialog of another kind counts.
        HostDevice.until { shadowOf(activity).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog().let { it.isShowing && it !is ProgressDialog } }
        return activity
    }

    @Test
    fun theTextedCodeListsThePhonesIds() {
        val next = shadowOf(check("findId")).nextStartedActivity
        assertEquals(FindAccountIdListActivity::class.java.name, next?.component?.className)
        assertEquals(listOf("mina"), next?.getStringArrayListExtra("datas"))
    }

    @Test
    fun aWrongCodeIsRefusedWithTheAppsMessage() {
        // Prepending 9 makes a code BackendStandIn never sent.
        val activity = check("findId") { "9$it" }
        val dialog = ShadowDialog.getLatestDialog()!!.window!!.decorView
        assertTrue(texts(dialog).contains(activity.getString(R.string.profile_SMS_recheck_code)))
    }

    @Test
    fun theTextedCodeResetsThePassword() {
        val reset = shadowOf(check("findPwd")).nextStartedActivity
        // The intent the SMS screen started is passed as it is to build the password change
        // screen, so its extras carry over.
        val change = Robolectric.buildActivity(FindAccountChangePwdActivity::class.java, reset).setup().get()
        change.findViewById<EditText>(R.id.password_change_edit_text1).setText("newpass1!")
        change.findViewById<EditText>(R.id.password_change_edit_text2).setText("newpass1!")
        change.findViewById<View>(R.id.password_change_next_btn).performClick()
        val done = change.getString(R.string.etc_pw_change_change)
        HostDevice.until { texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(done) }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(done))
    }
}
