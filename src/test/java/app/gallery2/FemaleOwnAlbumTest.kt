/*
 * Covers buying another member's special album with pins through FragmentContextActivity screens.
 * Setup adds a seller with celebrity set and one album priced 5000 with 3 photos. It also adds a
 * buyer with realAuth set and logs the buyer in through the app's login use case. Each test sets
 * the buyer's pins and then opens the seller's album list. Clicking a locked row opens a purchase
 * dialog whose ok button buys the album; once bought, the same click starts the photo viewer.
 */
package app.gallery2

import app.HostDevice.texts
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.HostDevice
import app.usecase.LoginUseCase
import backend.BackendStandIn
import com.honey.yeobo.R
import com.weltalio.GlobalApplication
import com.weltalio.model.ImageDetail
import com.weltalio.ui.activity.FragmentContextActivity
import com.weltalio.ui.activity.FragmentContextActivity.FragmentType
import kotlinx.coroutines.runBlocking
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

/** Job 55: a member likes and buys another member's special album with pins, views it and finds it among the bought ones. */
@RunWith(RobolectricTestRunner::class)
class FemaleOwnAlbumTest {

    /**
     * Kept so the tests can set the buyer's pins before a purchase and read them after.
     */
    private lateinit var bob: BackendStandIn.Account

    @Before
    fun logIn() {
        HostDevice.pointAtStandIn()
        HostDevice.addMember("nina", "pw1", "Nina", "F").celebrity = true
        HostDevice.addAlbum("nina", "Summer", 5000, 3)
        bob = HostDevice.addMember("bob", "pw2", "Bob", "M").apply { realAuth = true }
        runBlocking {
            // Runs the app's own login, blocking until it returns, so the screens opened later act
            // for this member.
            GlobalApplication.instance().appComponent.loginUseCase()
                .login(LoginUseCase.Request("bob", "pw2", LoginUseCase.LoginType.HARD))
        }
    }

    @After
    fun stop() = BackendStandIn.stop()

    /** Her albums, opened as her profile's special album button opens them. */
    private fun ninasAlbums(): Activity = open(FragmentType.스페셜앨범_리스트, Bundle().apply {
        putString("userId", "nina")
        putString("userNickname", "Nina")
    })

    /**
     * Builds the intent FragmentContextActivity reads: the fragment type's name under "type" and
     * its arguments under "bundle".
     */
    private fun open(type: FragmentType, bundle: Bundle) = Robolectric.buildActivity(FragmentContextActivity::class.java,
        Intent().putExtra("type", type.name).putExtra("bundle", bundle)).setup().get()

    private fun until(condition: () -> Boolean) = assertTrue(HostDevice.until(20_000, condition))

    /**
     * The album is the list's first child, and this stays null until the list has loaded, which
     * the waits rely on.
     */
    private fun row(activity: Activity): View? = activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)

    private fun text(view: View?, id: Int) = view!!.findViewById<TextView>(id).text.toString()

    private fun buy(albums: Activity) {
        // On a locked row the click opens the purchase dialog, and okBtn confirms the purchase.
        row(albums)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okBtn).performClick()
    }

    @Test
    fun boughtAlbumOpensItsPhotosAndIsListedAmongTheBoughtOnes() {
        // 6000 pins against the 5000 price, so a purchase should leave 1000.
        bob.pin = 6000
        val albums = ninasAlbums()
        until { row(albums) != null }
        assertEquals("Summer", text(row(albums), R.id.postDescription))
        assertEquals("5000P", text(row(albums), R.id.statusButton))

        row(albums)!!.findViewById<View>(R.id.likeButton).performClick()
        // One like from this member makes the count 1.
        until { text(row(albums), R.id.likeCount) == "1" }

        buy(albums)
        // The lock overlay going away is the sign that the purchase went through.
        until { row(albums)!!.findViewById<View>(R.id.lockOverlay).visibility == View.GONE }
        assertEquals(1000, bob.pin)

        // After the purchase, the same click starts the viewer instead of the dialog. Its bundle
        // carries the 3 photos the album was created with.
        row(albums)!!.performClick()
        val viewer = shadowOf(albums).nextStartedActivity
        assertEquals(FragmentType.ImageDetail.name, viewer.getStringExtra("type"))
        @Suppress("DEPRECATION")
        assertEquals(3, viewer.getBundleExtra("bundle")!!.getParcelable<ImageDetail>("imageDetail")!!.backgroundImageList!!.size)

        // The bought list takes an empty bundle and lists what the logged-in member bought.
        val bought = open(FragmentType.스페셜앨범_구매한리스트, Bundle())
        until { row(bought) != null }
        assertEquals("Summer", text(row(bought), R.id.postDescription))
    }

    @Test
    fun tooFewPinsAreRefusedAndTheAlbumStaysLocked() {
        // One pin short of the 5000 price.
        bob.pin = 4999
        val albums = ninasAlbums()
        until { row(albums) != null }
        buy(albums)
        // The app's not-enough-pins offer (free pins or the pin store) shows instead.
        until { ShadowDialog.getLatestDialog() !is PurchaseDialog }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(albums.getString(R.string.common_error_notenoughpin)))
        // A refused purchase leaves the pins at 4999 and the row still locked.
        assertEquals(4999, bob.pin)
        assertEquals(View.VISIBLE, row(albums)!!.findViewById<View>(R.id.lockOverlay).visibility)
    }
}
