package account.auth

import account.state.AccessError
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.CertStatus
import app.pref.AppPrefs
import app.pref.UserPrefs
import app.usecase.BaseUseCase
import app.usecase.CanShowSearchingPassUseCase
import app.usecase.CertGuideUrlUseCase
import app.usecase.CertStatusUseCase
import app.usecase.GetMemberCategoryUseCase
import app.usecase.RenewHomeUseCase
import app.usecase.ReportUseCase
import com.weltalio.model.category.MemberCategoryMore
import com.weltalio.model.category.MemberCategoryUser
import com.weltalio.model.home.ProfileQuickMessage
import com.weltalio.model.home.RenewHome
import com.weltalio.model.response.MissionEvent
import com.weltalio.model.response.More

/**
 * The home tab (RenewHomeFragment): the section list, the quick-message section's "more" pages,
 * the mission and check-in event buttons, and the certification check. homeActions are what the
 * screen asks for; moreActions are what it observes.
 */
class HomeViewModel(
    private val renewHome: RenewHomeUseCase,
    private val report: ReportUseCase,
    private val getMemberCategory: GetMemberCategoryUseCase,
    private val userPref: UserPrefs,
    private val appPref: AppPrefs,
    private val certStatus: CertStatusUseCase,
    private val certGuideUrl: CertGuideUrlUseCase,
    private val canShowSearchingPass: CanShowSearchingPassUseCase
) : BaseViewModel(), HomeActions {
    val homeActions: HomeActions = this
    val moreActions = this

    private val _homeListData: MutableLiveData<List<RenewHome>> = MutableLiveData()
    val homeListData: LiveData<List<RenewHome>> = _homeListData

    /** A page of quick-message users was appended to the shown list. */
    private val _moreLoadedData: MutableLiveData<Unit> = MutableLiveData()
    val moreLoadedData: LiveData<Unit> = _moreLoadedData

    private val _missionEventData: MutableLiveData<Pair<Boolean, MissionEvent?>> = MutableLiveData()
    val missionEventData: LiveData<Pair<Boolean, MissionEvent?>> = _missionEventData

    private val _checkInEventData: MutableLiveData<Pair<Boolean, String?>> = MutableLiveData()
    val checkInEventData: LiveData<Pair<Boolean, String?>> = _checkInEventData

    /** The "more" offer to confirm in a popup before its page is bought. */
    private val _moreData: MutableLiveData<More> = MutableLiveData()
    val moreData: LiveData<More> = _moreData

    private val _confirmEventData: MutableLiveData<Unit> = MutableLiveData()
    val confirmEventData: LiveData<Unit> = _confirmEventData

    /** Title and reason of a rejected certification. */
    private val _rejectEventData: MutableLiveData<Pair<String, String>> = MutableLiveData()
    val rejectEventData: LiveData<Pair<String, String>> = _rejectEventData

    private val _processingEventData: MutableLiveData<Unit> = MutableLiveData()
    val processingEventData: LiveData<Unit> = _processingEventData

    /** The certification guide page to open. */
    private val _categoryTitleData: MutableLiveData<String> = MutableLiveData()
    val categoryTitleData: LiveData<String> = _categoryTitleData

    /** Too few pins: the screen sends the user to buy some. */
    private val _refreshEventData: MutableLiveData<Unit> = MutableLiveData()
    val refreshEventData: LiveData<Unit> = _refreshEventData

    override fun refresh() {
        _refreshEventData.value = Unit
    }

    /**
     * Loads the sections of the category (null: the default home), paying pin for it, and the
     * user's event buttons. A lack of pins is reported through refreshEventData.
     */
    override fun loadHomeData(customParam: String?, customParam2: Int?) {
        renewHome.executeWith(RenewHomeUseCase.Request(customParam, customParam2)) {
            it.fold({ failure ->
                if (failure is AccessError.NotEnoughPin) refresh() else handleFailure(failure)
            }) { list ->
                _homeListData.value = list
            }
        }
        canShowSearchingPass.executeWith(CanShowSearchingPassUseCase.CanShowSearchingPassRequest(false)) {
            it.fold(::handleFailure) { myData ->
                _missionEventData.value = Pair(myData.hasMissionEvent, myData.missionEvent)
                _checkInEventData.value = Pair(myData.hasCheckInEvent, myData.checkInEvent)
            }
        }
    }

    /** The quick-message "more" link: asks first when the user wants to be asked. */
    override fun onMoreClicked(more: More, headerType: String, gender: String) {
        if (appPref.showPurchaseMoreProfileListDialog) {
            _moreData.value = more
        } else {
            loadMoreCategories(more, headerType, gender)
        }
    }

    /** Appends the next page of users to the quick-message section. */
    override fun loadMoreCategories(more: More, headerType: String, gender: String) {
        getMemberCategory.executeWith(
            GetMemberCategoryUseCase.Request(headerType, gender, more.next_offset, "")
        ) {
            it.fold({ failure ->
                if (failure is AccessError.NotEnoughPin) refresh() else handleFailure(failure)
            }) { page ->
                val section = _homeListData.value?.firstOrNull { item -> item is ProfileQuickMessage } as ProfileQuickMessage?
                if (section != null) {
                    section.list = section.list + page.filterIsInstance<MemberCategoryUser>().map { row -> row.user }
                    section.more = page.filterIsInstance<MemberCategoryMore>().firstOrNull()?.more
                    _moreLoadedData.value = Unit
                }
            }
        }
    }

    /** Opens what the certification state calls for: the guide, the pin page, or a notice. */
    override fun checkCertProcess() {
        certStatus.executeWith(BaseUseCase.None()) {
            it.fold(::handleFailure) { status ->
                when (status.certType) {
                    CertStatus.NONE -> certGuideUrl.executeWith(BaseUseCase.None()) { url ->
                        url.fold(::handleFailure) { link -> _categoryTitleData.value = link }
                    }
                    CertStatus.CONFIRM -> _confirmEventData.value = Unit
                    CertStatus.REJECT -> _rejectEventData.value = Pair(status.title, status.reason)
                    CertStatus.PROCESSING -> _processingEventData.value = Unit
                }
            }
        }
    }
}
