package app.signup

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.HostDevice
import app.hostAnswer
import backend.BackendStandIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import session.AppSession

/**
 * What the sign-up tests share: the stand-in, the device values the intro sets, screens opened as
 * the app opens them, and waiting for the app's background work as a person waits for the screen.
 */
abstract class SignupScreens {

    @Before
    fun pointAtStandIn() {
        HostDevice.pointAtStandIn()
        AppSession.get().clear()
        AppSession.get().apply { deviceId = "host-device"; adid = deviceId; deviceInfo = "test" }
    }

    @After
    fun stop() = BackendStandIn.stop()

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(org.robolectric.RuntimeEnvironment.getApplication(), type)).setup().get()

    /** Opens the screen that the activity started. */
    @Suppress("UNCHECKED_CAST")
    fun next(activity: Activity): Activity {
        val intent = shadowOf(activity).nextStartedActivity
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    fun click(activity: Activity, id: Int) = HostDevice.click(activity, id)

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<TextView>(id).setText(text)

    /** Lets the app's background work and the main thread run until done holds (at most ten seconds). */
    fun until(done: () -> Boolean) = assertTrue("the screen did not get there", HostDevice.until(done = done))

    fun started(activity: Activity) = shadowOf(activity).peekNextStartedActivity()?.component?.className

    /** Answers the host app (gallery, camera) that the activity asked for. */
    fun answerHost(activity: Activity) {
        val intent = shadowOf(activity).nextStartedActivity
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, hostAnswer(activity, intent))
    }

    fun texts(view: View): List<String> = HostDevice.texts(view, shownOnly = true)

    fun dialogTexts(): List<String> = HostDevice.dialogTexts(shownOnly = true)
}
