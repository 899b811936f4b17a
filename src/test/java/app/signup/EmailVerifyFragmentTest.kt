package app.signup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import backend.BackendStandIn
import com.honey.yeobo.R
import com.weltalio.ui.activity.FragmentContextActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import session.AppSession

/** Job 11: a member abroad verifies an e-mail address with the mailed code, then is signed up. */
@RunWith(RobolectricTestRunner::class)
class EmailVerifyFragmentTest : SignupScreens() {

    /**
     * Both input areas hold an edit text with the id inputEditText, so the area is found first and
     * the field is found inside it.
     */
    private fun field(screen: FragmentContextActivity, area: Int) = screen.findViewById<View>(area).findViewById<TextView>(R.id.inputEditText)

    @Test
    fun theMailedCodeSignsTheMemberUp() {
        // Fills in what the earlier sign-up steps leave in the session. Country is US, so this
        // screen is the e-mail route.
        AppSession.get().signupUser.apply {
            userId = "lena01"; password = BackendStandIn.sha256("secret12!"); nickname = "Lena"; gender = "F"; age = "31"; country = "US"
        }
        // As SignupProfileActivity opens it for a country other than Korea.
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentContextActivity::class.java)
            .putExtra("type", FragmentContextActivity.FragmentType.가입_EMAIL인증확인.name).putExtra("bundle", Bundle())
        val screen = open(FragmentContextActivity::class.java, intent)
        field(screen, R.id.inputEmailArea).text = "lena@example.com"
        click(screen, R.id.button)
        until { BackendStandIn.lastCode("lena@example.com") != null }

        // Makes sure the typed code is wrong: it is "000000", unless that is the code that was
        // sent, and then it is "111111".
        field(screen, R.id.inputCertCodeArea).text = "000000".takeIf { it != BackendStandIn.lastCode("lena@example.com") } ?: "111111"
        click(screen, R.id.button)
        until { dialogTexts().contains("The code does not match the one we sent.") }
        // A wrong code must not create the account.
        assertNull(BackendStandIn.account("lena01"))

        field(screen, R.id.inputCertCodeArea).text = BackendStandIn.lastCode("lena@example.com")
        click(screen, R.id.button)
        until { started(screen) != null }
        // account is not null-checked here. It fails if the sign-up did not create lena01.
        assertEquals("lena@example.com", BackendStandIn.account("lena01").email)
        assertTrue(screen.isFinishing)
    }
}
