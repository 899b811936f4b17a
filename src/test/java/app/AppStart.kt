package app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pref.UserPrefs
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
 * The start command (see README): starts the backend stand-in, the chat server and the AMQP broker
 * on free loopback ports and points the app's settings at them, starts the app as the host would, from the manifest's launcher intent,
 * follows the screens it opens, then prints the showing activity and its texts and saves a
 * screenshot under target/. Named so that surefire's default run skips it.
 *
 * -Dkeep=file keeps the stand-in's accounts in that file from one run to the next;
 * -Daccount=id:password[:e-mail or phone],... creates those accounts on the stand-in, -Dmembers=id:password:nickname:M|F,...
 * other members; -DsavedLogin=id:password leaves the credentials that an earlier log-in on this device
 * saved; -Dactivity=full.ClassName starts that activity instead; -Dextras=key=value,... adds string
 * extras; -Dstandin=Area.method:arg:...;... makes those stand-in calls (what members and the operator
 * do, e.g. HomeArea.greeting:nina:Hello); -Dsteps=...;... acts on the screen that shows (its showing dialog first), as a person would:
 * click:idName (or a path parentId/childId), text:Label (clicks what shows that text), type:idName=text, item:listId=N and
 * longitem:listId=N (row N of a list), code:idName=address (types the last code that the stand-in's
 * mail and SMS gateway sent to that address, as its owner reads it), realname:phone (the identity
 * service's page confirms that phone), back, wait:ms, idle:ms (lets that much time pass on the app's
 * clock, so its timers run), peer:otherId=text (that member's app sends the logged-in user a chat
 * message through the chat server), elsewhere (the logged-in account logs in on another device),
 * suspend:days=reason (the operator suspends it), drag:idName=idName (a finger drags the one onto the other); an idName#N
 * names row N of that list. -Dlang=ko gives the device that language. The host's
 * gallery, camera and microphone answer the app (HostApps.kt), and the user allows what it asks.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [HostMicrophone::class])
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        HostDevice.pointAtStandIn()
        HostDevice.startChatServers()
        val kept = System.getProperty("keep")?.let { java.nio.file.Paths.get(it) }?.also { BackendStandIn.loadAccounts(it) }
        System.getProperty("account")?.split(",")?.map { it.split(":") }?.forEach { a ->
            BackendStandIn.addAccount(a[0], BackendStandIn.sha256(a[1]), a[0], "M")
                .apply { a.getOrNull(2)?.let { if ("@" in it) email = it else phone = it } }
        }
        System.getProperty("members")?.split(",")?.map { it.split(":") }?.filter { it.size >= 4 }?.forEach {
            HostDevice.addMember(it[0], it[1], it[2], it[3])
        }
        System.getProperty("standin")?.split(";")?.map { it.split(":") }?.forEach { call ->
            Class.forName("backend." + call[0].substringBefore(".")).methods.first { it.name == call[0].substringAfter(".") }
                .invoke(null, *call.drop(1).toTypedArray())
        }
        System.getProperty("lang")?.let { java.util.Locale.setDefault(java.util.Locale(it)) }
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
        System.getProperty("steps")?.split(";")?.filter { it.isNotBlank() }?.forEach { step ->
            val verb = step.substringBefore(":")
            val arg = step.substringAfter(":")
            val roots = listOfNotNull(showingDialog()?.window?.decorView, activity.window.decorView)
            fun view(path: String) = path.split("/").fold(roots) { found, name -> // name#N: row N of that list
                listOf(found.firstNotNullOf { it.findViewById<View>(id(activity, name.substringBefore("#"))) }.let { v ->
                    if ("#" in name) (v as RecyclerView).findViewHolderForAdapterPosition(name.substringAfter("#").toInt())!!.itemView else v }) }[0]
            when (verb) {
                "click" -> view(arg).performClick()
                "text" -> roots.firstNotNullOf { withText(it, arg) }.let { generateSequence(it) { v -> v.parent as? View } }
                    .first { it.isClickable }.performClick()
                "type" -> (view(arg.substringBefore("=")) as TextView).text = arg.substringAfter("=")
                "code" -> (view(arg.substringBefore("=")) as TextView).text = BackendStandIn.lastCode(arg.substringAfter("="))
                "item", "longitem" -> row(view(arg.substringBefore("=")), arg.substringAfter("=").toInt(), verb == "longitem")
                "realname" -> realNameCheck(activity, arg)
                "drag" -> drag(view(arg.substringBefore("=")), view(arg.substringAfter("=")))
                "back" -> @Suppress("DEPRECATION") activity.onBackPressed()
                "wait" -> Thread.sleep(arg.toLong())
                "idle" -> ShadowLooper.idleMainLooper(arg.toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
                "peer" -> HostDevice.peerSends(arg.substringBefore("="), UserPrefs(app).userId, arg.substringAfter("="))
                "elsewhere" -> HostDevice.logInElsewhere(UserPrefs(app).userId)
                "suspend" -> BackendStandIn.suspend(UserPrefs(app).userId, arg.substringBefore("=").toInt(), arg.substringAfter("="), "")
            }
            activity = follow(activity)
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
        kept?.let { BackendStandIn.saveAccounts(it) }
        BackendStandIn.stop()
    }

    private fun showingDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun withText(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /** Clicks (or long-presses) row N of a RecyclerView or an AdapterView, as a finger on it would. */
    private fun row(list: View, n: Int, long: Boolean) {
        if (list is RecyclerView) {
            list.scrollToPosition(n)
            ShadowLooper.idleMainLooper()
            val row = list.findViewHolderForAdapterPosition(n)!!.itemView
            if (long) row.performLongClick() else row.performClick()
        } else if (list is AdapterView<*>) {
            val row = list.getChildAt(n - list.firstVisiblePosition)
            if (long) row.performLongClick() else list.performItemClick(row, n, list.getItemIdAtPosition(n))
        }
    }

    /** A finger presses on one view, moves onto the other one and lets go there. */
    private fun drag(from: View, to: View) {
        fun center(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { floatArrayOf(it[0] + v.width / 2f, it[1] + v.height / 2f) }
        val (x0, y0) = center(from).let { it[0] to it[1] }
        val (x1, y1) = center(to).let { it[0] to it[1] }
        val start = android.os.SystemClock.uptimeMillis()
        (0..11).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val f = i.coerceAtMost(10) / 10f
            from.rootView.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 50L, action, x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, 0))
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
    }

    private fun id(activity: Activity, name: String) =
        activity.resources.getIdentifier(name, "id", activity.packageName)

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().visible().also { controllers[it.get()] = it }.get()

    private val controllers = HashMap<Activity, org.robolectric.android.controller.ActivityController<Activity>>()

    private val asked = HashSet<Any>()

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
            ShadowLooper.idleMainLooper()
            val next = shadowOf(activity).nextStartedActivity
            shadowOf(activity).lastRequestedPermission?.takeIf { asked.add(it) }?.let { // the user allows what is asked
                shadowOf(activity.application).grantPermissions(*it.requestedPermissions)
                activity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size))
            }
            if (next != null && next.component == null) {
                hostAnswer(activity, next)?.let { shadowOf(activity).receiveResult(next, Activity.RESULT_OK, it) }
                continue
            }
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
                controllers[below]?.pause()?.resume() // it shows again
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
