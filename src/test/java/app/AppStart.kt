package app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import kr.co.weltalio.amasia.util.AmasiaPreferences
import kr.co.weltalio.amasia.util.SHA256
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command (see README): starts the backend stand-in on a free loopback port and points
 * the app's settings at it, starts the app as the host would, from the manifest's launcher intent,
 * follows the screens it opens, then prints the showing activity and its texts and saves a
 * screenshot under target/. Named so that surefire's default run skips it.
 *
 * -Daccount=id:password creates that account on the stand-in; -DsavedLogin=id:password leaves the
 * credentials that an earlier log-in on this device saved; -Dactivity=full.ClassName starts that
 * activity instead; -Dextras=key=value,... adds string extras; -Dsteps=click:idName;type:idName=text;...
 * acts on the screen that shows, as a person would.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        HostDevice.pointAtStandIn()
        System.getProperty("account")?.split(":")?.let { (id, password) ->
            BackendStandIn.addAccount(id, BackendStandIn.sha256(password), id, "M")
        }
        System.getProperty("savedLogin")?.split(":")?.let { (id, password) ->
            AmasiaPreferences.getInstance().setString("userId", id)
            AmasiaPreferences.getInstance().setString("userPwd", SHA256.createSH256(password))
        }
        val name = System.getProperty("activity")
        val intent = if (name.isNullOrEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        else Intent().setClassName(app, name)
        System.getProperty("extras")?.split(",")?.filter { "=" in it }?.forEach {
            intent.putExtra(it.substringBefore("="), it.substringAfter("="))
        }
        var activity = follow(launch(intent))
        System.getProperty("steps")?.split(";")?.filter { ":" in it }?.forEach { step ->
            val arg = step.substringAfter(":")
            val view = activity.findViewById<View>(id(activity, arg.substringBefore("=")))
            if (step.startsWith("type")) (view as TextView).text = arg.substringAfter("=") else view.performClick()
            activity = follow(activity)
        }
        println("Showing: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  text: $it") }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            texts(dialog.window!!.decorView).forEach { println("  dialog text: $it") }
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen-${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        BackendStandIn.stop()
    }

    private fun id(activity: Activity, name: String) =
        activity.resources.getIdentifier(name, "id", activity.packageName)

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().visible().get()

    /** Waits for background work, and opens each activity that the showing one starts. */
    private fun follow(start: Activity): Activity {
        var activity = start
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            val next = shadowOf(activity).nextStartedActivity
            if (next != null && next.component != null) {
                val name = next.component!!.className
                if (runCatching { Class.forName(name) }.isFailure) {
                    println("Opens $name, which is not in the build yet (build/excluded-sources.txt)")
                    break
                }
                activity = launch(next)
                continue
            }
            Thread.sleep(100)
            if (System.currentTimeMillis() > until - 13_000 && !activity.isFinishing) break
        }
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
