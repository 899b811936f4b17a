package app

import android.graphics.Bitmap
import android.graphics.Color
import android.provider.Settings
import app.pref.AppPrefs
import backend.AlbumArea
import backend.BackendStandIn
import com.weltalio.network.service.HelloService
import kr.co.weltalio.amasia.network.ApiClient
import org.robolectric.RuntimeEnvironment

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
    fun addMember(id: String, password: String, nickname: String, gender: String): BackendStandIn.Account =
        BackendStandIn.addAccount(id, BackendStandIn.sha256(password), nickname, gender).apply {
            imageUrl = photo(id, (id.hashCode() and 0xff) * 360f / 256)
        }

    /** A special album as the celebrity's own registration leaves it: her photos uploaded, then registered. */
    fun addAlbum(owner: String, title: String, price: Int, photos: Int) =
        AlbumArea.addAlbum(owner, title, price, (1..photos).map { photo("$owner-$title-$it", it * 360f / photos) })

    /** A small image in a colour of its own, uploaded to the stand-in; its URL. */
    private fun photo(name: String, hue: Float): String {
        val photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        photo.eraseColor(Color.HSVToColor(floatArrayOf(hue, 0.5f, 0.8f)))
        val png = java.io.ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return BackendStandIn.storeFile("$name.png", png.toByteArray())
    }
}
