/*
 * Displays user search results in a two-column grid and loads further pages when a more entry is
 * tapped. The first content comes from the fragment arguments: an optional SearchResultInfo item
 * followed by the UserSearch items of a stored SearchResponse. Tapping a more entry fetches at
 * once when the user holds the detailed-search free pass or has turned the confirmation off;
 * otherwise it first shows a pin price dialog. Each fetch goes through SearchUserUseCase, and on
 * success the list's last item is replaced by the new page. A pin shortage opens a different pin
 * screen depending on the user's gender.
 */
package app.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.UserSearchAdapter
import callback.IntCallback
import app.decoration.ItemOffsetDecoration
import app.decoration.ItemSpacingDecoration
import app.dialog.PinConfirmDialog
import app.dialog.PurchasePinFragment
import app.model.CategoryListEvent
import app.model.EntryPoint
import app.model.ScreenName
import app.log.ScreenTracker
import app.pref.AppPrefs
import app.pref.UserPrefs
import app.ui.binding.DetailedUserSearchResultBinding
import app.usecase.SearchUserUseCase
import app.usecase.UserSearchUseCase
import app.util.dpToPx
import account.state.AccessError
import com.honey.yeobo.R
import com.weltalio.model.search.SearchMore
import com.weltalio.model.search.SearchResultInfo
import com.weltalio.model.search.UserSearch
import javax.inject.Inject
import kr.co.weltalio.amasia.common.profile.ProfileActivity

class SearchResultFragment : BaseBindingFragment<DetailedUserSearchResultBinding>(),
    UserSearchAdapter.UserSearchListener {

    override val bindingInflater: (LayoutInflater) -> DetailedUserSearchResultBinding
        get() = DetailedUserSearchResultBinding::inflate

    @Inject
    lateinit var userPref: UserPrefs

    @Inject
    lateinit var appPref: AppPrefs

    /**
     * Created lazily on first use; the span lookup in setupViews also reads it to decide how wide
     * each item is.
     */
    private val adapter by lazy {
        UserSearchAdapter(this)
    }

    @Inject
    lateinit var filteredUserSearch: SearchUserUseCase

    /**
     * Routes taps by section type: MORE entries load the next page, INFO entries do nothing, and
     * any other entry opens ProfileActivity with the user's id under INTENT_PROFILE_ACTIVITY.
     */
    override fun onUserClick(data: UserSearch) {
        when (data.getSectionType()) {
            UserSearchAdapter.ViewType.MORE -> {
                handleMoreSelected(data as SearchMore)
            }

            UserSearchAdapter.ViewType.INFO -> {

            }

            else -> {
                requireActivity().startActivity(
                    Intent(requireActivity(), ProfileActivity::class.java).apply {
                        putExtra(
                            "INTENT_PROFILE_ACTIVITY",
                            data.id
                        )
                    }
                )
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Injection comes before everything that reads the injected prefs and use case, which are
        // lateinit and would throw if accessed first.
        appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)
        ScreenTracker.logScreenView(ScreenName.SEARCH_RESULT)
        setupViews()
        // Without arguments the adapter gets no list. From API 33 the typed getSerializable
        // overload is used; older versions call the untyped overload and cast the result.
        this.arguments?.let { args ->
            val info =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    args.getSerializable(
                        "infos",
                        SearchResultInfo::class.java
                    )
                else args.getSerializable("infos") as SearchResultInfo

            val data =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    args.getSerializable(
                        "response",
                        UserSearchUseCase.SearchResponse::class.java
                    )
                else args.getSerializable("response") as UserSearchUseCase.SearchResponse
            // Order matters: the info item, if present, goes first so it heads the grid, followed
            // only by those response entries that are UserSearch instances.
            val list = mutableListOf<UserSearch>()
            info?.let {
                list.add(it)
            }
            data?.let {
                list.addAll(it.list.filterIsInstance<UserSearch>())
            }
            adapter.submitList(list)
        }
    }

    private fun setupViews() = binding?.run {
        header.setTitle(getString(R.string.search_result_title))
        val context = requireContext()
        val layoutManager = GridLayoutManager(
            context,
            2
        ).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // GRID items take one of the two spans, so two sit side by side; every other
                    // view type spans both columns and fills its own row.
                    return when (adapter.getItemViewType(position)) {
                        UserSearchAdapter.ViewType.GRID.ordinal -> 1
                        else -> 2
                    }
                }
            }
        }

        recyclerView.let {
            it.adapter = adapter
            it.layoutManager = layoutManager
            it.addItemDecoration(ItemSpacingDecoration(context.dpToPx(12)))
            it.addItemDecoration(ItemOffsetDecoration(context.dpToPx(8)))
        }
    }

    private fun handleMoreSelected(more: SearchMore) {
        val myPins = more.pin
        // A null myData or a null feature list counts as having no free pass. Without the pass,
        // the confirmation dialog appears only while showPurchaseUserMoreSearchDialog is true.
        if (userPref.myData?.canUseFreePassFeature?.contains(CategoryListEvent.DetailSearch.key) == true) {
            fetchSearchResults(more, myPins)
        } else {
            if (appPref.showPurchaseUserMoreSearchDialog) {
                PinConfirmDialog(
                    context = requireContext(),
                    data = PinConfirmDialog.PinConfirmData(
                        title = requireContext().getString(R.string.usersearch_dialog_inapp_repurchase_title),
                        description = "${myPins}P",
                        price = myPins
                    ),
                    listener = object : PinConfirmDialog.ConfirmListener {
                        override fun onConfirm(yes: Boolean) {
                            // Confirming stores false, so later taps skip the dialog and fetch
                            // right away; declining stores true, which keeps the dialog enabled.
                            appPref.showPurchaseUserMoreSearchDialog = !yes
                                fetchSearchResults(more, myPins)
                        }
                    }
                ).show()
            } else {
                fetchSearchResults(more, myPins)
            }
        }
    }

    private fun fetchSearchResults(more: SearchMore, pin: Int) {
        // The progress dialog is hidden at the start of the callback, before either branch runs,
        // so it closes on both success and failure.
        showProgressDialog()
        filteredUserSearch.executeWith(
            SearchUserUseCase.Request(
                more.nationalCode,
                more.age,
                more.style,
                pin,
                more.offset,
                more.searchTime
            )
        ) {
            hideProgressDialog()
            it.fold({ error ->
                if (error is AccessError.NotEnoughPin) {
                    // Female users get NotEnoughPinFragment; others get PurchasePinFragment with
                    // the SEARCH entry point, whose result callback does nothing.
                    if (userPref.isUserGenderIsFemale) {
                        NotEnoughPinFragment().show(childFragmentManager, null)
                    } else {
                        PurchasePinFragment(EntryPoint.SEARCH).apply {
                            setCallback(object : IntCallback {
                                override fun onResult(value: Int) {}
                            })
                        }.show(childFragmentManager, null)
                    }
                } else {
                    handleFailure(error)
                    // Drop the last item of the current list
                    val previousList = adapter.currentList.toMutableList().apply {
                        // For example, a shown list of five items is resubmitted with four.
                        removeLast()
                    }
                    adapter.submitList(previousList)
                }
            }) { data ->
                // Drop the last item before appending the next page
                val previousList = adapter.currentList.toMutableList().apply {
                    // The list is copied because currentList is read-only. With four items shown
                    // and a page of six UserSearch entries, the new list holds three plus six,
                    // nine items.
                    removeLast()
                }
                adapter.submitList(previousList + data.list.filterIsInstance<UserSearch>())
            }
        }
    }
}
