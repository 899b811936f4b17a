/*
 * Builds a detailed member search screen. It loads the search settings, turns the country and
 * style lists into checkbox rows, and tracks the chosen age, country and styles. A search costs
 * the per-style price times the number of styles chosen. applySearchInfo sets that price and the
 * default country, so submit does nothing until it has run. A search runs at once or after a PIN
 * confirmation dialog. On success the response and a summary of the chosen filters open the result
 * screen; a PIN shortage opens a purchase or shortage sheet instead.
 */
package app.ui.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import app.dialog.PinConfirmDialog
import app.dialog.PurchasePinFragment
import callback.IntCallback
import app.log.ScreenTracker
import app.model.CategoryListEvent
import app.model.EntryPoint
import app.model.ScreenName
import app.pref.AppPrefs
import app.pref.UserPrefs
import app.ui.binding.FragmentDetailedUserSearchBinding
import app.ui.searchingpass.SearchingPassFragment
import app.usecase.BaseUseCase
import app.usecase.CanShowSearchingPassUseCase
import app.usecase.SearchInfoUseCase
import app.usecase.UserSearchUseCase
import app.util.setClickListener
import com.honey.yeobo.R
import com.weltalio.model.response.SearchInfoCountryResponse
import com.weltalio.model.response.SearchInfoResponse
import com.weltalio.model.response.SearchInfoStyleResponse
import com.weltalio.model.search.SearchResultInfo
import com.weltalio.ui.activity.FragmentContextActivity
import account.state.AccessError
import javax.inject.Inject

class DetailSearchFragment : BaseBindingFragment<FragmentDetailedUserSearchBinding>() {
    @Inject
    lateinit var userPref: UserPrefs

    @Inject
    lateinit var appPref: AppPrefs

    @Inject
    lateinit var userSearchConditions: SearchInfoUseCase

    @Inject
    lateinit var filteredUserSearch: UserSearchUseCase

    @Inject
    lateinit var getMyProfile: CanShowSearchingPassUseCase

    override val bindingInflater: (LayoutInflater) -> FragmentDetailedUserSearchBinding
        get() = FragmentDetailedUserSearchBinding::inflate

