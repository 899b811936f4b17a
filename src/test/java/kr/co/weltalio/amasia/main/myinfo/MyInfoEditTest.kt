package kr.co.weltalio.amasia.main.myinfo

import android.widget.EditText
import android.widget.Spinner
import app.profile.ProfileScreens
import backend.BackendStandIn
import com.honey.yeobo.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 60 and 61: the status message (restricted words refused) and the location, saved at the server. */
@RunWith(RobolectricTestRunner::class)
class MyInfoEditTest : ProfileScreens() {

    /**
     * The screen is started from the main activity and taken with next(), so it gets the intent
     * the app would send; settle() lets it load before typing.
     */
    private fun submitStatus(main: android.app.Activity, text: String): android.app.Activity {
        main.startActivity(android.content.Intent(main, DescriptionActivity::class.java))
        val screen = next(main)
        settle()
        screen.findViewById<EditText>(R.id.description_edit_text).setText(text)
        click(screen, R.id.description_ok_btn)
        return screen
    }

    @Test
    fun statusMessageIsSavedAndOneWithARestrictedWordIsRefused() {
        member("mina", "Mina", "M")
        BackendStandIn.RESTRICT_WORDS.add("cash")
        val main = startMain("mina")
        // Waits until UserPrefs holds the member's data before the status screen opens.
        until { app.pref.UserPrefs(main).myData != null }
        val saved = submitStatus(main, "Hello there")
        until { saved.isFinishing }
        assertEquals("Hello there", BackendStandIn.account("mina").statusMessage)

        val refused = submitStatus(main, "Send me cash")
        // The refusal is a toast with the restrict_word_warning string; the screen stays open and
        // the earlier status stays saved.
        until { toast() == refused.getString(R.string.restrict_word_warning) }
        assertEquals(false, refused.isFinishing)
        assertEquals("Hello there", BackendStandIn.account("mina").statusMessage)
    }

    @Test
    fun chosenProvinceAndCityAreSaved() {
        member("mina", "Mina", "M")
        logIn("mina")
        val screen = open(MyInfoChangeLocationActivity::class.java)
        screen.findViewById<Spinner>(R.id.spinner_province).setSelection(1)
        // idle() lets the province selection refill the city spinner before a city is chosen.
        idle()
        screen.findViewById<Spinner>(R.id.spinner_city).setSelection(2)
        idle()
        // The city name is read from the spinner rather than written out, because its list depends
        // on the chosen province.
        val city = screen.findViewById<Spinner>(R.id.spinner_city).selectedItem.toString()
        click(screen, R.id.myinfo_change_location_ok_btn)
        until { screen.isFinishing }
        assertEquals(screen.resources.getStringArray(R.array.province_array)[1], BackendStandIn.account("mina").province)
        assertEquals(city, BackendStandIn.account("mina").city)
    }
}
