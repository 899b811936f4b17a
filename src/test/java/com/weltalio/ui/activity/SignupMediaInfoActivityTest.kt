/*
 * Seeds AppSession's sign-up form as the earlier steps would leave it, then runs the media screen.
 * Photos from the gallery screen leave the next button in its Normal state. The voice screen
 * records with HostMicrophone shadowing the microphone, then submits and starts MainActivity. The
 * checks read the BackendStandIn account afterwards, parsing greetingMessage as JSON for the voice
 * URL and bgImages as a JSON array of stored photo paths.
 */
package com.weltalio.ui.activity

import android.Manifest
import app.HostMicrophone
import app.signup.SignupScreens
import backend.BackendStandIn
import backend.SignupArea
import com.honey.yeobo.R
import kr.co.weltalio.amasia.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import session.AppSession

/**
 * Job 13: after the real-name check and the preferences, the member adds photos from the gallery
 * and records a voice greeting; the recording screen signs them up with both, then the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostMicrophone::class])
class SignupMediaInfoActivityTest : SignupScreens() {

    @Test
    fun photosAndVoiceGoWithTheSignUp() {
        AppSession.get().signupUser.apply {
            userId = "sora01"; password = BackendStandIn.sha256("secret12!"); nickname = "Sora"; gender = "F"; age = "27"
            country = "KR"; province = "Seoul"; city = "Jongno"; phone = "01098765432"; preferences = "[\"friend\",\"kind\"]"
            realCheckCode = SignupArea.realNameChecked("01098765432"); deviceId = "host-device"
        }
        val media = Robolectric.buildActivity(SignupMediaInfoActivity::class.java).setup()
        click(media.get(), R.id.profile_holder)
        click(media.get(), R.id.basic_dialog_right_btn)
        val photos = next(media.get())
        answerHost(photos)
        until { photos.isFinishing }
        // The pause and resume cycle runs the screen's resume path after the gallery has closed,
        // before the next button's state is read.
        media.pause().resume()
        val nextButton = media.get().findViewById<com.weltalio.ui.common.DefaultButton>(R.id.next_btn)
        assertEquals(com.weltalio.ui.common.DefaultButton.ButtonState.Normal, nextButton.state)

        click(media.get(), R.id.record_view)
        val voice = next(media.get())
        shadowOf(voice.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        click(voice, R.id.playBtn)
        // This sleep is real time, so about 1.1 seconds of audio can pass through HostMicrophone
        // between the two playBtn clicks.
        Thread.sleep(1_100)
        click(voice, R.id.playBtn)
        click(voice, R.id.submitBtn)
        until { started(voice) != null }

        assertEquals(MainActivity::class.java.name, started(voice))
        val member = BackendStandIn.account("sora01")
        val greeting = com.google.gson.JsonParser.parseString(member.greetingMessage).asJsonObject["voice"].asJsonObject
        // A WAV file begins with the ASCII bytes RIFF, so this shows the uploaded greeting is a
        // recording and not an empty or text file.
        assertTrue(String(BackendStandIn.file(greeting["url"].asString)).startsWith("RIFF"))
        val photo = com.google.gson.JsonParser.parseString(member.bgImages).asJsonArray[0].asString
        assertTrue(BackendStandIn.file(photo)!!.isNotEmpty())
    }
}
