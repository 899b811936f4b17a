package account.auth

import android.content.Intent
import androidx.lifecycle.LiveData
import app.HostDevice
import app.usecase.Result
import backend.BackendStandIn
import backend.HomeArea
import com.weltalio.GlobalApplication
import com.weltalio.model.category.CategoryTab
import com.weltalio.model.category.MemberCategoryMore
import com.weltalio.model.category.MemberCategoryUser
import com.weltalio.model.home.Category
import com.weltalio.model.home.ProfileGreetingHorizontal
import com.weltalio.model.home.ProfileQuickMessage
import com.weltalio.model.home.ProfileStatus
import com.weltalio.model.home.ProfileVoice
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The home tab, a category's list and profile boosting, as their view models load them from the stand-in's members. */
@RunWith(RobolectricTestRunner::class)
class HomeBrowseViewModelTest {

    private val component get() = GlobalApplication.instance().appComponent

    @Before
    fun signIn() {
        HostDevice.pointAtStandIn()
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "M")
        assertEquals(Result.Success(true), HostDevice.logIn("mina", "secret1"))
    }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Each id becomes a female member with password "pw" and its upper-cased id as nickname, so
     * "nina" shows as NINA.
     */
    private fun members(vararg ids: String) = ids.forEach { HostDevice.addMember(it, "pw", it.uppercase(), "F") }

    /**
     * Polls until a value arrives or ten seconds pass, draining the main looper so posted values
     * land. On timeout the !! throws instead of hanging.
     */
    private fun <T> await(data: LiveData<T>): T {
        val until = System.currentTimeMillis() + 10_000
        while (data.value == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return data.value!!
    }

    @Test
    fun homeSectionsAreBuiltFromTheMembers() {
        members("nina", "olga", "lena")
        HomeArea.greeting("olga", "Hello, nice to meet you")
        HomeArea.voice("lena", "3")
        HomeArea.status("nina", "Coffee and long walks")
        val model = component.viewModelFactory.create(HomeViewModel::class.java)

        model.homeActions.loadHomeData(null, 0)
        val sections = await(model.moreActions.homeListData)

        // single() also asserts that each section type appears exactly once.
        assertTrue(sections.filterIsInstance<Category>().single().list.isNotEmpty())
        assertEquals(3, sections.filterIsInstance<ProfileQuickMessage>().single().list.size)
        assertEquals(listOf("olga"), sections.filterIsInstance<ProfileGreetingHorizontal>().single().list.map { it.id })
        assertTrue(sections.filterIsInstance<ProfileVoice>().single().list.single().hasVoice)
        assertEquals("Coffee and long walks", sections.filterIsInstance<ProfileStatus>().single().list.single().statusTextInfo)
    }

    @Test
    fun anEmptySectionListShowsNoSectionAndNoError() {
        val model = component.viewModelFactory.create(HomeViewModel::class.java)

        model.homeActions.loadHomeData(null, 0)

        // With no members the list is empty but non-null, so await returns, and failure must stay
        // unset.
        assertTrue(await(model.moreActions.homeListData).isEmpty())
        assertNull(model.failure.value)
    }

    @Test
    fun aCategoryPageEndsWithAPaidMoreThatAppendsTheNextPage() {
        members("a1", "a2", "a3", "a4", "a5")
        // Starting at 15, the final check of 5 means the paid more row cost 10.
        BackendStandIn.account("mina").pin = 15
        val model = component.viewModelFactory.create(CategoryListViewModel::class.java)

        model.headerActions.onIntentReceived(Intent().putExtra("INTENT_KEY_CODE", "new").putExtra("INTENT_KEY_TITLE", "New"))
        val first = await(model.moreActions.items)
        // There are five members but only four rows on the first page, so the last entry is the
        // more row cast below.
        assertEquals(4, first.filterIsInstance<MemberCategoryUser>().size)
        model.headerActions.loadMoreNoCheck(first.last() as MemberCategoryMore)

        val until = System.currentTimeMillis() + 10_000
        // Waits for growth rather than for a value, since items already holds the first page.
        while (model.moreActions.items.value!!.size == first.size && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
        }
        assertEquals(5, model.moreActions.items.value!!.filterIsInstance<MemberCategoryUser>().size)
        assertEquals(5, BackendStandIn.account("mina").pin)
    }

    @Test
    fun aRefreshAfterATabSwitchReloadsTheChosenTab() {
        members("nina", "lena")
        HomeArea.voice("lena", "3")
        val model = component.viewModelFactory.create(CategoryListViewModel::class.java)
        model.headerActions.onIntentReceived(Intent().putExtra("INTENT_KEY_CODE", "new").putExtra("INTENT_KEY_TITLE", "New"))
        val ids = { list: List<*> -> list.filterIsInstance<MemberCategoryUser>().map { it.user.id } }
        assertEquals(2, ids(await(model.moreActions.items)).size)

        // Only lena has a voice, so this tab narrows the list to one id.
        model.loadCategoryTab(CategoryTab().apply { code = "voice" })
        val until = System.currentTimeMillis() + 10_000
        while (ids(model.moreActions.items.value!!).size != 1 && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()
        // The instance is kept so the next wait detects a new emission by identity, even if its
        // contents are equal.
        val tabList = model.moreActions.items.value
        model.onRefresh()
        while (model.moreActions.items.value === tabList && System.currentTimeMillis() < until) ShadowLooper.idleMainLooper()

        // The refresh must reload the voice tab, not the intent's "new" code.
        assertEquals(listOf("lena"), ids(model.moreActions.items.value!!))
    }

    @Test
    fun boostedProfilesComeOneAfterAnotherAndTheirMessageIsPaid() {
        members("nina", "olga")
        HomeArea.boost("nina", "Today's pick", "5")
        HomeArea.boost("olga", "Also new", "5")
        // Exactly nina's boost price of 5, so paying leaves 0.
        BackendStandIn.account("mina").pin = 5
        val model = component.viewModelFactory.create(ProfileBoostingViewModel::class.java)

        model.inputViewModel.boostProfile(null)
        assertEquals("nina", await(model.outputViewModel.data).boosting!!.user_id)
        model.inputViewModel.checkBoosting(1)
        assertEquals("Your greeting was sent to NINA.", await(model.outputViewModel.errorMessage))
        assertEquals(0, BackendStandIn.account("mina").pin)

        model.inputViewModel.checkBoosting(2)
        // Returns only once boostingDone holds a value; otherwise it times out.
        await(model.outputViewModel.boostingDone)
    }
}
