package account.auth

import android.provider.Settings
import app.pref.AppPrefs
import backend.BackendStandIn
import com.weltalio.GlobalApplication
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    @Before
    fun pointAtStandIn() {
        // The component's services read the device's ANDROID_ID and the saved base URLs.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "host-device")
        BackendStandIn.start(0)
        AppPrefs(RuntimeEnvironment.getApplication()).apply {
            baseUrl = BackendStandIn.baseUrl()
            oldBaseUrl = BackendStandIn.baseUrl()
        }
    }

    private fun viewModel(): LoginViewModel {
        val app = RuntimeEnvironment.getApplication() as GlobalApplication
        return app.appComponent.viewModelFactory.create(LoginViewModel::class.java)
    }

    @Test
    fun fieldsAreValidOnceNotBlank() {
        val model = viewModel()
        // Before any input, the id flag already reads false, not null.
        assertEquals(false, model.profileActions.idValidState.value)
        model.loginActions.setId("mina")
        // A password of only a space counts as blank, so its flag stays false while the id's turns
        // true.
        model.loginActions.setPassword(" ")
        assertEquals(true, model.profileActions.idValidState.value)
        assertEquals(false, model.profileActions.passwordValidState.value)
    }
}
