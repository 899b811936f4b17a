package app.ui.fragment

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.profile.ProfileScreens
import backend.BackendStandIn
import com.google.android.material.tabs.TabLayout
import com.honey.yeobo.R
import com.weltalio.ui.activity.CsServiceActivity
import com.weltalio.ui.activity.FragmentContextActivity
import com.weltalio.ui.activity.ItemStoreActivity
import com.weltalio.ui.activity.SettingsActivity
import com.weltalio.ui.activity.WebViewActivity
import kr.co.weltalio.amasia.common.profile.ProfileActivity
import kr.co.weltalio.amasia.common.profile.ProfileBackgroundImageChangeActivity
import kr.co.weltalio.amasia.main.myinfo.DescriptionActivity
import kr.co.weltalio.amasia.main.myinfo.MyInfoChangeLocationActivity
import kr.co.weltalio.amasia.main.myinfo.setting.PushMessageViewActivity
import kr.co.weltalio.amasia.ui.PreferenceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 59: the my-info tab's summary, and where each of its links leads; job 31: my main image from the gallery. */
@RunWith(RobolectricTestRunner::class)
class MyInfoFragmentTest : ProfileScreens() {

    /**
     * The main screen builds its tabs after log-in, so the tab bar is awaited. The tab at index 3
     * is selected, and the wait ends when editLocationBtn is in the view tree.
     */
    private fun myInfo(): Activity {
        val main = startMain("mina")
        until { allTabs(main) != null }
        allTabs(main)!!.getTabAt(3)!!.select()
        until { views(main).any { it.id == R.id.editLocationBtn } }
        return main
    }

    private fun allTabs(main: Activity) = views(main).filterIsInstance<TabLayout>().firstOrNull()

    private fun views(main: Activity): List<View> {
        // Walks the tree depth first, each parent before its children, so views inside fragments
        // and list rows are found as well.
        fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        return all(main.window.decorView)
    }

    /** Clicks the my-info view (or the menu row showing the text) and names the screen that opens. */
    private fun opens(main: Activity, id: Int = 0, menu: Int = 0): String? {
        val list = views(main).filterIsInstance<RecyclerView>().first { it.adapter is app.adapter.MyInfoAdapter }
        // Rows are shown only once scrolled into view, so each position is scrolled to in turn
        // until the wanted view turns up. firstNotNullOf throws if no position shows it, which
        // fails the test.
        val view = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            idle()
            if (id != 0) views(main).firstOrNull { it.id == id && it.isShown }
            else views(main).firstOrNull { (it as? android.widget.TextView)?.text == main.getString(menu) }?.let { it.parent.parent as View }
        }
        view.performClick()
        idle()
        // nextStartedActivity takes the intent from the queue, so each call names only the screen
        // its own click started.
        return shadowOf(main).nextStartedActivity?.component?.className
    }

    @Test
    fun summaryShowsMeAndEachLinkOpensItsScreen() {
        member("mina", "Mina", "M").apply { province = "Busan"; city = "Suyeong-gu"; statusMessage = "Hi" }
        logIn("mina")
        val main = myInfo()
        // The summary shows province and city joined by a space.
        assertTrue(views(main).any { (it as? android.widget.TextView)?.text == "Busan Suyeong-gu" })
        assertEquals(MyInfoChangeLocationActivity::class.java.name, opens(main, R.id.editLocationBtn))
        assertEquals(DescriptionActivity::class.java.name, opens(main, R.id.editIntroduceButton))
        assertEquals(PreferenceActivity::class.java.name, opens(main, R.id.styleBtn))
        assertEquals(ProfileBackgroundImageChangeActivity::class.java.name, opens(main, R.id.editBackgroundButton))
        assertEquals(ProfileActivity::class.java.name, opens(main, R.id.profile))
        assertEquals(ItemStoreActivity::class.java.name, opens(main, R.id.purchase_pin))
        assertEquals(CsServiceActivity::class.java.name, opens(main, menu = R.string.myinfo_menu_cs))
        assertEquals(PushMessageViewActivity::class.java.name, opens(main, menu = R.string.myinfo_menu_push))
        assertEquals(SettingsActivity::class.java.name, opens(main, menu = R.string.myinfo_menu_etc))
        assertEquals(FragmentContextActivity::class.java.name, opens(main, menu = R.string.myinfo_menu_purchase_album))
        assertEquals(WebViewActivity::class.java.name, opens(main, R.id.policyTextView))
    }

    @Test
    fun mainImagePickedInTheGalleryIsUploadedAndShown() {
        member("mina", "Mina", "M")
        logIn("mina")
        val main = myInfo()
        views(main).first { it.id == R.id.profileImageEditButton }.performClick()
        idle()
        click(main, R.id.basic_dialog_right_btn)
        click(main, R.id.gallery)
        val picker = next(main)
        // The picker asked the host app for an image. hostAnswer gives the picker that answer.
        returnTo(picker, null)
        // Passes the picker's result code and intent back to the main screen, which starts the
        // upload.
        returnTo(main, picker)
        // The upload is done when the account's image URL points under /files/.
        until { BackendStandIn.account("mina").imageUrl.contains("/files/") }
    }
}
