/*
 * Uses ProfileScreens helpers to seed members, log in and open screens. One test shows another
 * member's profile with her preferences and files a report that lands in ProfileArea.REPORTS. One
 * opens a profile for an id with no account and checks that block and report start nothing. One
 * picks two gallery images through the gallery and album screens and saves them as background
 * images.
 */
package kr.co.weltalio.amasia.common.profile

import android.Manifest
import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.profile.ProfileScreens
import backend.BackendStandIn
import backend.ProfileArea
import com.honey.yeobo.R
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 28 (another member's profile, with a report) and job 31 (my background images from the gallery). */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest : ProfileScreens() {

    @Test
    fun anotherMembersProfileShowsHerAndAReportReachesTheServer() {
        member("mina", "Mina", "M")
        member("nina", "Nina", "F").preferences = "[\"friend\",\"kind\"]"
        logIn("mina")
        val profile = open(ProfileActivity::class.java, "INTENT_PROFILE_ACTIVITY" to "nina")
        until { "Nina" in texts(profile.window.decorView) }
        // Preferences stored as friend and kind appear capitalised as Friend and Kind within a
        // single text.
        assertTrue(texts(profile.window.decorView).any { "Friend" in it && "Kind" in it })

        click(profile, R.id.profile_report_btn)
        val report = next(profile)
        click(report, R.id.radioBtn01)
        click(report, R.id.reportBtn)
        until { ProfileArea.REPORTS.isNotEmpty() }
        assertEquals("nina", ProfileArea.REPORTS[0]["reportedUserId"])
        assertEquals("mina", ProfileArea.REPORTS[0]["userId"])
    }

    @Test
    fun blockAndReportWaitForAProfileThatLoads() {
        member("mina", "Mina", "M")
        logIn("mina")
        val profile = open(ProfileActivity::class.java, "INTENT_PROFILE_ACTIVITY" to "nobody")
        settle()
        click(profile, R.id.profile_block_btn)
        click(profile, R.id.profile_report_btn)
        assertEquals(null, started(profile))
    }

    @Test
    fun backgroundImagesPickedInTheGalleryAreUploadedAndSaved() {
        member("mina", "Mina", "M")
        logIn("mina")
        // The gallery reads the device's images, so the media permission is granted before the
        // change screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val change = open(ProfileBackgroundImageChangeActivity::class.java)
        click(change, R.id.plus_btn)
        val gallery = next(change)
        row(gallery, 0)
        val album = next(gallery)
        row(album, 0)
        row(album, 1)
        click(album, R.id.send)
        // Results are handed back innermost first: the album to the gallery, then the gallery to
        // the change screen.
        returnTo(gallery, album)
        returnTo(change, gallery)
        click(change, R.id.rightTextBtn)
        until { "files" in BackendStandIn.account("mina").bgImages }
        // bgImages holds a JSON array, and its length of 2 shows both picked rows were saved.
        assertEquals(2, JSONArray(BackendStandIn.account("mina").bgImages).length())
    }

    /**
     * Clicks the row at adapter position n, which must already be bound since its view holder is
     * asserted non-null, then lets pending work run.
     */
    private fun row(activity: Activity, n: Int) {
        activity.findViewById<RecyclerView>(R.id.recyclerview).findViewHolderForAdapterPosition(n)!!.itemView.performClick()
        idle()
    }
}
