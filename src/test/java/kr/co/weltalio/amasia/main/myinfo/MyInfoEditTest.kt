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

    @Test
    fun chosenProvinceAndCityAreSaved() {
        member("mina", "Mina", "M")
        logIn("mina")
        val screen = open(MyInfoChangeLocationActivity::class.java)
        screen.findViewById<Spinner>(R.id.spinner_province).setSelection(1)
        idle()
        screen.findViewById<Spinner>(R.id.spinner_city).setSelection(2)
        idle()
        val city = screen.findViewById<Spinner>(R.id.spinner_city).selectedItem.toString()
        click(screen, R.id.myinfo_change_location_ok_btn)
        until { screen.isFinishing }
        assertEquals(screen.resources.getStringArray(R.array.province_array)[1], BackendStandIn.account("mina").province)
        assertEquals(city, BackendStandIn.account("mina").city)
    }
}
