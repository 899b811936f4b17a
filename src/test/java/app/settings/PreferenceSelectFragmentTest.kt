package app.settings

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.pref.UserPrefs
import app.signup.SignupScreens
import backend.BackendStandIn
import backend.SignupArea
import com.google.gson.Gson
import com.honey.yeobo.R
import com.weltalio.ui.activity.FragmentContextActivity
import kr.co.weltalio.amasia.main.MainActivity
import kr.co.weltalio.amasia.model.UserModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import session.AppSession

/** Job 12: the new member's preferences and profile visibility reach the server, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class PreferenceSelectFragmentTest : SignupScreens() {

    @Test
    fun picksAndVisibilityAreSavedBeforeTheMainScreen() {
        // Signed up a moment ago (SignUpUseCase leaves the member and the token like this).
        val member = BackendStandIn.addAccount("jun01", BackendStandIn.sha256("secret12!"), "Jun", "M").apply { token = "t-jun01" }
        AppSession.get().user = Gson().fromJson(Gson().toJson(BackendStandIn.user(member)), UserModel::class.java)
        // The saved token matches the one set on the account, so the screen's requests are made as
        // jun01.
        UserPrefs(RuntimeEnvironment.getApplication()).apply { authToken = "t-jun01"; userId = "jun01" }
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentContextActivity::class.java)
            .putExtra("type", FragmentContextActivity.FragmentType.가입_완료.name).putExtra("bundle", Bundle())
        val screen = open(FragmentContextActivity::class.java, intent)

        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Row positions 1 and 2 must already be laid out, or the !! fails the test. The main
        // looper runs after each click, so each selection is applied before the next click.
        listOf(1, 2).forEach { list.findViewHolderForAdapterPosition(it)!!.itemView.performClick(); ShadowLooper.idleMainLooper() }
        click(screen, R.id.radioSameCountry)
        click(screen, R.id.btnComplete)

        // Both values are awaited because they arrive as separate requests. The check fails if
        // they do not arrive within the time HostDevice.until allows.
        until { SignupArea.preferences("jun01") != null && SignupArea.countryOpen("jun01") != null }
        assertEquals("[\"friend\",\"chat\"]", SignupArea.preferences("jun01"))
        assertEquals("2", SignupArea.countryOpen("jun01"))
        // started only peeks at the next intent, so MainActivity must be the screen the fragment
        // started.
        assertEquals(MainActivity::class.java.name, started(screen))
    }
}
