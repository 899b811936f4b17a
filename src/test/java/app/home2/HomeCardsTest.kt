/*
 * Taps each card of the home tab's list as a finger would, and checks which screen the tap starts
 * and with what extra. Setup runs the backend and chat servers and adds the viewer and five other
 * members. It gives them greetings, a voice, a status, a banner and boostings through HomeArea,
 * then opens the main screen. Finally it waits for a RecyclerView with a non-empty
 * HomeSectionAdapter. card finds a section by class, scrolls it into view and waits for its view.
 * tap climbs to the nearest clickable view, clicks it and waits for the intent it started;
 * Robolectric records that intent without opening the screen. The review test opens ChatActivity
 * itself to reach its dialog.
 */
package app.home2

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.HostDevice
import app.adapter.HomeSectionAdapter
import app.dialog.FemaleReviewDialog
import app.pref.UserPrefs
import app.usecase.ActionPopupUseCase
import app.usecase.Result
import backend.BackendStandIn
import backend.ChatArea
import com.weltalio.GlobalApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import backend.HomeArea
import com.honey.yeobo.R
import com.weltalio.model.home.Banner
import com.weltalio.model.home.Category
import com.weltalio.model.home.ProfileBoosting
import com.weltalio.model.home.ProfileGreetingHorizontal
import com.weltalio.model.home.ProfileLargeVertical
import com.weltalio.model.home.ProfileMediumHorizontal
import com.weltalio.model.home.ProfileQuickMessage
import com.weltalio.model.home.ProfileSmallVertical
import com.weltalio.model.home.ProfileStatus
import com.weltalio.model.home.ProfileVoice
import com.weltalio.model.home.RenewHome
import com.weltalio.model.home.User
import com.weltalio.ui.activity.ChatActivity
import com.weltalio.ui.activity.EventBannerListActivity
import com.weltalio.ui.activity.FirstMessageActivity
import com.weltalio.ui.activity.MemberCategoryListActivity
import com.weltalio.ui.activity.ProfileBoostActivity
import com.weltalio.ui.activity.WebViewActivity
import kr.co.weltalio.amasia.common.profile.ProfileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The home tab's cards, tapped as a finger would: each opens what RenewHomeFragment says for it. */
@RunWith(RobolectricTestRunner::class)
class HomeCardsTest {

    private lateinit var main: Activity
    /**
     * Found once in setup; every card lookup reads its adapter's current list.
     */
    private lateinit var home: RecyclerView

    @Before
    fun start() {
        HostDevice.pointAtStandIn()
        HostDevice.startChatServers()
        HostDevice.addMember("mina", "secret1", "Mina", "M")
        listOf("Nina", "Olga", "Vera", "Kate", "Lena").forEach { HostDevice.addMember(it.lowercase(), "pw", it, "F") }
        HomeArea.greeting("olga", "Hello")
        HomeArea.greeting("mina", "Hello, I am Mina")
        HomeArea.voice("lena", "3")
        HomeArea.status("nina", "Coffee")
        HomeArea.notice("banner", "Spring event", "Double pins")
        HomeArea.boost("olga", "Pick of the day", "5") // a man's home opens the first boosting itself
        HomeArea.boost("nina", "New here", "5")
        main = HostDevice.openMain("mina", "secret1")
        // Searches the whole view tree. itemCount > 0 keeps the wait going until the sections have
        // arrived.
        home = HostDevice.waitFor { views(main.window.decorView).filterIsInstance<RecyclerView>()
            .firstOrNull { it.adapter is HomeSectionAdapter && it.adapter!!.itemCount > 0 } }!!
    }

    @After
    fun stop() {
        HostDevice.closeScreens()
        BackendStandIn.stop()
    }

