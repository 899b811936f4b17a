package kr.co.weltalio.amasia.ui

import android.widget.SeekBar
import android.widget.TextView
import app.HostDevice
import backend.BackendStandIn
import com.honey.yeobo.R
import com.weltalio.GlobalApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A female member sets the pins a chat with her costs, within the range the server allows. */
@RunWith(RobolectricTestRunner::class)
class MyPinSettingActivityTest {

    @Before
    fun signIn() {
        HostDevice.logInToStore("nina", "secret2", "F")
        // Fetches the member's info before any screen is built.
        GlobalApplication.instance().appComponent.userRepository().getMyInfo(true)
    }

    @After
    fun stop() = BackendStandIn.stop()

    @Test
    fun theChosenPinIsSavedInStepsOfTen() {
        val setting = Robolectric.buildActivity(MyPinSettingActivity::class.java).setup().get()
        // The limits shown are the server's range, 50 to 500.
        assertEquals("50", setting.findViewById<TextView>(R.id.minTextView).text.toString())
        assertEquals("500", setting.findViewById<TextView>(R.id.maxTextView).text.toString())
        // Setting progress fires the seek bar's change listener, which updates the label; progress
        // 104 shows 150 P.
        setting.findViewById<SeekBar>(R.id.seekBar).progress = 104
        assertEquals("150 P", setting.findViewById<TextView>(R.id.pin_textview).text.toString())
        setting.findViewById<android.view.View>(R.id.ok_btn).performClick()
        HostDevice.waitFor { BackendStandIn.account("nina").chatPin.takeIf { it == 150 } }
        assertEquals(150, BackendStandIn.account("nina").chatPin)
    }

    @Test
    fun movingBackToTheFirstPinAfterASaveSavesItAgain() {
        val setting = Robolectric.buildActivity(MyPinSettingActivity::class.java).setup().get()
        val seekBar = setting.findViewById<SeekBar>(R.id.seekBar)
        // The starting position and its pin are kept so the test can move back to them.
        val start = seekBar.progress
        val firstPin = setting.findViewById<TextView>(R.id.pin_textview).text.toString().removeSuffix(" P").toInt()
        seekBar.progress = 104
        setting.findViewById<android.view.View>(R.id.ok_btn).performClick()
        // Until the screen has its answer (not only the server its request), the first pin still counts as the saved one.
        HostDevice.waitFor { session.AppSession.getInstance().user.chatPin.takeIf { it == 150 } }

        seekBar.progress = start
        setting.findViewById<android.view.View>(R.id.ok_btn).performClick()
        // The first pin reaching the server shows that the second save went out, even though it
        // equals the screen's starting value.
        HostDevice.waitFor { BackendStandIn.account("nina").chatPin.takeIf { it == firstPin } }
        assertEquals(firstPin, BackendStandIn.account("nina").chatPin)
    }
}
