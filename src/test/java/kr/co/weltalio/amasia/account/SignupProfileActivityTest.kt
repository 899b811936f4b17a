/*
 * Runs the account step against BackendStandIn. A taken id is refused with the id warning and
 * nothing is started. A free id for a Korean man then leads to SignupSmsActivity, and the password
 * is kept hashed in the sign-up form.
 */
package kr.co.weltalio.amasia.account

import android.widget.TextView
import app.config.AppInfo
import app.pref.AppPrefs
import org.robolectric.RuntimeEnvironment
import app.signup.SignupScreens
import app.usecase.StartUpUseCase
import com.weltalio.GlobalApplication
import kotlinx.coroutines.runBlocking
import backend.BackendStandIn
import com.honey.yeobo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.AppSession

/** Job 9: id, password, nickname and e-mail, checked by the server, then the route for a Korean man: SMS. */
@RunWith(RobolectricTestRunner::class)
class SignupProfileActivityTest : SignupScreens() {

    @Test
    fun aTakenIdIsRefusedAndAFreeOneGoesOnToSms() {
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "F")
        // The intro has loaded the start-up settings (restricted ids among them).
        val prefs = AppPrefs(RuntimeEnvironment.getApplication())
        // runBlocking makes the start-up settings land in AppPrefs before the screen opens.
        runBlocking { StartUpUseCase(GlobalApplication.instance().appComponent.startupRepository(), prefs).execute(StartUpUseCase.Request(AppInfo.appName())) }
        // Gender M with country KR is the route the assertion below expects to end at
        // SignupSmsActivity.
        AppSession.get().signupUser.apply { gender = "M"; age = "25"; country = "KR" }
        val screen = open(SignupProfileActivity::class.java)
        type(screen, R.id.signup_id, "mina")
        type(screen, R.id.signup_pwd, "secret12!")
        type(screen, R.id.signup_pwd_confirm, "secret12!")
        type(screen, R.id.signup_nickname, "Jun")
        type(screen, R.id.signup_email, "jun@example.com")
        click(screen, R.id.profile_btn_next)
        val error = screen.findViewById<TextView>(R.id.signup_id_error)
        until { error.text == screen.getString(R.string.profile_id_warning) }
        assertNull(started(screen))

        type(screen, R.id.signup_id, "jun01")
        click(screen, R.id.profile_btn_next)
        until { started(screen) != null }
        assertEquals(SignupSmsActivity::class.java.name, started(screen))
        // The form keeps BackendStandIn's sha256 of the typed password, not the typed text.
        assertEquals(BackendStandIn.sha256("secret12!"), AppSession.get().signupUser.password)
    }
}
