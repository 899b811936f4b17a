package app

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.AlbumArea
import app.pref.UserPrefs
import backend.BackendStandIn
import io.hackle.android.HackleApp
import com.google.android.material.tabs.TabLayout
import kr.co.weltalio.amasia.main.MainActivity
import kr.co.weltalio.amasia.util.AmasiaPreferences
import kr.co.weltalio.amasia.util.SHA256
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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
 * -Dkeep=file keeps the stand-in's accounts in that file from one run to the next (and the publishers' subscriptions
 * and posts in feeds-file beside it);
 * -Daccount=id:password[:e-mail or phone],... creates those accounts on the stand-in, -Dmembers=id:password:nickname:M|F,...
 * other members; -Dset=id.field=value,... sets a field of a stand-in account (pins, an admin's flags);
 * -Dalbums, -Dsubscriptions, -Dposts: what other members' own apps did before this run; -Dnotice=link a
 * main-screen notice that opens link; -DsavedLogin=id:password leaves the credentials that an earlier
 * log-in on this device saved; -Dactivity=full.ClassName starts that activity instead (after the saved
 * log-in, from the main screen, when there is one); -Dextras=key=value,... adds string extras;
 * -Dstandin=Area.method:arg:...;... makes those stand-in calls (what members and the operator do, e.g.
 * HomeArea.greeting:nina:Hello); -Dsteps=...;... acts on the screen that shows (its showing dialog
 * first), as a person would: click:idName (or a path parentId/childId; click:idName=N: the Nth view with that id, from 0), text:Label (clicks what shows
 * that text, or that row of a list), type:idName=text, seek:idName=N (moves a seek bar to N), item:listId=N and longitem:listId=N (row N of a list, or entry N of a spinner),
 * code:idName=address (types the last code that the stand-in's mail and SMS gateway sent to that
 * address, as its owner reads it), realname:phone (the identity service's page confirms that phone),
 * pick:N (the host's gallery holds N photos from then on), tab:N (selects tab N), scroll:listId=N
 * (brings row N into view), back, wait:ms, idle:ms (lets that much time pass on the app's clock, so its
 * timers run), peer:otherId=text (that member's app sends the logged-in user a chat message through the
 * chat server), peerphoto:otherId and peervoice:otherId (a self-destructing photo or second of voice, the same way), elsewhere (the logged-in account logs in on another device), suspend:days=reason (the
 * operator suspends it), drag:idName=idName (a finger drags the one onto the other, a little past its middle; idName#N names row N of a list), push:key=value,... (Firebase Cloud Messaging delivers a data message with
 * those fields), notification (taps the last notification posted), bridge:method=argument or bridge:method (the showing
 * web page's script calls the app's bridge). -Dlang=ko gives the device that language. The host's
 * gallery, camera and microphone answer the app (HostApps.kt), and the user allows what it asks.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [HostMicrophone::class, HostSpeaker::class])
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        HostDevice.pointAtStandIn()
        HostDevice.startChatServers()
        val kept = System.getProperty("keep")?.let { java.nio.file.Paths.get(it) }?.also { BackendStandIn.loadAccounts(it) }
        val keptFeeds = kept?.resolveSibling("feeds-${kept.fileName}")?.also { AlbumArea.load(it) } // subscriptions, posts and their files
        System.getProperty("account")?.split(",")?.map { it.split(":") }?.forEach { a ->
            BackendStandIn.addAccount(a[0], BackendStandIn.sha256(a[1]), a[0], "M")
                .apply { a.getOrNull(2)?.let { if ("@" in it) email = it else phone = it } }
        }
        System.getProperty("members")?.split(",")?.map { it.split(":") }?.filter { it.size >= 4 }?.forEach {
            HostDevice.addMember(it[0], it[1], it[2], it[3])
        }
        System.getProperty("notice")?.let { HostDevice.addNotice(it) }
        System.getProperty("standin")?.split(";")?.map { it.split(":") }?.forEach { call ->
            Class.forName("backend." + call[0].substringBefore(".")).methods.first { it.name == call[0].substringAfter(".") }
                .invoke(null, *call.drop(1).toTypedArray())
        }
        System.getProperty("lang")?.let { java.util.Locale.setDefault(java.util.Locale(it)) }
        System.getProperty("set")?.split(",")?.filter { "=" in it }?.forEach { entry ->
            val (id, name) = entry.substringBefore("=").split(".")
            val field = BackendStandIn.Account::class.java.getField(name)
            val value = entry.substringAfter("=")
            field.set(BackendStandIn.account(id), when (field.type) {
                Int::class.javaPrimitiveType -> value.toInt()
                Boolean::class.javaPrimitiveType -> value.toBoolean()
                else -> value
            })
        }
        // What other members' own apps did before this run: albums, subscriptions, posts.
        System.getProperty("albums")?.split(",")?.map { it.split(":") }?.forEach { (owner, title, price, photos) ->
            HostDevice.addAlbum(owner, title, price.toInt(), photos.toInt())
        }
        System.getProperty("subscriptions")?.split(",")?.map { it.split(":") }?.forEach { (subscriber, publisher, days) ->
            AlbumArea.subscribe(subscriber, publisher, days.toInt())
        }
        System.getProperty("posts")?.split(",")?.forEach { AlbumArea.post(BackendStandIn.account(it.substringBefore(":")), "text", it.substringAfter(":")) }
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
        val afterLogIn = !name.isNullOrEmpty() && System.getProperty("savedLogin") != null
        var activity = follow(launch(if (afterLogIn) app.packageManager.getLaunchIntentForPackage(app.packageName)!! else intent))
        if (afterLogIn) {
            // Logged in first, then opened from the main screen, as the app's own starter would.
            val until = System.currentTimeMillis() + 20_000
            while (activity !is MainActivity && System.currentTimeMillis() < until) activity = follow(activity)
            activity.startActivity(intent)
            activity = follow(activity)
        }
        HostDevice.trapExit()
        try { System.getProperty("steps")?.split(";")?.filter { it.isNotBlank() }?.forEach { step ->
            val verb = step.substringBefore(":")
            val arg = step.substringAfter(":")
            val roots = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView } +
                activity.window.decorView
            fun view(path: String) = path.split("/").fold(roots) { found, name -> // name#N: row N of that list
                listOf(found.firstNotNullOf { onScreen(it, id(activity, name.substringBefore("#"))) }.let { v ->
                    if ("#" in name) (v as RecyclerView).findViewHolderForAdapterPosition(name.substringAfter("#").toInt())!!.itemView else v }) }[0]
            when (verb) {
                "click" -> if ("=" !in arg) clickable(view(arg)).let { v -> generateSequence(v) { it.parent as? View }.firstOrNull(View::isClickable) ?: v }.performClick() // a finger on it taps what holds it
                    else roots.flatMap { withId(it, id(activity, arg.substringBefore("="))) }[arg.substringAfter("=").toInt()].performClick()
                "text" -> roots.firstNotNullOf { withText(it, arg) }.let { generateSequence(it) { v -> v.parent as? View } }
                    .zipWithNext().first { (v, parent) -> v.isClickable || parent is AdapterView<*> }.let { (v, parent) ->
                        if (v.isClickable) v.performClick() else (parent as AdapterView<*>).run { performItemClick(v, getPositionForView(v), 0) } }
                "type" -> (view(arg.substringBefore("=")) as TextView).text = arg.substringAfter("=")
                "seek" -> (view(arg.substringBefore("=")) as SeekBar).progress = arg.substringAfter("=").toInt()
                "code" -> (view(arg.substringBefore("=")) as TextView).text = BackendStandIn.lastCode(arg.substringAfter("="))
                "item", "longitem" -> row(view(arg.substringBefore("=")), arg.substringAfter("=").toInt(), verb == "longitem")
                "realname" -> realNameCheck(activity, arg)
                "drag" -> drag(view(arg.substringBefore("=")), view(arg.substringAfter("=")))
                "scroll" -> (view(arg.substringBefore("=")) as RecyclerView).scrollToPosition(arg.substringAfter("=").toInt())
                "pick" -> galleryCount = arg.toInt()
                "tab" -> { // the page slides in at once, then the tab shows it selected
                    roots.firstNotNullOfOrNull { find(it, ViewPager::class.java) }?.setCurrentItem(arg.toInt(), false)
                    roots.firstNotNullOf { find(it, TabLayout::class.java) }.getTabAt(arg.toInt())!!.select()
                }
                "back" -> @Suppress("DEPRECATION") activity.onBackPressed()
                "wait" -> Thread.sleep(arg.toLong())
                "idle" -> ShadowLooper.idleMainLooper(arg.toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
                "peer" -> HostDevice.peerSends(arg.substringBefore("="), UserPrefs(app).userId, arg.substringAfter("="))
                "peerphoto" -> HostDevice.peerSendsPhoto(arg, UserPrefs(app).userId)
                "peervoice" -> HostDevice.peerSendsVoice(arg, UserPrefs(app).userId)
                "elsewhere" -> HostDevice.logInElsewhere(UserPrefs(app).userId)
                "suspend" -> BackendStandIn.suspend(UserPrefs(app).userId, arg.substringBefore("=").toInt(), arg.substringAfter("="), "")
                "push" -> HostDevice.push(arg.split(",").associate { it.substringBefore("=") to it.substringAfter("=") })
                "bridge" -> webBridge(activity).let { page -> if ("=" !in arg) page.javaClass.getMethod(arg).invoke(page)
                    else page.javaClass.getMethod(arg.substringBefore("="), String::class.java).invoke(page, arg.substringAfter("=")) }
                "notification" -> HostDevice.tapNotification()?.let { tap ->
                    if (tap.component!!.className == activity.javaClass.name) Instrumentation().callActivityOnNewIntent(activity, tap)
                    else activity = launch(tap).also { stack.add(activity to tap) }
                }
            }
            activity = follow(activity)
        } } catch (exit: HostDevice.ProcessExit) {
            println("The app ended its process (exit status ${exit.status})")
        } finally {
            System.setSecurityManager(null)
        }
        println("Showing: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  text: $it") }
        find(activity.window.decorView, WebView::class.java)?.let { println("  web view's last load: ${shadowOf(it).lastLoadedUrl}") }
        showingDialog()?.let { dialog ->
            texts(dialog.window!!.decorView).forEach { println("  dialog text: $it") }
        }
        println("Analytics events (Hackle): ${HackleApp.trackedEvents.joinToString { it.key }}")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen-${activity.javaClass.simpleName}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        kept?.let { BackendStandIn.saveAccounts(it) }
        keptFeeds?.let { AlbumArea.save(it) }
        BackendStandIn.stop()
    }

    /** A finger presses on one view, moves onto the other one and lets go there. */
    private fun drag(from: View, to: View) {
        fun center(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { floatArrayOf(it[0] + v.width / 2f, it[1] + v.height / 2f) }
        val (x0, y0) = center(from).let { it[0] to it[1] }
        val (x1, y1) = center(to).let { it[0] to it[1] }
        val start = android.os.SystemClock.uptimeMillis()
        (0..11).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val f = i.coerceAtMost(10) / 9f // past the middle: a dragged row takes the other's place only once its edge passes the other's
            from.rootView.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 50L, action, x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, 0))
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        }
    }

    private fun withId(view: View, id: Int): List<View> =
        (if (view.id == id) listOf(view) else emptyList()) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { withId(group.getChildAt(it), id) } } ?: emptyList())

    /** The object that the showing web view hands to its pages' scripts (addJavascriptInterface). */
    private fun webBridge(activity: Activity): Any {
        fun find(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        return shadowOf(find(activity.window.decorView)!!).getJavascriptInterface("WTNCall")
    }

    /**
     * Lets the main thread run as the clock moves on by a few frames. Frames wait for the clock
     * (ShadowChoreographer paused), so an animation that repeats without end (the home screen's
     * check-in card) runs a few frames a step instead of holding the main thread for ever.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /** The view with the id that shows on the screen (not one on a page beside it or scrolled away). */
    private fun onScreen(view: View, id: Int): View? = if (view.id == id && view.getGlobalVisibleRect(Rect())) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { onScreen(group.getChildAt(it), id) } }

    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    private fun showingDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    private fun withText(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /** The view itself when it takes clicks, else its first descendant that does (a finger on it hits that). */
    private fun clickable(view: View): View = if (view.isClickable || view !is ViewGroup) view
        else (0 until view.childCount).map { clickable(view.getChildAt(it)) }.firstOrNull { it.isClickable } ?: view

    /** Clicks (or long-presses) row N of a RecyclerView or an AdapterView, or picks entry N of a spinner, as a finger on it would. */
    private fun row(list: View, n: Int, long: Boolean) {
        if (list is RecyclerView) {
            list.scrollToPosition(n)
            idle()
            val row = list.findViewHolderForAdapterPosition(n)!!.itemView
            if (long) row.performLongClick() else row.performClick()
        } else if (list is Spinner) {
            list.setSelection(n)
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
            .setup().visible().also { controllers[it.get()] = it }.get()

    private val controllers = HashMap<Activity, ActivityController<*>>()

    private val asked = HashSet<Any>()

    /** The activities below the showing one, each with the intent that started the one above it. */
    private val stack = ArrayList<Pair<Activity, Intent>>()

    /**
     * Waits for background work, and opens each activity that the showing one starts (the one below
     * stops); when the showing one finishes, the one below it starts again, gets its result and resumes.
     */
    private fun follow(start: Activity): Activity {
        var activity = start
        val since = System.currentTimeMillis()
        val until = since + 30_000
        while (System.currentTimeMillis() < until) {
            idle()
            val next = shadowOf(activity).nextStartedActivity
            shadowOf(activity).lastRequestedPermission?.takeIf { asked.add(it) }?.let { // the user allows what is asked
                shadowOf(activity.application).grantPermissions(*it.requestedPermissions)
                // As the system answers: this also ends the request, so that the activity may ask again.
                Activity::class.java.getDeclaredMethod("dispatchRequestPermissionsResult", Int::class.java, Intent::class.java)
                    .apply { isAccessible = true }.invoke(activity, it.requestCode, Intent()
                        .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, it.requestedPermissions)
                        .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(it.requestedPermissions.size)))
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
                if (!activity.isFinishing) stack.add(activity to next).also { controllers[activity]?.pause()?.stop() }
                activity = launch(next)
                continue
            }
            if (activity.isFinishing && stack.isNotEmpty()) {
                val (below, started) = stack.removeAt(stack.size - 1)
                controllers[below]?.restart()
                runCatching { shadowOf(below).receiveResult(started, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) }
                controllers[below]?.resume()
                activity = below
                continue
            }
            Thread.sleep(100)
            // Done when the stand-in has been quiet for a while (the app waits for no answer).
            if (System.currentTimeMillis() > maxOf(since, BackendStandIn.lastAnswerAt) + 4_000 && !activity.isFinishing) break
        }
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) // a frame: a sliding drawer settles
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