    /**
     * Stays 0 until applySearchInfo copies search_pin, so any price computed before that is 0.
     */
    private var searchPin: Int = 0  // 선택한 취향 1개당 검색 비용
    private var age: Int = 20  // 검색 조건 연령대
    /**
     * Empty until buildCountryButtons picks the first country; the submit handler ignores taps
     * while it is empty.
     */
    private var selectedCode: String = ""  // 국가 코드
    private var selectedName: String = ""
    /**
     * Its size drives the price, and onStyleChecked keeps it in step with selectedStyleNames.
     */
    private val selectedStyleCodes = mutableListOf<String>()  // 취향 코드
    private val selectedStyleNames = mutableListOf<String>()  // 취향 명
    /**
     * Holds every country box so onCountryClicked can uncheck all but the clicked one, making the
     * checkboxes act as a single-choice group.
     */
    private val countryBoxes = mutableListOf<CheckBox>()
    private val styleBoxes = mutableListOf<CheckBox>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before super and every later step, so the lateinit fields are set when
        // setupViews and the use cases read them.
        appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)
        ScreenTracker.logScreenView(ScreenName.SEARCH_DETAIL)

        setupViews()

        // 설정 데이터 가져오기
        userSearchConditions.executeWith(BaseUseCase.None()) {
            // Failure goes to handleFailure; success builds the country and style boxes through
            // applySearchInfo.
            it.fold(::handleFailure, ::applySearchInfo)
        }

        // Runs alongside the settings request; when the result allows it, a SearchingPassFragment
        // opens over this screen with the Search entry point.
        getMyProfile.executeWith(
            CanShowSearchingPassUseCase.CanShowSearchingPassRequest(true)
        ) { result ->
            result.fold(::handleFailure) {
                if (it.canShowSearchingPassDialog) {
                    SearchingPassFragment(
                        SearchingPassFragment.SearchingPassConfig(SearchingPassFragment.EntryPoint.Search)
                    ).show(childFragmentManager, null)
                }
            }
        }
    }

    private fun setupViews() {
        binding?.apply {
            header.setTitle(getString(R.string.search_activity_title_member))

            // Maps the three radio ids to 20, 30 and 40; any other id keeps the current age, which
            // starts at 20.
            ageRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                age = when (checkedId) {
                    searchChoiceAge1.id -> 20
                    searchChoiceAge2.id -> 30
                    searchChoiceAge3.id -> 40
                    else -> age
                }
            }

            submitButton.setClickListener {
                if (selectedCode.isEmpty()) return@setClickListener

                // Example: 3 chosen styles at a search_pin of 10 give a price of 30; with no
                // styles chosen the price is 0.
                val price = selectedStyleCodes.size * searchPin
                val myData = userPref.myData

                // A user whose free-pass list holds the DetailSearch title skips the dialog
                // entirely, but the computed price is still sent with the request.
                if (myData?.canUseFreePassFeature?.contains(CategoryListEvent.DetailSearch.getTitle()) == true) {
                    requestSearch(price)
                } else if (appPref.showPurchaseUserSearchDialog && price > 0) {
                    // The confirmation appears only while the preference allows it and the price
                    // is positive; otherwise the search runs directly.
                    PinConfirmDialog(
                        requireContext(),
                        PinConfirmDialog.PinConfirmData(
                            title = requireContext().getString(R.string.usersearch_dialog_inapp_purchase_title),
                            description = requireContext().getString(R.string.usersearch_dialog_inapp_purchase_content, "${price}P"),
                            price = price
                        ),
                        listener = object : PinConfirmDialog.ConfirmListener {
                            override fun onConfirm(isIgnore: Boolean) {
                                // Ticking the ignore option stores false, so later searches go
                                // straight to requestSearch without this dialog.
                                appPref.showPurchaseUserSearchDialog = !isIgnore
                                requestSearch(price)
                            }
                        }
                    ).show()
                } else {
                    requestSearch(price)
                }
            }
        }
    }

    private fun requestSearch(price: Int) {
        // The progress dialog is hidden at the start of the callback, before either outcome is
        // handled.
        showProgressDialog()
        filteredUserSearch.executeWith(
            UserSearchUseCase.SearchRequest(
                selectedCode,
                age,
                selectedStyleCodes,
                price
            )
        ) { result ->
            hideProgressDialog()
            result.fold({
                // Only a PIN shortage gets its own sheet: NotEnoughPinFragment for female users,
                // otherwise PurchasePinFragment with the SEARCH entry point. Any other error goes
                // to handleFailure.
                if (it is AccessError.NotEnoughPin) {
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
                    handleFailure(it)
                }
            }) { response ->
                val bundle = Bundle().apply {
                    // The result screen receives the raw response under "response" and the chosen
                    // filters under "infos".
                    putSerializable("response", response)
                    putSerializable("infos", SearchResultInfo().apply {
                        age = this@DetailSearchFragment.age
                        nationalName = selectedName
                        styleList = selectedStyleNames
                        // Each entry of infoList is stored in its toString form.
                        returnListFromServer = response.infoList.map { it.toString() }.toMutableList()
                    })
                }
                FragmentContextActivity.start(
                    requireActivity(),
                    FragmentContextActivity.FragmentType.회원상세검색결과,
                    bundle
                )
            }
        }
    }

    private fun buildCountryButtons(response: SearchInfoResponse) {
        val marginParams = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT,
            RadioGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(12, 0, 12, 0)
        }

        // Countries are laid out three per row, and each row is added to nationalRadioGroup; for
        // example, 7 countries give rows of 3, 3 and 1.
        response.country_list.chunked(3).forEachIndexed { rowIdx, rowItems ->
            val row = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, 30, 0, 0)
                }
            }

            rowItems.forEachIndexed { colIdx, item ->
                CheckBox(requireContext()).apply {
                    text = item.name
                    setBackgroundResource(R.drawable.selector_usersearch_radio_bg)
                    buttonDrawable = null
                    setPadding(24, 12, 24, 12)
                    // All country boxes share one LayoutParams instance with 12-pixel side
                    // margins.
                    layoutParams = marginParams
                    // The id comes from the code's hashCode, so onCountryClicked can compare boxes
                    // by id.
                    id = item.code.hashCode()
                    setOnClickListener { onCountryClicked(this, item) }
                    countryBoxes.add(this)
                    row.addView(this)

                    // 첫 번째 국가를 기본 선택
                    if (rowIdx == 0 && colIdx == 0) {
                        // Only the first box of the first row starts checked, which also gives
                        // selectedCode and selectedName their default values.
                        isChecked = true
                        selectedCode = item.code
                        selectedName = item.name
                    }
                }
            }
            binding?.nationalRadioGroup?.addView(row)
        }
    }

    /**
     * The click has already toggled the box. The loop then sets each box checked only when its id
     * matches the clicked one, so the clicked box always ends checked. The country fields end up
     * set to resp, even when an already checked box is tapped again.
     */
    private fun onCountryClicked(clickedBox: CheckBox, resp: SearchInfoCountryResponse) =
        countryBoxes.forEach { checkBox ->
            checkBox.isChecked = checkBox.id == clickedBox.id
            if (clickedBox.isChecked) {
                selectedCode = resp.code
                selectedName = resp.name
            }
        }

    private fun buildStyleButtons(response: SearchInfoResponse) {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(20, 0, 20, 20)
        }

        response.style_list.forEach { responseItem ->
            val checkBox = CheckBox(requireContext()).apply {
                id = responseItem.code.hashCode()
                text = responseItem.name
                tag = responseItem.code
                setBackgroundResource(R.drawable.selector_usersearch_radio_bg)
                buttonDrawable = null
                setPadding(10, 30, 10, 30)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                gravity = Gravity.CENTER
                this.layoutParams = layoutParams
            }
            // Written once per style with the current count, so before any choice it reads
            // (0/limit), where the limit comes from style_select_cnt.
            binding?.styleCountTextView?.text = "${getString(R.string.usersearch_subtitle_style_explain)}(${selectedStyleCodes.size}/${response.style_select_cnt})"

            // Attached after the box is built unchecked, so building it fires no change.
            checkBox.setOnCheckedChangeListener { button, isChecked ->
                onStyleChecked(response, responseItem, button, isChecked)
            }
            styleBoxes.add(checkBox)
            binding?.styleSelectionArea?.addView(checkBox)
        }
    }

    private fun onStyleChecked(
        response: SearchInfoResponse,
        style: SearchInfoStyleResponse,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        // 선택 가능 개수를 넘으면 체크 취소
        if (selectedStyleCodes.size >= response.style_select_cnt && isChecked) {
            // Unchecking the box re-enters this listener with isChecked false, which takes the
            // remove branch and refreshes the price and count texts.
            button.isChecked = !isChecked
            return
        }
        // Codes and names are added and removed together, so both lists hold the same chosen
        // styles for the price and the result summary.
        if (isChecked) {
            selectedStyleCodes.add(style.code)
            selectedStyleNames.add(style.name)
        } else {
            selectedStyleCodes.remove(style.code)
            selectedStyleNames.remove(style.name)
        }
        // The price text follows the count: with a search_pin of 10, checking a second style shows
        // 20PIN.
        updatePinText(searchPin * selectedStyleCodes.size)
        binding?.styleCountTextView?.text = "${getString(R.string.usersearch_subtitle_style_explain)}(${selectedStyleCodes.size}/${response.style_select_cnt})"
    }

    private fun updatePinText(price: Int) {
        binding?.apply {
            // Users with the DetailSearch free pass do not see the price, matching the submit
            // handler, which skips the confirmation for them.
            searchStylePriceTextView.visibility = if (userPref.myData?.canUseFreePassFeature?.contains(CategoryListEvent.DetailSearch.getTitle()) == true) View.GONE else View.VISIBLE
            searchStylePriceTextView.text = "${price}PIN"
        }
    }

    private fun applySearchInfo(response: SearchInfoResponse) {
        // search_pin must be set here because onStyleChecked and the submit handler both multiply
        // by it.
        searchPin = response.search_pin
        buildCountryButtons(response)
        buildStyleButtons(response)
        // Starts the price display at 0PIN and applies the free-pass visibility rule.
        updatePinText(0)
    }
}
