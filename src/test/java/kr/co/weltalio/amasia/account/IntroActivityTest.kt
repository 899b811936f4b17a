package kr.co.weltalio.amasia.account

import app.HostDevice
import android.app.Activity
import android.view.View
import android.widget.TextView
import backend.BackendStandIn
import kr.co.weltalio.amasia.util.AmasiaPreferences
import kr.co.weltalio.amasia.util.SHA256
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

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    @Before
    fun pointAtStandIn() {
        HostDevice.pointAtStandIn()
    }

    @After
    fun stop() = BackendStandIn.stop()

    private fun dialogText(): String? = ShadowDialog.getLatestDialog()?.let { dialog ->
        fun texts(view: View): List<String> = when (view) {
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            is TextView -> listOf(view.text.toString())
            else -> emptyList()
        }
        texts(dialog.window!!.decorView).joinToString("\n")
    }

    @Test
    fun launchReachesTheIntroButtons() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(IntroActivity::class.java.name, next.component!!.className)

        val intro = Robolectric.buildActivity(IntroActivity::class.java, next).setup().visible().get()
        val login = intro.findViewById<TextView>(com.honey.yeobo.R.id.loginButton)
        HostDevice.until { login.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, login.visibility)
        assertEquals("Log in", login.text.toString())
        assertEquals("Sign up", intro.findViewById<TextView>(com.honey.yeobo.R.id.signupButton).text.toString())
    }

    @Test
    fun savedLoginGoesStraightToTheMainScreen() {
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "female")
        AmasiaPreferences.getInstance().setString("userId", "mina")
        AmasiaPreferences.getInstance().setString("userPwd", SHA256.createSH256("secret1"))
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        HostDevice.until { shadowOf(intro).nextStartedActivity?.also { next = it } != null }

        assertEquals("kr.co.weltalio.amasia.main.MainActivity", next!!.component!!.className)
    }

    @Test
    fun maintenanceShowsItsNoticeAndNoButtons() {
        BackendStandIn.setMaintenance(true, "Back at six")
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        HostDevice.until { dialogText()?.contains("Back at six") == true }

        assertTrue(dialogText()!!.contains("Back at six"))
        assertEquals(View.INVISIBLE, intro.findViewById<View>(com.honey.yeobo.R.id.loginButton).visibility)
    }

    @Test
    fun forcedUpdateAsksForTheUpdate() {
        BackendStandIn.setUpdate("FORCE", 600, "576")
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        HostDevice.until { ShadowDialog.getLatestDialog() != null }

        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(View.INVISIBLE, intro.findViewById<View>(com.honey.yeobo.R.id.loginButton).visibility)
    }
}
