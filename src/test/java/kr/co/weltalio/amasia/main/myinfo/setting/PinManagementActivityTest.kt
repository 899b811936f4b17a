package kr.co.weltalio.amasia.main.myinfo.setting

import android.view.View
import android.widget.EditText
import app.HostDevice
import app.HostDevice.texts
import backend.BackendStandIn
import backend.StoreArea
import com.honey.yeobo.R
import kr.co.weltalio.amasia.main.myinfo.setting.managePinSub.ExchangeApplicationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The pin wallet of a member who earned pins, and an exchange of them to her accepted bank account. */
@RunWith(RobolectricTestRunner::class)
class PinManagementActivityTest {

    @Before
    fun signIn() {
        // The wallet total is 15,000: 12,000 from chat plus 3,000 from gift.
        HostDevice.logInToStore("nina", "secret2", "F", "chat" to 12000, "gift" to 3000)
        StoreArea.bank("nina", "Hana Bank", "Nina Kim", "123-456-789", "ACCEPT")
    }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Turns a boolean check into waitFor's non-null form; false maps to null, so the wait goes on.
     */
    private fun until(condition: () -> Boolean) = HostDevice.waitFor { condition().takeIf { it } }

    /** The wallet, then the exchange screen it opens, with the pins typed and the confirmation's OK pressed. */
    private fun applyForExchange(pins: String, beforeOk: () -> Unit = {}): ExchangeApplicationActivity {
        val wallet = Robolectric.buildActivity(PinManagementActivity::class.java).setup().get()
        until { "12,000P" in texts(wallet.window.decorView) }
        assertTrue(texts(wallet.window.decorView).containsAll(listOf("15,000P", "3,000P")))
        wallet.findViewById<View>(R.id.manage_pin_exchange_layout).performClick()
        // Built from the intent the wallet started, so it receives the wallet's extras.
        val exchange = Robolectric.buildActivity(ExchangeApplicationActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        assertTrue(texts(exchange.window.decorView).containsAll(listOf("Hana Bank", "Nina Kim", "123-456-789")))
        exchange.findViewById<EditText>(R.id.exchange_pin_edit).setText(pins)
        // Runs pending main-thread work, so the typed pins are handled before OK is pressed.
        ShadowLooper.idleMainLooper()
        exchange.findViewById<View>(R.id.exchange_ok_btn).performClick()
        beforeOk()
        // Presses the right button on the latest dialog, the confirmation.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.basic_dialog_right_btn).performClick()
        return exchange
    }

    @Test
    fun walletListsTheSavedPinsAndAnExchangeTakesItsPinsAndCharge() {
        val exchange = applyForExchange("6000")
        until { exchange.isFinishing }
        assertTrue(exchange.isFinishing)
        // 15,000 less the 6,000 exchanged and a 900 charge leaves 8,100.
        assertEquals(15000 - 6000 - 900, BackendStandIn.account("nina").pin)
    }

    @Test
    fun anExchangeThePinsNoLongerCoverIsRefusedByTheServer() {
        // Spends 10,000 pins on the server after the screen's check, leaving 5,000, which no
        // longer covers 6,000 and its charge.
        val exchange = applyForExchange("6000") { StoreArea.record("nina", "album", -10000, "album") }
        val refusal = "You do not have enough pins for this exchange."
        until { refusal in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        assertTrue(refusal in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        // The refused exchange takes nothing: 15,000 less the 10,000 spent is 5,000.
        assertEquals(5000, BackendStandIn.account("nina").pin)
        assertTrue(!exchange.isFinishing)
    }
}
