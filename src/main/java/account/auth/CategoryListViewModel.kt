/*
 * Loads a member category list from the codes carried by a launch Intent, then lets the screen
 * switch tabs, refresh the current tab and append further pages. Results come back through
 * executeWith callbacks and are published on LiveData fields that the view observes, while
 * failures go to handleFailure. The last successfully loaded tab is kept in currentTab, so
 * onRefresh does nothing until onIntentReceived or loadCategoryTab has succeeded. Paging goes
 * through onLoadMore, which either loads at once, tracks a free pass use first, or hands the
 * request to the view through purchaseMore; loadMoreNoCheck skips those checks.
 */
package account.auth

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.CategoryListEvent as FreePassFeature
import app.pref.AppPrefs
import app.pref.UserPrefs
import app.usecase.CanShowSearchingPassUseCase
import app.usecase.CategoryProfileListUseCase
import app.usecase.GetMemberCategoryUseCase
import app.usecase.ReportUseCase
import com.weltalio.model.category.CategoryTab
import com.weltalio.model.category.MemberCategory
import com.weltalio.model.category.MemberCategoryMore

class CategoryListViewModel(
    private val categoryProfileList: CategoryProfileListUseCase,
    private val purchaseMoreProfileList: GetMemberCategoryUseCase,
    private val freePassTracking: ReportUseCase,
    private val userPref: UserPrefs,
    private val appPref: AppPrefs,
    private val getMyProfile: CanShowSearchingPassUseCase
) : BaseViewModel(), CategoryHeaderActions, CategoryMoreActions {
    /**
     * Both fields return this same instance, typed as one of the two action interfaces.
     */
    val headerActions: CategoryHeaderActions = this
    val moreActions: CategoryMoreActions = this
    /**
     * Set only inside success callbacks, so a failed load leaves the previous tab in place.
     */
    private var currentTab: CategoryTab? = null

    private val _title: MutableLiveData<String> = MutableLiveData()
    override val title: LiveData<String> = _title

    private val _banner: MutableLiveData<List<CategoryTab>> = MutableLiveData()
    override val banner: LiveData<List<CategoryTab>> = _banner

    private val _items: MutableLiveData<List<MemberCategory>> = MutableLiveData()
    override val items: LiveData<List<MemberCategory>> = _items

    private val _purchaseMore: MutableLiveData<MemberCategoryMore> = MutableLiveData()
    override val purchaseMore: LiveData<MemberCategoryMore> = _purchaseMore

    /**
     * Carries no data; each assignment of Unit is the signal for the view to show the searching
     * dialog.
     */
    private val _searchingDialog: MutableLiveData<Unit> = MutableLiveData()
    override val searchingDialog: LiveData<Unit> = _searchingDialog

    override fun onRefresh() {
        val tab = currentTab ?: return
        // Rebuilds the request from the stored tab's code and subCode, and replaces the whole list
        // rather than appending to it.
        categoryProfileList.executeWith(CategoryProfileListUseCase.CategoryProfileListRequest("", tab.code, tab.subCode)) {
            it.fold(::handleFailure) { res ->
                _items.value = res.resultList
            }
        }
    }

    override fun onLoadMore(data: MemberCategoryMore) {
        val userMe = userPref.myData
        // Users with the free pass feature load more directly; the use is tracked.
        if (userMe != null && userMe.canUseFreePassFeature?.contains(FreePassFeature.CategoryListMoreLoad.key) == true) {
            freePassTracking.executeWith(ReportUseCase.Request(FreePassFeature.CategoryListMoreLoad.key, "", data.categoryCode, data.categorySubCode))
            loadMore(data)
        } else if (appPref.showPurchaseMoreProfileListDialog) {
            _purchaseMore.value = data
        } else {
            loadMore(data)
        }
    }

    override fun loadMoreNoCheck(data: MemberCategoryMore) {
        loadMore(data)
    }

    private fun loadMore(data: MemberCategoryMore) {
        // The offset comes from data.more.next_offset, or is 1 when more is null.
        purchaseMoreProfileList.executeWith(
            GetMemberCategoryUseCase.Request(
                data.categoryCode,
                data.categorySubCode,
                data.more?.next_offset ?: 1,
                data.searchTimeForReturnServerData
            )
        ) {
            it.fold(::handleFailure) { list ->
                val currentList = _items.value?.toMutableList()
                currentList?.firstOrNull()
                // A page is appended only when a list is already present; if _items has never been
                // set, the fetched page is dropped.
                if (currentList != null) {
                    // New entries go after the existing ones, and the copied list is assigned back
                    // so observers receive a new list instance.
                    currentList.addAll(list)
                    _items.value = currentList
                }
            }
        }
    }

    /**
     * This replaces the items and sets currentTab on success, so onRefresh reloads the selected tab.
     */
    override fun loadCategoryTab(tab: CategoryTab) {
        categoryProfileList.executeWith(CategoryProfileListUseCase.CategoryProfileListRequest("", tab.code, tab.subCode)) {
            it.fold(::handleFailure) { response ->
                currentTab = tab
                _items.value = response.resultList
            }
        }
    }

    override fun onIntentReceived(intent: Intent) {
        // Missing extras become empty strings; the same three extras are read again on success to
        // build currentTab.
        categoryProfileList.executeWith(
            CategoryProfileListUseCase.CategoryProfileListRequest(
                intent.getStringExtra("INTENT_KEY_TITLE") ?: "",
                intent.getStringExtra("INTENT_KEY_CODE") ?: "",
                intent.getStringExtra("INTENT_KEY_SUB_CODE") ?: "",
            )
        ) {
            it.fold(::handleFailure) { response ->
                currentTab = CategoryTab().apply {
                    title = intent.getStringExtra("INTENT_KEY_TITLE") ?: ""
                    code = intent.getStringExtra("INTENT_KEY_CODE") ?: ""
                    subCode = intent.getStringExtra("INTENT_KEY_SUB_CODE") ?: ""
                }
                // Only this path sets the title and banner; loadCategoryTab and onRefresh update
                // the items alone.
                _title.value = response.title
                _items.value = response.resultList
                _banner.value = response.categoryList
            }
        }
        // Runs alongside the list request rather than after it, so the dialog can be signalled
        // before or after the list arrives.
        getMyProfile.executeWith(CanShowSearchingPassUseCase.CanShowSearchingPassRequest(false)) {
            it.fold(::handleFailure) { res ->
                if (res.canShowSearchingPassDialog) {
                    _searchingDialog.value = Unit
                }
            }
        }
    }
}
