/*
 * Drives the SMS step. The country picker dialog replaces the form's country. The send button has
 * BackendStandIn text a code, which the test reads back through lastCode. The check screen that
 * opens is fed first a wrong code, then the right one. Only the right code creates the account,
 * whose phone, country and device id are checked along with the preferences fragment that follows.
 */
package kr.co.weltalio.amasia.account

import android.widget.ListView
import app.settings.PreferenceSelectFragment
import app.signup.SignupScreens
import backend.BackendStandIn
import com.honey.yeobo.R
import com.weltalio.ui.activity.FragmentContextActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.AppSession

/**
 * Job 10: the phone number (country from the picker) gets a text message code from the stand-in's
 * gateway; a wrong code is refused, the right one signs the member up, then the preferences step.
 */
@RunWith(RobolectricTestRunner::class)
class SignupSmsTest : SignupScreens() {

    @Test
    fun theTextedCodeSignsTheMemberUpAndAWrongOneIsRefused() {
        AppSession.get().signupUser.apply {
            userId = "jun01"; password = BackendStandIn.sha256("secret12!"); nickname = "Jun"; email = ""
            // Country starts as US so the check below shows the picker's choice, KR, overwriting
            // it.
            gender = "M"; age = "25"; country = "US"; province = "Seoul"; city = "Jongno"
        }
        val screen = open(SignupSmsActivity::class.java)
        click(screen, R.id.sms_country_text)
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<android.widget.EditText>(R.id.country_dialog_search_edit).setText("Korea")
        // Position 0 of the list filtered by Korea is the entry whose dialling code, +82, is
        // asserted next.
        picker.findViewById<ListView>(R.id.country_dialog_list_view).let { it.performItemClick(null, 0, 0) }
        assertEquals("+82", screen.findViewById<android.widget.TextView>(R.id.sms_country_number).text)
        type(screen, R.id.sms_phone_editText, "01012345678")
        click(screen, R.id.send_code_btn)
        click(screen, R.id.basic_dialog_right_btn)
        until { started(screen) != null }
        val code = BackendStandIn.lastCode("01012345678")
        assertNotNull(code)

        val check = next(screen) as FragmentContextActivity
        // The wrong code is the right one plus one, wrapped at a million and padded to six digits,
        // so 123456 becomes 123457 and 999999 becomes 000000.
        type(check, R.id.certcode_edittext, ((code!!.toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        click(check, R.id.sms_check_checkout_btn)
        until { ShadowToast.getTextOfLatestToast() == check.getString(R.string.profile_SMS_recheck_code) }
        // No account exists after the refusal, so a wrong code signs nobody up.
        assertNull(BackendStandIn.account("jun01"))

        type(check, R.id.certcode_edittext, code)
        click(check, R.id.sms_check_checkout_btn)
        until { started(check) != null }
        val member = BackendStandIn.account("jun01")
        assertEquals(listOf("01012345678", "KR", "host-device"), listOf(member.phone, member.country, member.deviceId))
        assertTrue((next(check) as FragmentContextActivity).supportFragmentManager.fragments.single() is PreferenceSelectFragment)
    }
}
