/*
 * Checks the three sign-up start checks by calling their use cases with the app's own dependencies
 * against BackendStandIn, with no screen involved. Setup points the app at BackendStandIn, stores
 * the chat server address and adds one account. The duplicate checks collide with that account's
 * id and nickname.
 */
package app.device

import app.HostDevice
import account.state.UploadFailureException
import app.pref.AppPrefs
import app.usecase.BaseUseCase
import app.usecase.RestrictWordCheckUseCase
import app.usecase.Result
import app.usecase.UpdateAccountInfo
import backend.BackendStandIn
import com.weltalio.GlobalApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign-up start checks (device, duplicates, restricted words) through the app's wiring, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignupChecksTest {

    private lateinit var appPrefs: AppPrefs

    @Before
    fun pointAtStandIn() {
        appPrefs = HostDevice.pointAtStandIn().apply {
            // hello has stored the chat server before any sign-up screen shows.
            chatServer = BackendStandIn.baseUrl()
        }
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "female")
    }

    @After
    fun stop() = BackendStandIn.stop()

    private val component get() = GlobalApplication.instance().appComponent

    @Test
    fun newDeviceCanSignUp() {
        // None() is the empty request the device check takes. The result is Success(true) for a
        // device the backend has not seen.
        val result = runBlocking { CanUseDeviceUseCase(component.userApi()).execute(BaseUseCase.None()) }
        assertEquals(Result.Success(true), result)
    }

    @Test
    fun duplicateIdAndNicknameAreReported() {
        val check = UpdateAccountInfo(component.authRepository())
        // Each run blocks until the use case answers. The third request field is left empty in
        // every case here.
        fun run(id: String, nickname: String) = runBlocking { check.execute(UpdateAccountInfo.Request(id, nickname, "")) }

        // A taken id gives ProfileSkipped, a new id with a taken nickname gives ProfileCancelled,
        // and only a new id with a new nickname succeeds.
        assertEquals(Result.Fail(UploadFailureException.ProfileSkipped), run("mina", "Someone"))
        assertEquals(Result.Fail(UploadFailureException.ProfileCancelled), run("newbie", "Mina"))
        assertEquals(Result.Success(true), run("newbie", "Someone"))
    }

    @Test
    fun restrictedWordsComeFromTheServer() {
        // RESTRICT_WORDS is read through BackendStandIn directly, so adding to it makes the server
        // list this word for the use case below.
        BackendStandIn.RESTRICT_WORDS.add("spam")
        val check = RestrictWordCheckUseCase(component.userApi(), appPrefs)
        fun run(word: String) = runBlocking { check.execute(RestrictWordCheckUseCase.RestrictWordRequest(word)) }

        // Success(true) marks a name that holds a restricted word: myspamname contains spam, mina2
        // contains none.
        assertEquals(Result.Success(true), run("myspamname"))
        assertEquals(Result.Success(false), run("mina2"))
    }
}
