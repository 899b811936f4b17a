package app.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import app.HostDevice
import app.hostAnswer
import app.usecase.LoginUseCase
import backend.BackendStandIn
import com.weltalio.GlobalApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import session.AppSession

/**
 * What the profile and my-info tests share: the stand-in with members who have photos, a member
 * logged in as the app logs in, screens opened as the app opens them, and waiting for the app's
 * background work as a person waits for the screen.
 */
abstract class ProfileScreens {

    @Before
    fun pointAtStandIn() {
        ShadowChoreographer.setPaused(true)
        HostDevice.pointAtStandIn()
        AppSession.get().clear()
    }

    /** The screens a test opened: closed after it, so that their sockets leave the chat server. */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun stop() {
        closeScreens()
        BackendStandIn.stop()
    }

    fun closeScreens() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    fun member(id: String, nickname: String, gender: String) = HostDevice.addMember(id, "pw", nickname, gender)

    fun logIn(id: String) = runBlocking {
        GlobalApplication.instance().appComponent.loginUseCase().login(LoginUseCase.Request(id, "pw", LoginUseCase.LoginType.HARD))
    }

    /** The member's saved log-in opens the main screen, which connects the chat socket, as the app starts on a phone. */
    fun startMain(id: String): Activity {
        kr.co.weltalio.amasia.util.AmasiaPreferences.getInstance().setString("userId", id)
        kr.co.weltalio.amasia.util.AmasiaPreferences.getInstance().setString("userPwd", kr.co.weltalio.amasia.util.SHA256.createSH256("pw"))
        val intro = open(kr.co.weltalio.amasia.account.IntroActivity::class.java)
        until { started(intro) != null }
        return next(intro)
    }

    fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(type, intent).also { opened += it }.setup().get().also { idle() }
    }

    /** Opens the screen that the activity started. */
    @Suppress("UNCHECKED_CAST")
    fun next(activity: Activity): Activity {
        val intent = shadowOf(activity).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { opened += it }.setup().get()
            .also { idle() }
    }

    fun started(activity: Activity) = shadowOf(activity).peekNextStartedActivity()?.component?.className

    /** Clicks the view, in the showing dialog first. */
    fun click(activity: Activity, id: Int) {
        (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id) ?: activity.findViewById<View>(id)).performClick()
        idle()
    }

    /** Hands the screen that finished its result back to the screen below it, and the host app's answer too. */
    fun returnTo(below: Activity, finished: Activity?) {
        val intent = finished?.intent ?: shadowOf(below).nextStartedActivity
        if (finished == null) shadowOf(below).receiveResult(intent, Activity.RESULT_OK, hostAnswer(below, intent))
        else shadowOf(below).receiveResult(intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
        idle()
    }

    fun idle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /** Lets the app's background work and the main thread run until done holds (at most thirty seconds). */
    fun until(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < until && !done()) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("the screen did not get there", done())
    }

    /** Waits until the screen's requests are answered (the stand-in quiet for half a second). */
    fun settle() = until { System.currentTimeMillis() > BackendStandIn.lastAnswerAt + 500 }

    fun texts(view: View): List<String> = HostDevice.texts(view, shownOnly = true)

    fun dialogTexts(): List<String> = HostDevice.dialogTexts(shownOnly = true)

    fun toast(): String? = ShadowToast.getTextOfLatestToast()
}
