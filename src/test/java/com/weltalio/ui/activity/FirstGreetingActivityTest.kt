package com.weltalio.ui.activity

import android.app.Activity
import android.Manifest
import android.media.MediaPlayer
import android.view.View
import app.HostMicrophone
import app.HostSpeaker
import app.profile.ProfileScreens
import backend.BackendStandIn
import backend.HomeArea
import com.honey.yeobo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

/** Job 32: my greeting, its text and a voice recorded with the host's microphone, saved at the server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostMicrophone::class, HostSpeaker::class])
class FirstGreetingActivityTest : ProfileScreens() {

    /** The member, logged in, on the greeting screen (the microphone allowed). */
    private fun greetingScreenOf(id: String, nickname: String, gender: String): Activity {
        member(id, nickname, gender)
        logIn(id)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        return open(FirstGreetingActivity::class.java).also { settle() }
    }

    /** Records a second of voice and keeps it on the screen. */
    private fun record(greeting: Activity) {
        click(greeting, R.id.record_view)
        click(greeting, R.id.playBtn)
        Thread.sleep(1200)
        click(greeting, R.id.playBtn)
        click(greeting, R.id.submitBtn)
        until { greeting.findViewById<View>(R.id.voice_play_view).visibility == View.VISIBLE }
    }

    /** Records a second of voice, saves it on the screen, and confirms. */
    private fun recordAndSave(greeting: Activity) {
        record(greeting)
        click(greeting, R.id.rightTextBtn)
        until { greeting.isFinishing }
    }

    @Test
    fun greetingTextAndRecordedVoiceAreSaved() {
        val greeting = greetingScreenOf("nina", "Nina", "F")
        greeting.findViewById<android.widget.EditText>(R.id.myinfo_change_first_msg_edit).setText("Hello from Nina")
        recordAndSave(greeting)
        val saved = BackendStandIn.account("nina").greetingMessage
        assertTrue(saved, "Hello from Nina" in saved && ".m4a" in saved)
    }

    @Test
    fun aSavedTextGreetingOpensAsItsText() {
        member("nina", "Nina", "F")
        HomeArea.greeting("nina", "Hello from Nina")
        logIn("nina")
        val greeting = open(FirstGreetingActivity::class.java).also { settle() }
        assertEquals("Hello from Nina", greeting.findViewById<android.widget.EditText>(R.id.myinfo_change_first_msg_edit).text.toString())
    }

    @Test
    fun aPlayingVoiceIsReleasedWhenTheScreenCloses() {
        val greeting = greetingScreenOf("nina", "Nina", "F")
        record(greeting)
        click(greeting, R.id.voice_play_view)
        val field = FirstGreetingActivity::class.java.getDeclaredField("player").apply { isAccessible = true }
        lateinit var player: MediaPlayer
        until { (field.get(greeting) as MediaPlayer?)?.takeIf { it.isPlaying }?.also { player = it } != null }
        closeScreens()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    /** Job 22: a man's greeting (reached from the home's first message) is his voice alone; the text area is for women. */
    @Test
    fun aMansGreetingIsHisVoiceWithoutText() {
        val greeting = greetingScreenOf("tom", "Tom", "M")
        assertEquals(View.GONE, greeting.findViewById<View>(R.id.textGreetingArea).visibility)
        recordAndSave(greeting)
        val saved = org.json.JSONObject(BackendStandIn.account("tom").greetingMessage)
        assertTrue(saved.toString(), saved.getString("text").isEmpty() && ".m4a" in saved.getString("voice"))
    }
}
