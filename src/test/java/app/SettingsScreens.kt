package app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.usecase.Result
import backend.BackendStandIn
import com.weltalio.GlobalApplication
import com.weltalio.ui.activity.FragmentContextActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * What the settings tests share: a member "mina" (password secret1, e-mail mina@mail.example)
 * logged in on the stand-in with her my-info loaded, as the main screen leaves her, the screens opened as the app opens
 * them, and waiting for the app's background work as a person waits for the screen.
 */
abstract class SettingsScreens(private val gender: String = "M") {

    @Before
    fun signIn() {
        HostDevice.pointAtStandIn()
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", gender).email = "mina@mail.example"
        logInAgain()
    }

    /** Logs in and loads my-info, as the next start of the app does. */
    fun logInAgain() {
        assertEquals(Result.Success(true), logIn("secret1"))
        GlobalApplication.instance().appComponent.userRepository().getMyInfo(true)
    }

    @After
    fun stop() {
        HostDevice.closeScreens()
        BackendStandIn.stop()
    }

    fun logIn(password: String) = HostDevice.logIn("mina", password)

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        HostDevice.open(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type))

    /** The screen FragmentContextActivity shows for the type, as FragmentContextActivity.start opens it. */
    fun open(type: FragmentContextActivity.FragmentType, bundle: Bundle = Bundle()): FragmentContextActivity =
        open(FragmentContextActivity::class.java, Intent(RuntimeEnvironment.getApplication(), FragmentContextActivity::class.java)
            .putExtra("type", type.name).putExtra("bundle", bundle))

    /** Waits for the activity to start another screen, and opens it. */
    @Suppress("UNCHECKED_CAST")
    fun next(activity: Activity): Activity {
        val intent = until { shadowOf(activity).nextStartedActivity }
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Lets the app's background work and the main thread run until value gives non-null (at most ten seconds). */
    fun <T> until(value: () -> T?): T {
        val found = HostDevice.waitFor { value()?.takeIf { it != false } }
        ShadowLooper.idleMainLooper()
        assertTrue("the screen did not get there", found != null && found != false)
        return found!!
    }

    fun texts(view: View): List<String> = HostDevice.texts(view)

    fun dialogTexts(): List<String> = HostDevice.dialogTexts().filter { it.isNotEmpty() }

    /** Clicks what shows the text (on the showing dialog first), as a finger on it would. */
    fun tap(activity: Activity, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        val roots = listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)
        generateSequence(roots.firstNotNullOf { find(it) }) { it.parent as? View }.first { it.isClickable }.performClick()
        ShadowLooper.idleMainLooper()
    }

    fun click(activity: Activity, id: Int) = HostDevice.click(activity, id)

    fun type(view: View, id: Int, text: String) = view.findViewById<TextView>(id).setText(text)
}
