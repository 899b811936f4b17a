/*
 * Fills the basic-info screen step by step, then checks that the values reach AppSession's sign-up
 * form and that SignupProfileActivity is started.
 */
package kr.co.weltalio.amasia.account

import android.view.View
import app.signup.SignupScreens
import com.honey.yeobo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.AppSession

/** Job 8: gender, age and where the member lives go into the sign-up form, then the account step. */
@RunWith(RobolectricTestRunner::class)
class SignupInfoActivityTest : SignupScreens() {

    @Test
    fun basicInfoIsHandedOnToTheAccountStep() {
        val screen = open(SignupInfoActivity::class.java)
        click(screen, R.id.info_next_btn)
        // Pressing Next with no gender chosen starts nothing and shows the gender guideline
        // instead.
        assertNull(started(screen))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.gender_guideline).visibility)

        click(screen, R.id.btn_female)
        // Three taps on the tens digit and four on the units digit enter the age 34 checked below.
        repeat(3) { click(screen, R.id.btn_10th_digit) }
        repeat(4) { click(screen, R.id.btn_single_digit) }
        screen.findViewById<android.widget.Spinner>(R.id.spinner_province).setSelection(1)
        // Idling the main looper lets the spinner's selection take effect before Next is pressed.
        // Province index 1 yields Busan, with the city Jung, here.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        click(screen, R.id.info_next_btn)

        assertEquals(SignupProfileActivity::class.java.name, started(screen))
        with(AppSession.get().signupUser) {
            assertEquals(listOf("F", "34", "KR", "Busan", "Jung"), listOf(gender, age, country, province, city))
        }
    }
}
