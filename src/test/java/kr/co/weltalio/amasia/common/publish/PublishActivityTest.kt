/*
 * Logs Bob in against BackendStandIn before each test, with Nina as a publisher priced at 300 chat
 * pins and Bob holding 2000 pins, and fills GlobalUserPool from the publisher list. The subscribe
 * helper opens Nina's publish page, waits for the prices, taps a duration, confirms, and waits for
 * PublishInfoDialog. The tests then read pins from the BackendStandIn account and days left from
 * SubscriptionManager. The last test stops BackendStandIn midway to check the failure path.
 */
package kr.co.weltalio.amasia.common.publish

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.HostDevice
import app.usecase.LoginUseCase
import backend.BackendStandIn
import com.honey.yeobo.R
import com.weltalio.GlobalApplication
import kotlinx.coroutines.runBlocking
import kr.co.weltalio.amasia.model.GlobalUserPool
import kr.co.weltalio.amasia.network.ApiClient
import kr.co.weltalio.amasia.util.AMActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 56: a member subscribes to a publisher for 30 or 90 days with pins, and unsubscribes. */
@RunWith(RobolectricTestRunner::class)
class PublishActivityTest {

    /**
     * Kept so tests can read Bob's pin balance and subscriptions as BackendStandIn holds them
     * after each request.
     */
    private lateinit var bob: BackendStandIn.Account

    @Before
    fun logIn() {
        HostDevice.pointAtStandIn()
        HostDevice.addMember("nina", "pw1", "Nina", "F").apply { publisher = true; chatPin = 300 }
        bob = HostDevice.addMember("bob", "pw2", "Bob", "M").apply { pin = 2000 }
        runBlocking {
            GlobalApplication.instance().appComponent.loginUseCase()
                .login(LoginUseCase.Request("bob", "pw2", LoginUseCase.LoginType.HARD))
        }
        // As the publisher list on the following tab leaves them.
        GlobalUserPool.getInstance().putAll(ApiClient.api.getAllPublishers().execute().body()!!.data)
    }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Fails the test when the condition does not hold within HostDevice's 20_000 limit, instead of
     * carrying on.
     */
    private fun until(condition: () -> Boolean) = assertTrue(HostDevice.until(20_000, condition))

    /** Opens Nina's page and subscribes for the days on the button with that id; the subscription as the app then holds it. */
    private fun subscribe(button: Int): PublishActivity {
        val page = Robolectric.buildActivity(PublishActivity::class.java, Intent().putExtra("PUB_USER", "nina")).setup().get()
        // Waiting for the 30-day price text keeps the clicks from racing the page's load.
        until { page.findViewById<TextView>(R.id.days30textview).text.isNotEmpty() }
        page.findViewById<View>(button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.basic_dialog_right_btn).performClick()
        until { ShadowDialog.getLatestDialog() is PublishInfoDialog }
        return page
    }

    private fun daysLeft() = SubscriptionManager.getInstance().findSubscribe("nina").remainDaysInt

    @Test
    fun subscribingCostsThePriceAndUnsubscribingEndsIt() {
        val page = subscribe(R.id.days30)
        // A 30-day subscription at 300 pins takes Bob's 2000 down to 1700.
        assertEquals(1700, bob.pin)
        assertEquals(30, daysLeft())

        page.findViewById<View>(R.id.rightTextBtn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.basic_dialog_right_btn).performClick()
        until { !SubscriptionManager.getInstance().isSubscribed("nina") }
        assertFalse("nina" in bob.subscribed)
    }

    @Test
    fun ninetyDaysCostThreeThirtiesLessFifteenPercentAndAddToTheDaysLeft() {
        val page = subscribe(R.id.days90)
        // Three 30-day prices make 900 pins, and 15 percent less is 765, which matches both the
        // label and the balance 2000 - 765 = 1235.
        assertEquals("90 days · 765 pins", page.findViewById<TextView>(R.id.days90textview).text.toString())
        assertEquals(2000 - 765, bob.pin)
        assertEquals(90, daysLeft())

        subscribe(R.id.days30)
        // A second subscription adds its 30 days to the 90 still left, giving 120.
        assertEquals(120, daysLeft())
    }

    @Test
    fun aSubscriptionThatCannotReachTheServerEndsItsWaitAndSaysSo() {
        val page = Robolectric.buildActivity(PublishActivity::class.java, Intent().putExtra("PUB_USER", "nina")).setup().get()
        until { page.findViewById<TextView>(R.id.days30textview).text.isNotEmpty() }
        // Stopping BackendStandIn after the page has loaded makes only the subscribe request fail.
        BackendStandIn.stop()
        page.findViewById<View>(R.id.days30).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.basic_dialog_right_btn).performClick()
        until { ShadowToast.getTextOfLatestToast() == page.getString(R.string.network_error) }
        // Reads AMActivity's private progressDialog field by reflection; null means the wait
        // dialog was closed after the error.
        assertEquals(null, AMActivity::class.java.getDeclaredField("progressDialog").apply { isAccessible = true }.get(page))
    }
}
