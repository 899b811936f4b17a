/*
 * Drives the special-album screens for a celebrity member named "nina", who is logged in through
 * the application's LoginUseCase. registerWithSevenPhotos fills in the title and feeds seven JPEG
 * files back to the register screen as the photo picker's result. From there, one test submits the
 * album and follows it through the album list, and the other test removes a photo and expects the
 * submit to be held back. Screens are opened as FragmentContextActivity with the fragment type's
 * name in the "type" extra.
 */
package app.zalvodor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.HostDevice
import app.usecase.LoginUseCase
import backend.BackendStandIn
import com.honey.yeobo.R
import com.weltalio.GlobalApplication
import com.weltalio.ui.activity.FragmentContextActivity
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
import java.io.File

/** Job 54: a celebrity registers a special album from picked photos, then makes it private and deletes it. */
@RunWith(RobolectricTestRunner::class)
class ZalvoDorTest {

    @Before
    fun logIn() {
        HostDevice.pointAtStandIn()
        // The member is marked as a celebrity before the log-in, which is what the album screens
        // are used with.
        HostDevice.addMember("nina", "pw1", "Nina", "F").celebrity = true
        // The log-in result is not checked here. A refused log-in shows up later, as screens that
        // never reach the awaited state.
        runBlocking {
            GlobalApplication.instance().appComponent.loginUseCase()
                .login(LoginUseCase.Request("nina", "pw1", LoginUseCase.LoginType.HARD))
        }
    }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * setup() takes the activity through create, start and resume, so its views exist when the
     * method returns.
     */
    private fun open(type: FragmentContextActivity.FragmentType): Activity = Robolectric.buildActivity(
        FragmentContextActivity::class.java,
        Intent().putExtra("type", type.name)
    ).setup().get()

    /**
     * Fails the test if the condition does not hold within HostDevice.until's bound of 20_000.
     */
    private fun until(condition: () -> Boolean) = assertTrue(HostDevice.until(20_000, condition))

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recyclerView)

    /** The register screen, titled Summer, with seven picked photos. */
    private fun registerWithSevenPhotos(): Activity {
        val register = open(FragmentContextActivity.FragmentType.설정_스페셜앨범등록)
        register.findViewById<EditText>(R.id.titleEditText).setText("Summer")
        // Tapping the first cell of the image grid starts the photo picker, whose intent is
        // answered below.
        register.findViewById<RecyclerView>(R.id.imageRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Writes seven 8x8 JPEGs into the cache directory and turns them into file URIs. They are
        // collected in an ArrayList because putParcelableArrayListExtra takes one.
        val photos = ArrayList((1..7).map { i ->
            File(register.cacheDir, "p$i.jpg").apply {
                outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }.let(Uri::fromFile)
        })
        // Answers the picker intent that was just started with RESULT_OK and the photo list under
        // "intent_path", as if the user had picked them.
        shadowOf(register).receiveResult(shadowOf(register).nextStartedActivity, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("intent_path", photos))
        return register
    }

    @Test
    fun registeredAlbumIsListedThenMadePrivateAndDeleted() {
        val register = registerWithSevenPhotos()
        register.findViewById<View>(R.id.submitButton).performClick()
        // The register screen finishing means the album was accepted.
        until { register.isFinishing }

        val manage = open(FragmentContextActivity.FragmentType.설정_스페셜앨범목록)
        until { list(manage).childCount == 1 }
        assertEquals("Summer", list(manage).getChildAt(0).findViewById<TextView>(R.id.galleryTitle).text.toString())
        // The row counts all seven photos.
        assertEquals("7", list(manage).getChildAt(0).findViewById<TextView>(R.id.photoCount).text.toString())

        list(manage).getChildAt(0).findViewById<View>(R.id.statusButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_btn).performClick()
        // Confirming the status dialog clears the row's status image selection.
        until { !list(manage).getChildAt(0).findViewById<View>(R.id.statusImageView).isSelected }

        // The delete confirmation uses okBtn, while the status dialog above used ok_btn.
        list(manage).getChildAt(0).findViewById<View>(R.id.deleteButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.okBtn).performClick()
        until { list(manage).adapter!!.itemCount == 0 }
        // A freshly opened list shows its empty view, so the deletion holds on the backend and not
        // only in the first list's adapter.
        open(FragmentContextActivity.FragmentType.설정_스페셜앨범목록).let { again ->
            until { again.findViewById<View>(R.id.emptyTextView).visibility == View.VISIBLE }
        }
    }

    @Test
    fun anAlbumWithAPhotoRemovedBelowSevenIsNotSent() {
        val register = registerWithSevenPhotos()
        val grid = register.findViewById<RecyclerView>(R.id.imageRecyclerView)
        // Deleting the first photo leaves six.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deleteButton).performClick()
        register.findViewById<View>(R.id.submitButton).performClick()
        // This negative check waits through the whole 5_000 bound of HostDevice.until before it
        // passes.
        assertTrue("six photos are not sent", !HostDevice.until(5_000) { register.isFinishing })
    }
}