    /**
     * Depth first, with each view listed before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** The section of that kind, scrolled into view, and its card. */
    private fun <T : RenewHome> card(kind: Class<T>): Pair<T, View> {
        // The kind must be on the list, because indexOfFirst gives -1 otherwise and the list
        // lookup below then throws.
        val position = (home.adapter as HomeSectionAdapter).currentList.indexOfFirst(kind::isInstance)
        // Scrolling lets the list bind that position, and waitFor polls until layout has produced
        // its view holder.
        home.scrollToPosition(position)
        return kind.cast((home.adapter as HomeSectionAdapter).currentList[position]) to
            HostDevice.waitFor { home.findViewHolderForAdapterPosition(position)?.itemView }!!
    }

    /** Row 0 of the card's own list. */
    private fun firstRow(card: View) =
        HostDevice.waitFor { views(card).filterIsInstance<RecyclerView>().first().findViewHolderForAdapterPosition(0)?.itemView }!!

    /** Taps the view (or, under it, the nearest one that takes taps) and returns what that started. */
    private fun tap(view: View): Intent {
        ShadowLooper.idleMainLooper() // a tap taken before lets the next one in once its posted re-enable has run
        // Drops intents left by earlier taps, so the wait below returns only what this tap
        // started.
        shadowOf(main).clearNextStartedActivities()
        // Climbs from the view to the first ancestor, or the view itself, that is clickable. first
        // throws if none is.
        generateSequence(view) { it.parent as? View }.first(View::isClickable).performClick()
        return HostDevice.waitFor { shadowOf(main).nextStartedActivity }!!
    }

    /**
     * Checks both the started screen's class and one string extra.
     */
    private fun assertOpens(screen: Class<*>, intent: Intent, key: String, value: String) {
        assertEquals(screen.name, intent.component!!.className)
        assertEquals(value, intent.getStringExtra(key))
    }

    @Test
    fun theBannersOpenTheEventListAndTheirEventPage() {
        val banner = card(Banner::class.java).second

        // The page counter opens the banner list, and the image opens WebViewActivity on the event
        // page under the backend's base URL.
        assertEquals(EventBannerListActivity::class.java.name, tap(banner.findViewById(R.id.pageTextView)).component!!.className)
        assertOpens(WebViewActivity::class.java, tap(banner.findViewById(R.id.bannerImageView)),
            "Go_TO_URL_INTENT_KEY", BackendStandIn.baseUrl() + "event/1")
    }

    @Test
    fun eachMembersCardOpensTheirProfileAndTheCardsMoreItsCategory() {
        // Reads the section's list through its getList getter by reflection, so one helper serves
        // every section class, and takes the first member's id.
        fun firstId(section: RenewHome) = (section.javaClass.getMethod("getList").invoke(section) as List<*>).first().let { (it as User).id }
        // For these five kinds, a tap on the row itself opens the profile of the row's first
        // member.
        listOf(ProfileStatus::class.java, ProfileLargeVertical::class.java, ProfileMediumHorizontal::class.java,
            ProfileSmallVertical::class.java, ProfileQuickMessage::class.java).forEach { kind ->
            val (section, view) = card(kind)
            assertOpens(ProfileActivity::class.java, tap(firstRow(view)), "INTENT_PROFILE_ACTIVITY", firstId(section))
        }
        // Voice and greeting rows open the profile from an inner view, the photo or the info area.
        // The expected ids are the members setup gave a voice and a greeting.
        card(ProfileVoice::class.java).second.let { assertOpens(ProfileActivity::class.java,
            tap(firstRow(it).findViewById(R.id.profileImageView)), "INTENT_PROFILE_ACTIVITY", "lena") }
        card(ProfileGreetingHorizontal::class.java).second.let { assertOpens(ProfileActivity::class.java,
            tap(firstRow(it).findViewById(R.id.userInfoArea)), "INTENT_PROFILE_ACTIVITY", "olga") }

        val (large, largeCard) = card(ProfileLargeVertical::class.java)
        // The more link and a category row both open the member category list with that category's
        // code.
        assertOpens(MemberCategoryListActivity::class.java, tap(largeCard.findViewById(R.id.moreTextView)), "INTENT_KEY_CODE", large.categoryCode)
        val (categories, categoryCard) = card(Category::class.java)
        assertOpens(MemberCategoryListActivity::class.java, tap(firstRow(categoryCard)), "INTENT_KEY_CODE", categories.list[0].categoryCode)
    }

