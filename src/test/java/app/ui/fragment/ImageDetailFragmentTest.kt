package app.ui.fragment

import app.HostSpeaker
import app.profile.ProfileScreens
import backend.BackendStandIn
import backend.HomeArea
import com.honey.yeobo.R
import kr.co.weltalio.amasia.common.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 28: her voice greeting plays to its end (then the review asks), and her photo's viewer blocks her. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostSpeaker::class])
class ImageDetailFragmentTest : ProfileScreens() {

    @Test
    fun herVoicePlaysToTheEndAndHerPhotoViewerBlocksHer() {
        member("mina", "Mina", "M")
        member("nina", "Nina", "F")
        HomeArea.voice("nina", "1")
        logIn("mina")
        // The profile screen reads the member to show from this extra.
        val profile = open(ProfileActivity::class.java, "INTENT_PROFILE_ACTIVITY" to "nina")
        until { "Nina" in texts(profile.window.decorView) }

        click(profile, R.id.profile_voice_play_btn)
        // The review question is awaited as the sign that playback reached its end.
        until { "How did you like Nina's profile?" in dialogTexts() }

        click(profile, R.id.profile_imageview)
        // Clicking the photo started the viewer. next opens it from that intent.
        val viewer = next(profile)
        until { "1/1" in texts(viewer.window.decorView) }
        click(viewer, R.id.blockButton)
        // The right button of the dialog confirms the block.
        click(viewer, R.id.basic_dialog_right_btn)
        until { viewer.isFinishing }
        assertEquals(setOf("nina"), BackendStandIn.account("mina").blocked)
        assertTrue(toast()!!.startsWith("You blocked Nina"))
    }
}
