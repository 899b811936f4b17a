/*
 * Checks the order and shape of the rows the my-info tab use case builds for a signed-in female
 * user. The setup logs "mina" in through the application's LoginUseCase and asserts the log-in, so
 * the tab is built for a session that really exists. The test then runs MyInfoTabUseCase over the
 * component's userRepository and inspects the row types in the returned list.
 */
package app.usecase

import app.HostDevice
import account.auth.ProfileImageViewModel2
import backend.BackendStandIn
import com.weltalio.GlobalApplication
import com.weltalio.model.myinfo.MyInfoBottomFemale
import com.weltalio.model.myinfo.MyInfoFooter
import com.weltalio.model.myinfo.MyInfoMenu
import com.weltalio.model.myinfo.MyInfoProfile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The my-info tab's rows, built from the signed-in user's my info on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyInfoTabUseCaseTest {

    @Before
    fun signIn() {
        HostDevice.pointAtStandIn()
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "female")
        val login = GlobalApplication.instance().appComponent.loginUseCase()
        // Asserting here means a refused log-in stops the test in setup, rather than showing up
        // later as a failed tab load.
        assertEquals(Result.Success(true), runBlocking {
            login.login(LoginUseCase.Request("mina", "secret1", LoginUseCase.LoginType.HARD))
        })
    }

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun femaleRowsArePaddedToWholeMenuRowsAndEndWithTheFooter() {
        val useCase = MyInfoTabUseCase(GlobalApplication.instance().appComponent.userRepository())

        // forcedRefresh is true, so the rows come from the backend's current my info.
        val result = runBlocking { useCase.execute(MyInfoTabUseCase.Request(forcedRefresh = true)) }
        // The message prints the whole Result, so a failure shows its cause.
        assertTrue("$result", result is Result.Success)
        val rows = (result as Result.Success).success.list

        assertTrue(rows.first() is MyInfoProfile)
        assertTrue(rows[1] is MyInfoBottomFemale)
        val menus = rows.filterIsInstance<MyInfoMenu>()
        // There are at least five menu rows, and their count is a multiple of three: five menus,
        // for example, must be padded to six.
        assertTrue(menus.size >= 5)
        assertEquals(0, menus.size % 3)
        assertTrue(rows.last() is MyInfoFooter)
    }

}