    @Test
    fun theRecommendedMemberCardOpensTheBoostingAndItsPhotoTheProfile() {
        val (section, view) = card(ProfileBoosting::class.java)

        // The button opens the boosting screen and the photo opens the profile, both for the
        // member boosted in that section.
        assertOpens(ProfileBoostActivity::class.java, tap(view.findViewById(R.id.buttonTextView)), "userId", section.boosting!!.user_id)
        assertOpens(ProfileActivity::class.java, tap(view.findViewById(R.id.profileImageView)), "INTENT_PROFILE_ACTIVITY", section.boosting!!.user_id)
    }

    @Test
    fun theQuickMessageCardsChatButtonFirstExplainsThenOpensTheChat() {
        // Looks up the section and its first row's chat button again on each call, so the second
        // tap uses views bound after the first.
        fun chat() = card(ProfileQuickMessage::class.java).let { (quick, view) -> quick.list[0].id to firstRow(view).findViewById<View>(R.id.chatImageView) }

        // The first tap on a chat button starts FirstMessageActivity. The second tap, on the same
        // member, opens the chat room with that member as receiver.
        assertEquals(FirstMessageActivity::class.java.name, tap(chat().second).component!!.className)
        val (member, button) = chat()
        assertOpens(ChatActivity::class.java, tap(button), "INTENT_CHAT_ROOM_RECEIVER", member)
    }

    @Test
    fun afterTheFirstMessageTheRoomAsksForAReviewThatCloseLeavesAndSubmitSends() {
        HostDevice.waitFor { session.AppSession.getInstance().user?.greetingMessage } // the main screen's start loads her greeting
        // Like chat above, but for any row, and it waits for that row's holder to be laid out.
        fun chat(row: Int) = card(ProfileQuickMessage::class.java).let { (quick, view) -> quick.list[row].id to
            HostDevice.waitFor { views(view).filterIsInstance<RecyclerView>().first().findViewHolderForAdapterPosition(row)?.itemView }!!
                .findViewById<View>(R.id.chatImageView) }
        // Gets the first-message screen out of the way, so row 1's button goes to the chat itself.
        tap(chat(0).second) // the first-message screen, once
        val (member, button) = chat(1)
        ShadowLooper.idleMainLooper()
        // Clicked directly rather than through tap. The wait that follows is for ChatArea's room
        // to hold a message, the first message this click sent.
        button.performClick()
        HostDevice.waitFor { ChatArea.room("mina_$member")?.lastMessage() }!!
        HostDevice.waitFor { card(ProfileQuickMessage::class.java).first.list[1].hasChannel.takeIf { it } } // and the screen its answer
        // With the channel open, the button now starts ChatActivity. Its intent is used for both
        // openings below.
        val intent = tap(chat(1).second)
        fun review() = HostDevice.waitFor { ShadowDialog.getShownDialogs().filterIsInstance<FemaleReviewDialog>().lastOrNull { it.isShowing } }!!

        // Opening the room shows FemaleReviewDialog. Close only dismisses it, so opening the room
        // again shows it once more.
        HostDevice.open(ChatActivity::class.java, intent)
        review().findViewById<View>(R.id.closeButton).performClick()
        assertTrue(ShadowDialog.getShownDialogs().none { it is FemaleReviewDialog && it.isShowing })
        HostDevice.open(ChatActivity::class.java, intent)
        val again = review()
        // Submit must close the dialog. A chat ActionPopupUseCase for this member then fails,
        // which is how this test sees that the review was sent.
        again.findViewById<View>(R.id.submitButton).performClick()
        assertTrue(HostDevice.waitFor { (!again.isShowing).takeIf { it } } == true)
        val check = ActionPopupUseCase(GlobalApplication.instance().appComponent.userApi(), UserPrefs(main))
        assertTrue(runBlocking { check.execute(ActionPopupUseCase.ActionPopupRequest(member, "", ActionPopupUseCase.ActionType.Chat)) } is Result.Fail)
    }
}
