/*
 * Tests the id-and-password log-in by taking LoginUseCase from the application's own component.
 * Before each test, the account "mina" with password "secret1" is registered on BackendStandIn,
 * and the backend is stopped after each test. Every test then calls the use case and checks either
 * the Result alone or the Result together with the session user in AppSession.
 */
package app.usecase

import app.HostDevice
import account.state.AccountBlockException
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
import session.AppSession

/** The log-in with id and password (HARD), through the app's own wiring, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginUseCaseTest {

    private lateinit var loginUseCase: LoginUseCase

    @Before
    fun pointAtStandIn() {
        HostDevice.pointAtStandIn()
        // The stored password is the SHA-256 of "secret1", so only that plain password matches.
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "female")
        loginUseCase = GlobalApplication.instance().appComponent.loginUseCase()
    }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Always logs in as "mina" with the HARD type. runBlocking makes each test wait for the
     * result.
     */
    private fun logIn(password: String) =
        runBlocking { loginUseCase.login(LoginUseCase.Request("mina", password, LoginUseCase.LoginType.HARD)) }

    @Test
    fun rightPasswordSignsIn() {
        val result = logIn("secret1")

        assertEquals(Result.Success(true), result)
        assertEquals("mina", AppSession.getInstance().user.userId)
    }

    @Test
    fun wrongPasswordIsRefused() {
        val result = logIn("secret2")

        assertEquals(Result.Fail(AccountBlockException.AccountBlockNone), result)
        // A refused log-in leaves no user in the session.
        assertEquals(null, AppSession.getInstance().user)
    }

    @Test
    fun suspensionIsLimitedUnder10000DaysAndUnlimitedFrom10000() {
        BackendStandIn.suspend("mina", 3, "Suspended", "for spam")
        // A three-day suspension fails with LimitedBlock and carries its day count, 3.
        val limited = (logIn("secret1") as Result.Fail).fail as AccountBlockException.LimitedBlock
        assertEquals(3, limited.suspendedModel.day)

        // The account is added again so the second suspension applies to a freshly registered
        // "mina". A 10000-day suspension must give UnlimitedBlock.
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "female")
        BackendStandIn.suspend("mina", 10000, "Suspended", "for good")
        assertTrue((logIn("secret1") as Result.Fail).fail is AccountBlockException.UnlimitedBlock)
    }
}
