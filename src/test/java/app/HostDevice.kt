package app

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.Parcel
import android.graphics.Color
import android.provider.Settings
import app.pref.AppPrefs
import backend.BackendStandIn
import com.weltalio.network.service.HelloService
import kr.co.weltalio.amasia.network.ApiClient
import com.google.firebase.messaging.FirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/**
 * The host's part, for the tests and the start command: the device gets an ANDROID_ID (Robolectric's
 * host starts without one), and the app's server settings point at the backend stand-in, started
 * afresh on a free loopback port.
 */
object HostDevice {

    fun pointAtStandIn(): AppPrefs {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "host-device")
        BackendStandIn.start(0)
        BackendStandIn.reset()
        HelloService.baseUrl = BackendStandIn.baseUrl()
        ApiClient.baseUrl = BackendStandIn.baseUrl()
        return AppPrefs(app).apply {
            baseUrl = BackendStandIn.baseUrl()
            oldBaseUrl = BackendStandIn.baseUrl()
            chatServer = BackendStandIn.baseUrl()
        }
    }

    /**
     * Another member, as that person's own sign-up would have left them at the stand-in: an account
     * with a profile photo (a small image in a colour of their own, uploaded to the stand-in).
     */
    fun addMember(id: String, password: String, nickname: String, gender: String): BackendStandIn.Account {
        val photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.HSVToColor(floatArrayOf((id.hashCode() and 0xff) * 360f / 256, 0.5f, 0.8f)))
        val png = java.io.ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return BackendStandIn.addAccount(id, BackendStandIn.sha256(password), nickname, gender).apply {
            imageUrl = BackendStandIn.storeFile("$id.png", png.toByteArray())
        }
    }

    /**
     * A notice on the main screen that opens link when its image is tapped, for every member as
     * the admin tool would post it (gender as the app reads it: "M", else "F").
     */
    fun addNotice(link: String) {
        val image = Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(255, 183, 77)) }
        val png = java.io.ByteArrayOutputStream().also { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val url = BackendStandIn.storeFile("notice.png", png.toByteArray())
        BackendStandIn.accounts().map { (if (it.gender == "M") "M" else "F") to it.country }.distinct().forEach { (gender, country) ->
            BackendStandIn.addPopup(gender, country, "main", "Notice", url, link)
        }
    }

    /**
     * Firebase Cloud Messaging's part: a data message with these fields reaches the app's messaging
     * service (the one its manifest registers for MESSAGING_EVENT), on a worker thread, as FCM's
     * client hands it over.
     */
    fun push(data: Map<String, String>) =
        toMessagingService(Intent("com.google.android.c2dm.intent.RECEIVE").apply { data.forEach { (k, v) -> putExtra(k, v) } })

    /** FCM issues the app a new registration token. */
    fun newToken(token: String) =
        toMessagingService(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token))

    @Suppress("UNCHECKED_CAST")
    private fun toMessagingService(intent: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val name = app.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0
        ).single().serviceInfo.name
        val service = Robolectric.buildService(Class.forName(name) as Class<Service>).create().get()
        thread { (service as FirebaseMessagingService).handleIntent(intent) }.join()
    }

    /**
     * The intent that tapping the last posted notification starts. It reaches the activity through
     * a Parcel, as it does when the system starts the activity from another process.
     */
    fun tapNotification(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.lastOrNull() ?: return null
        val parcel = Parcel.obtain()
        parcel.writeParcelable(shadowOf(posted.contentIntent).savedIntent, 0)
        parcel.setDataPosition(0)
        return parcel.readParcelable<Intent>(Intent::class.java.classLoader, Intent::class.java)!!
            .apply { setExtrasClassLoader(app.classLoader); parcel.recycle() }
    }
}
