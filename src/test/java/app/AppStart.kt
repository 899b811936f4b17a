package app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import java.io.File

/**
 * The start command (see README): starts the backend stand-in on a free loopback port and points
 * the app's settings at it, starts the app as the host would, from the manifest's launcher intent,
 * follows the screens it opens, then prints the showing activity and its texts and saves a
 * screenshot under target/. Named so that surefire's default run skips it.
 *
 * -Daccount=id:password creates that account on the stand-in, -Dmembers=id:password:nickname:M|F,...
 * other members; -Dserver=kind:args,... data the operators or earlier use left on the server (see
 * SettingsArea.setUp); -DsavedLogin=id:password leaves the credentials that an earlier log-in on this device
 * saved; -Dactivity=full.ClassName starts that activity instead (over the screen that the launcher reaches when
 * logged in); -Dextras=key=value,... adds string
 * extras; -Dsteps=...;... acts on the screen that shows (its showing dialog first), as a person would:
 * click:idName (or parentId/idName), text:Label (clicks what shows that text), type:idName=text, item:listId=N and
 * longitem:listId=N (row N of a list), tab:N (tab N of the showing tab bar), code:idName=address (types the last code that the stand-in's
 * mail and SMS gateway sent to that address, as its owner reads it), web:Bridge.method[=arg] (what a button
 * of the page in the showing web view calls on the app's JavaScript bridge), back, wait:ms.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        HostDevice.pointAtStandIn()
        System.getProperty("account")?.split(":")?.let { (id, password) ->
            BackendStandIn.addAccount(id, BackendStandIn.sha256(password), id, "M")
        }
        System.getProperty("members")?.split(",")?.map { it.split(":") }?.filter { it.size >= 4 }?.forEach {
            HostDevice.addMember(it[0], it[1], it[2], it[3])
        }
        System.getProperty("server")?.split(",")?.forEach { backend.SettingsArea.setUp(it) }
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
        // Logged in (-DsavedLogin), another activity opens over the screen the launcher reaches.
        var activity = follow(launch(if (System.getProperty("savedLogin") == null || name.isNullOrEmpty()) intent
            else app.packageManager.getLaunchIntentForPackage(app.packageName)!!))
        if (System.getProperty("savedLogin") != null && !name.isNullOrEmpty()) {
            Thread.sleep(5000)
            activity = follow(activity)
            stack.add(activity to intent)
            activity = follow(launch(intent))
        }
        HostDevice.trapExit()
        try { System.getProperty("steps")?.split(";")?.filter { it.isNotBlank() }?.forEach { step ->
            val verb = step.substringBefore(":")
            val arg = step.substringAfter(":")
            val roots = listOfNotNull(showingDialog()?.window?.decorView, activity.window.decorView)
            fun view(path: String) = roots.firstNotNullOf { root ->
                path.split("/").fold(root as View?) { v, name -> v?.findViewById(id(activity, name)) } }
            when (verb) {
                "click" -> clickable(view(arg)).performClick()
                "text" -> roots.firstNotNullOf { withText(it, arg) }.let { generateSequence(it) { v -> v.parent as? View } }
                    .first { it.isClickable }.performClick()
                "type" -> (view(arg.substringBefore("=")) as TextView).text = arg.substringAfter("=")
                "code" -> (view(arg.substringBefore("=")) as TextView).text = BackendStandIn.lastCode(arg.substringAfter("="))
                "item", "longitem" -> row(view(arg.substringBefore("=")), arg.substringAfter("=").toInt(), verb == "longitem")
                "tab" -> roots.firstNotNullOf { find(it, com.google.android.material.tabs.TabLayout::class.java) }
                    .getTabAt(arg.toInt())!!.select()
                "web" -> find(activity.window.decorView, android.webkit.WebView::class.java)!!.let { page ->
                    val bridge = shadowOf(page).getJavascriptInterface(arg.substringBefore("."))
                    val call = arg.substringAfter(".").split("=")
                    bridge.javaClass.methods.first { it.name == call[0] }.invoke(bridge, *call.drop(1).toTypedArray())
                }
                "back" -> @Suppress("DEPRECATION") activity.onBackPressed()
                "wait" -> Thread.sleep(arg.toLong())
            }
            activity = follow(activity)
        } } catch (exit: HostDevice.ProcessExit) {
            println("The app ended its process (exit status ${exit.status})")
        } finally {
            System.setSecurityManager(null)
        }
        println("Showing: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  text: $it") }
        showingDialog()?.let { dialog ->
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

    /**
     * Lets the main thread run as the clock moves on by a few frames. Frames wait for the clock
     * (ShadowChoreographer paused), so an animation that repeats without end (the home screen's
     * check-in card) runs a few frames a step instead of holding the main thread for ever.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    private fun showingDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun withText(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /** The view itself when it takes clicks, else its first descendant that does (a finger on it hits that). */
    private fun clickable(view: View): View = if (view.isClickable || view !is ViewGroup) view
        else (0 until view.childCount).map { clickable(view.getChildAt(it)) }.firstOrNull { it.isClickable } ?: view

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** Clicks (or long-presses) row N of a RecyclerView or an AdapterView, as a finger on it would. */
    private fun row(list: View, n: Int, long: Boolean) {
        if (list is RecyclerView) {
            list.scrollToPosition(n)
            idle()
            val row = list.findViewHolderForAdapterPosition(n)!!.itemView
            if (long) row.performLongClick() else row.performClick()
        } else if (list is AdapterView<*>) {
            val row = list.getChildAt(n - list.firstVisiblePosition)
            if (long) row.performLongClick() else list.performItemClick(row, n, list.getItemIdAtPosition(n))
        }
    }

    private fun id(activity: Activity, name: String) =
        activity.resources.getIdentifier(name, "id", activity.packageName)

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().visible().get()

    /** The activities below the showing one, each with the intent that started the one above it. */
    private val stack = ArrayList<Pair<Activity, Intent>>()

    /**
     * Waits for background work, and opens each activity that the showing one starts; when the
     * showing one finishes, the one below it shows again and gets its result.
     */
    private fun follow(start: Activity): Activity {
        var activity = start
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until) {
            idle()
            val next = shadowOf(activity).nextStartedActivity
            if (next != null && next.component != null) {
                val name = next.component!!.className
                if (runCatching { Class.forName(name) }.isFailure) {
                    println("Opens $name, which is not in the build yet (build/excluded-sources.txt)")
                    break
                }
                if (!activity.isFinishing) stack.add(activity to next)
                activity = launch(next)
                continue
            }
            if (activity.isFinishing && stack.isNotEmpty()) {
                val (below, started) = stack.removeAt(stack.size - 1)
                runCatching { shadowOf(below).receiveResult(started, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) }
                activity = below
                continue
            }
            Thread.sleep(100)
            if (System.currentTimeMillis() > until - 13_000 && !activity.isFinishing) break
        }
        idle()
        return activity
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
