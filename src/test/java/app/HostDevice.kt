package app

import android.graphics.Bitmap
import android.graphics.Color
import android.provider.Settings
import app.pref.AppPrefs
import backend.BackendStandIn
import com.weltalio.network.service.HelloService
import kr.co.weltalio.amasia.network.ApiClient
import org.robolectric.RuntimeEnvironment

/**
 * The host's part, for the tests and the start command: the device gets an ANDROID_ID (Robolectric's
 * host starts without one) and an uptime, and the app's server settings point at the backend stand-in, started
 * afresh on a free loopback port.
 */
object HostDevice {

    fun pointAtStandIn(): AppPrefs {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "host-device")
        // A phone's uptime clock counts from its boot, long before the app starts (Robolectric's starts near 0).
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofHours(1))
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
}
