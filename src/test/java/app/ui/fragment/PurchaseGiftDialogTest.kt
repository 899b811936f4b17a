package app.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.HostDevice
import app.usecase.LoginUseCase
import app.usecase.Result
import backend.BackendStandIn
import backend.StoreArea
import com.honey.yeobo.R
import com.weltalio.GlobalApplication
import com.weltalio.model.Gift
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The gift sheet of a chat room: the catalogue with the sender's pins, and the gift picked to send. */
@RunWith(RobolectricTestRunner::class)
class PurchaseGiftDialogTest {

    @Before
    fun signIn() {
        HostDevice.pointAtStandIn()
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "M")
        StoreArea.grant("mina", "iab", "300")
        StoreArea.gift("1", "Rose", "100")
        StoreArea.gift("2", "Ring", "1000")
        assertEquals(Result.Success(true), runBlocking {
            GlobalApplication.instance().appComponent.loginUseCase()
                .login(LoginUseCase.Request("mina", "secret1", LoginUseCase.LoginType.HARD))
        })
    }

    @After
    fun stop() = BackendStandIn.stop()

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    @Test
    fun thePickedGiftIsHandedOnAndItsPriceTakenFromThePins() {
        val picked = ArrayList<Gift>()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = PurchaseGiftDialog("mina_nina", "nina", object : PurchaseGiftDialog.GiftPurchaseListener {
            override fun onPurchase(gift: Gift) {
                picked += gift
            }
        })
        sheet.show(host.supportFragmentManager, null)
        ShadowLooper.idleMainLooper()
        val end = System.currentTimeMillis() + 10_000
        while ("1,000P" !in texts(sheet.requireView()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(texts(sheet.requireView()).containsAll(listOf("300P", "Rose", "100P", "Ring", "1,000P")))
        sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet.requireView().findViewById<View>(R.id.submitBtn).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("Rose"), picked.map { it.name })

        assertEquals(Result.Success(true), GlobalApplication.instance().appComponent.chatRepository().sendGift(picked[0].id))
        assertEquals(200, BackendStandIn.account("mina").pin)
    }
}
