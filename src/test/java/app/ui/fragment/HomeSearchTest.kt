package app.ui.fragment

import account.state.AccessError
import app.HostDevice
import app.ui.searchingpass.SearchingPassFragment
import app.usecase.BaseUseCase
import app.usecase.CanShowSearchingPassUseCase
import app.usecase.Result
import app.usecase.SearchUserUseCase
import app.usecase.UserIdRequestUseCase
import app.usecase.UserSearchUseCase
import backend.BackendStandIn
import backend.ChatArea
import backend.HomeArea
import com.weltalio.GlobalApplication
import com.weltalio.model.search.SearchMore
import com.weltalio.model.search.SearchResultGridUser
import com.weltalio.model.search.SearchResultListUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Detail search and its results, first messages from the home, and the searching-pass sheet's throttle, through the use cases the screens are given. */
@RunWith(RobolectricTestRunner::class)
class HomeSearchTest {

    /**
     * A getter, so the component is read from the application of the running test.
     */
    private val component get() = GlobalApplication.instance().appComponent

    @Before
    fun signIn() {
        HostDevice.pointAtStandIn()
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "M")
        // Each test starts logged in as mina. If the log-in does not return Success(true), the
        // test fails here.
        assertEquals(Result.Success(true), HostDevice.logIn("mina", "secret1"))
    }

    @After
    fun stop() = BackendStandIn.stop()

    /**
     * Stores the styles as a JSON string under extra["preferences"]. Each search test passes them
     * in that form.
     */
    private fun member(id: String, age: Int, styles: String) = HostDevice.addMember(id, "pw", id, "F").apply {
        this.age = age
        extra["preferences"] = styles
    }

    @Test
    fun detailSearchFindsTheMembersOfTheCountryAgeAndStylesForItsPins() {
        member("nina", 24, """["music","travel"]""")
        member("olga", 27, """["movie"]""")
        member("vera", 34, """["music"]""")
        BackendStandIn.account("mina").pin = 10
        val search = DetailSearchFragment().also { component.inject(it) }

        val info = runBlocking { search.userSearchConditions.execute(BaseUseCase.None()) } as Result.Success
        assertEquals(listOf("KR"), info.success.country_list.map { it.code })
        // With "KR", 20 and ["music"], the test expects only nina (24, music). olga (27) has only
        // movie, and vera has music but is 34.
        val found = runBlocking { search.filteredUserSearch.execute(UserSearchUseCase.SearchRequest("KR", 20, listOf("music"), 10)) }

        assertEquals(listOf("nina"), ((found as Result.Success).success.list.single() as SearchResultGridUser).let { listOf(it.id) })
        // The search spent the 10 pins it was passed, bringing mina from 10 to 0.
        assertEquals(0, BackendStandIn.account("mina").pin)
        val refused = runBlocking { search.filteredUserSearch.execute(UserSearchUseCase.SearchRequest("KR", 20, listOf("music"), 10)) }
        // The same search with no pins left fails with NotEnoughPin.
        assertTrue((refused as Result.Fail).fail is AccessError.NotEnoughPin)
    }

    @Test
    fun theResultsLoadTheNextPageForTheMorePins() {
        (1..6).forEach { member("m$it", 22, "[]") }
        BackendStandIn.account("mina").pin = 10
        val first = runBlocking { DetailSearchFragment().also { component.inject(it) }.filteredUserSearch
            .execute(UserSearchUseCase.SearchRequest("KR", 20, emptyList(), 0)) } as Result.Success
        val more = first.success.list.last() as SearchMore
        val results = SearchResultFragment().also { component.inject(it) }

        val next = runBlocking { results.filteredUserSearch.execute(SearchUserUseCase.Request(
            more.nationalCode, more.age, more.style, more.pin, more.offset, more.searchTime)) } as Result.Success

        val firstIds = first.success.list.filterIsInstance<SearchResultGridUser>().map { it.id } +
            first.success.list.filterIsInstance<SearchResultListUser>().map { it.id }
        val nextIds = next.success.list.filterIsInstance<SearchResultListUser>().map { it.id }
        // Both pages together hold all six members: the first page has four (grid and list rows),
        // and the second page has two list rows. Only the second page spends mina's 10 pins.
        assertEquals((1..6).map { "m$it" }.toSet(), (firstIds + nextIds).toSet())
        assertEquals(2, nextIds.size)
        assertEquals(0, BackendStandIn.account("mina").pin)
    }

    @Test
    fun aFirstMessageOpensTheRoomWithTheGreetingForTheMembersChatPin() {
        HostDevice.addMember("nina", "pw", "Nina", "F")
        HostDevice.addMember("olga", "pw", "Olga", "F").chatPin = 30
        HomeArea.greeting("mina", "Hello, I am Mina")
        val home = RenewHomeFragment().also { component.inject(it) }

        assertTrue(runBlocking { home.firstMessage.execute(UserIdRequestUseCase.Request("nina")) } is Result.Success)
        // The room id is the sender's and receiver's ids joined by "_". Its only message is mina's
        // stored greeting.
        assertEquals("Hello, I am Mina", ChatArea.room("mina_nina").messages.single()["message"])
        val refused = runBlocking { home.firstMessage.execute(UserIdRequestUseCase.Request("olga")) }
        // olga has chatPin 30 and nina has none, so only the message to olga is refused for pins.
        assertTrue((refused as Result.Fail).fail is AccessError.NotEnoughPin)
    }

    @Test
    fun theSearchingPassSheetShowsOnceADayUnlessTurnedOff() {
        val sheet = SearchingPassFragment(SearchingPassFragment.SearchingPassConfig(SearchingPassFragment.EntryPoint.Search))
            .also { component.inject(it) }
        fun canShow() = (runBlocking { sheet.getMyProfile.execute(CanShowSearchingPassUseCase.CanShowSearchingPassRequest(true)) }
            as Result.Success).success.canShowSearchingPassDialog

        assertTrue(canShow())
        // Marks the sheet as just seen, so it may not show again today.
        sheet.appPref.lastSeenSearchingPassDialogTime = System.currentTimeMillis()
        assertEquals(false, canShow())
        // 25 hours earlier is 90,000,000 ms ago, more than a day, so the sheet may show again.
        sheet.appPref.lastSeenSearchingPassDialogTime = System.currentTimeMillis() - 25 * 3600 * 1000L
        assertTrue(canShow())
        // Turning the sheet off wins even though the last showing was more than a day ago.
        sheet.appPref.neverShowSearchingPassDialog = true
        assertEquals(false, canShow())
    }
}
