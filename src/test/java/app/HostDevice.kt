package app

import android.provider.Settings
import app.pref.AppPrefs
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
}
