/*
 * Drives the home screen: a one-column RecyclerView fed by HomeSectionAdapter, with this fragment
 * as the adapter's click listener. Clicks either open other activities directly or call
 * HomeViewModel actions. The LiveData observers registered in onViewCreated then push the results
 * back into the adapter, dialogs and the event buttons. categoryCode and categorySubCode hold the
 * last chosen category, so later reloads reuse it: the launcher result, an EventBus refresh and
 * the popup confirm. pendingPosition carries the position from a profile click until the next HOME
 * refresh. onViewCreated must assign _viewModel before any click or result callback can use it.
 */
package app.ui.fragment

import app.adapter.HomeSectionAdapter
import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.RenewHomeBinding
import callback.IntCallback
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.honey.yeobo.R
import com.weltalio.model.NoticePopup
import com.weltalio.model.home.InnerCategory
import com.weltalio.model.home.ProfileQuickMessage
import com.weltalio.model.home.RenewHome
import com.weltalio.model.home.User
import com.weltalio.ui.activity.BaseActivity
import com.weltalio.ui.activity.ChatActivity
import com.weltalio.ui.activity.EventBannerListActivity
import com.weltalio.ui.activity.FirstMessageActivity
import com.weltalio.ui.activity.FragmentContextActivity
import com.weltalio.ui.activity.MemberCategoryListActivity
import com.weltalio.ui.activity.ProfileBoostActivity
import com.weltalio.ui.activity.WebViewActivity
import com.weltalio.ui.layoutmanager.WrapGridLayoutManager
import app.config.AppInfo
import common.DeepLinkParser
import app.decoration.GridSpacingDecoration
import app.dialog.CategoryDialog
import app.dialog.NoticePopupDialog
import app.dialog.PurchasePinFragment
import extension.failure
import extension.observe
import javax.inject.Inject
import kr.co.weltalio.amasia.common.profile.ProfileActivity
import kr.co.weltalio.amasia.main.myinfo.setting.PinManagementActivity
import kr.co.weltalio.amasia.network.RefreshEvent
import kr.co.weltalio.amasia.util.dialog.BasicDialog
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder
import app.model.DeepLinkType
import app.model.EntryPoint
import app.model.TabType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.pref.AppPrefs
import app.pref.UserPrefs
import session.AppSession
import account.state.AccessError
import app.usecase.UserIdRequestUseCase
import util.showToast
import account.auth.HomeViewModel
import account.auth.ProfileBoostingViewModel

/**
 * Acts as the adapter's HomeListener, so every section click in the list ends up in one of the
 * override methods below.
 */
class RenewHomeFragment:
    BaseBindingFragment<RenewHomeBinding>(),
    HomeSectionAdapter.HomeListener {

    /**
     * Filled by appComponent.inject at the start of onViewCreated; as lateinit fields they throw
     * if read before then.
     */
    @Inject lateinit var userPref: UserPrefs
    @Inject lateinit var firstMessage: UserIdRequestUseCase
    @Inject lateinit var appPref: AppPrefs

    override val bindingInflater: (LayoutInflater) -> RenewHomeBinding =
        RenewHomeBinding::inflate

    /**
     * Created on first use with this fragment as listener; the same instance is attached in
     * setupViews and updated by the observers.
     */
    private val adapter by lazy {
        HomeSectionAdapter(this)
    }

    /**
     * Null until a category is chosen; passed as-is to loadHomeData, but replaced by an empty
     * string for loadMoreCategories.
     */
    private var categoryCode: String? = null
    private var categorySubCode: String? = null

    private lateinit var _viewModel: HomeViewModel
    private lateinit var boostModel: ProfileBoostingViewModel

    /**
     * -1 means no pending item; onCategoryClick sets it and onRefresh consumes it and resets it
     * for every HOME event.
     */
    private var pendingPosition: Int = -1

    // 카테리고리 클릭
    override fun onInnerClick(data: InnerCategory, position: Int) {
        // Opens the member list for the category, using its description as the screen title.
        val intent = Intent(requireActivity(), MemberCategoryListActivity::class.java)
        intent.putExtra("INTENT_KEY_TITLE", data.description)
        intent.putExtra("INTENT_KEY_CODE", data.categoryCode)
        intent.putExtra("INTENT_KEY_SUB_CODE", data.categorySubCode)
        requireActivity().startActivity(intent)
    }

    override fun onNoticeClick(s: String?) {
        val intent = Intent(requireActivity(), ProfileActivity::class.java)
        intent.putExtra("INTENT_PROFILE_ACTIVITY", s)
        requireActivity().startActivity(intent)
    }

    // 핀변경 클릭
    override fun onInnerChanged(data: InnerCategory, position: Int) {
        // A positive pin value is a cost that must be confirmed in CategoryDialog. For example,
        // with pin 5, a balance of 3 triggers refresh() while a balance of 5 loads the category.
        // The codes are stored only when the load proceeds, so an unaffordable or unconfirmed
        // switch keeps the previous category.
        if (data.pin > 0) {
            val dialog = CategoryDialog(
                requireContext(),
                data,
                object : CategoryDialog.OnConfirmListener {
                    override fun onConfirm() {
                        if (userPref.userPinCount < data.pin) {
                            _viewModel.homeActions.refresh()
                        } else {
                            categoryCode = data.categoryCode
                            categorySubCode = data.categorySubCode
                            _viewModel.homeActions.loadHomeData(categoryCode, data.pin)
                        }
                    }
                }
            )
            dialog.show()
        } else {
            // Free categories switch immediately, with no dialog.
            categoryCode = data.categoryCode
            categorySubCode = data.categorySubCode
            _viewModel.homeActions.loadHomeData(categoryCode, data.pin)
        }
    }

    // url 클릭
    override fun onPopupClick(noticePopup: NoticePopup) {
        // With an empty description, goToUrl is parsed as a deep link; otherwise the description
        // itself goes to the web-view event action.
        if (noticePopup.description.isEmpty()) {
            val action = DeepLinkParser.parse(noticePopup.goToUrl)
            handleAction(action)
        } else {
            handleAction(DeepLinkType.WEBVIEW_EVENT to noticePopup.description)
        }
    }

    override fun onCategoryClick(userId: String, position: Int) {
        // Remembered so that a later HOME refresh with refreshNeeded set can drop this entry from
        // the quick-message group locally instead of reloading.
        pendingPosition = position
        val intent = Intent(requireActivity(), ProfileActivity::class.java)
        intent.putExtra("INTENT_PROFILE_ACTIVITY", userId)
        requireActivity().startActivity(intent)
    }

    // 빠른 메시지 섹션이면 더보기, 아니면 카테고리 목록
    override fun onHomeItemClick(data: RenewHome, position: Int) {
        // A quick-message section with no more data ignores the click; any other section opens its
        // member category list.
        if (data is ProfileQuickMessage) {
            val more = data.more
            if (more != null) {
                // Stored before onMoreClicked so the popup shown by the moreData observer can pass
                // the same codes to loadMoreCategories.
                categoryCode = data.categoryCode
                categorySubCode = data.categorySubCode
                _viewModel.homeActions.onMoreClicked(more, data.categoryCode, data.categorySubCode)
            }
        } else {
            val intent = Intent(requireActivity(), MemberCategoryListActivity::class.java)
            intent.putExtra("INTENT_KEY_TITLE", data.title)
            intent.putExtra("INTENT_KEY_CODE", data.categoryCode)
            intent.putExtra("INTENT_KEY_SUB_CODE", data.categorySubCode)
            requireActivity().startActivity(intent)
        }
    }

    // 빠른 메시지
    override fun onItemClick(data: User, position: Int) {
        // An existing channel goes straight to chat; otherwise a first message must be sent or the
        // intro shown.
        if (data.hasChannel) {
            ChatActivity.start(requireActivity(), data.id)
        } else {
            // The flag is cleared and hasChannel set before the intro opens, so the intro appears
            // once and the next tap on this user opens the chat.
            if (appPref.showFirstMessageDialog) {
                data.hasChannel = true
                appPref.showFirstMessageDialog = false
                val introIntent = Intent(requireContext(), FirstMessageActivity::class.java)
                startActivity(introIntent)
                notifyQuickMessageChanged()
            } else {
                val appClosePref = AppSession.getInstance().config.greetingMessage
                // A non-empty configured greeting message is sent through the use case; without
                // one, only FirstMessageActivity is opened and the user state is left unchanged.
                if (appClosePref != null && appClosePref.isNotEmpty()) {
                    firstMessage.executeWith(UserIdRequestUseCase.Request(data.id)) { result ->
                        result.fold({
                            // Failures are split: NotEnoughPin triggers a refresh, NotAuth shows a
                            // dialog whose OK button starts checkCertProcess, and everything else
                            // goes to handleFailure.
                            when (it) {
                                is AccessError.NotEnoughPin -> {
                                    _viewModel.homeActions.refresh()
                                }
                                is AccessError.NotAuth -> {
                                    BasicDialog(
                                        requireActivity(),
                                        getString(R.string.first_quick_message),
                                        getString(R.string.first_quick_message_not_auth),
                                        "",
                                        getString(R.string.first_quick_message_exchange),
                                        false,
                                        true
                                    ).apply {
                                        setOKBtnClickListener {
                                            _viewModel.homeActions.checkCertProcess()
                                        }
                                        show()
                                    }
                                }
                                else -> handleFailure(it)
                            }
                        }, {
                            // On success the user is marked as having a channel and the
                            // quick-message section is redrawn, so the next tap opens the chat.
                            data.hasChannel = true
                            notifyQuickMessageChanged()
                        })
                    }
                } else {
                    val intent = Intent(requireContext(), FirstMessageActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }

    // 유저 프로필 이동
    override fun onUserSelected(userId: String) {
        // Opens the profile screen for the selected user id.
        val intent = Intent(requireActivity(), ProfileActivity::class.java)
        intent.putExtra("INTENT_PROFILE_ACTIVITY", userId)
        requireActivity().startActivity(intent)
    }

    override fun onProfileClick(s: String?) {
        // Launched through launcher so that a RESULT_OK return reloads the home data.
        ProfileBoostActivity.launch(requireActivity(), launcher, s)
    }

    override fun onMoreClick() {
        // Opens the full event banner list.
        val intent = Intent(requireActivity(), EventBannerListActivity::class.java)
        requireActivity().startActivity(intent)
    }

    private fun notifyQuickMessageChanged() {
        // Finds the first ProfileQuickMessage in the current list and redraws only that adapter
        // position. Nothing happens if the list is null or has no such section.
        _viewModel.moreActions.homeListData.value?.let { list ->
            val quickMessageIndex =
                list.indexOfFirst { it is ProfileQuickMessage }
            if (quickMessageIndex >= 0) {
                adapter.notifyItemChanged(quickMessageIndex)
            }
        }
    }

    /**
     * Registered in a property initializer, during construction, because the Activity Result API
     * requires registration before the fragment is created. On RESULT_OK it reloads the last
     * category with a pin value of 0.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                _viewModel.homeActions.loadHomeData(categoryCode, 0)
            }
        }

    override fun onStart() {
        super.onStart()
        // Registration runs from onStart to onStop, so refresh events are received only while the
        // fragment is started.
        EventBus.getDefault().register(this@RenewHomeFragment)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this@RenewHomeFragment)
    }

    /**
     * Runs on the main thread, and only HOME events are handled. With refreshNeeded set and a
     * pending position, one entry is removed locally. For example, pendingPosition 2 in a
     * five-item group leaves four items and redraws only that section. Without a pending position,
     * the whole home list is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(it: RefreshEvent) {
        if (it.type == TabType.HOME) {
            if (AppPrefs.refreshNeeded) {
                if (pendingPosition >= 0) {
                    _viewModel.moreActions.homeListData.value?.let { list ->
                        val quickMessageIndex =
                            list.indexOfFirst { it is ProfileQuickMessage }
                        if (quickMessageIndex >= 0) {
                            val quickMessageGroup = list[quickMessageIndex] as ProfileQuickMessage
                            quickMessageGroup.list = quickMessageGroup.list.toMutableList().apply {
                                removeAt(pendingPosition)
                            }
                            adapter.notifyItemChanged(quickMessageIndex)
                        }
                    }
                } else {
                    _viewModel.homeActions.loadHomeData(categoryCode, 0)
                }
            }
            pendingPosition = -1
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs first so the injected preferences are set before anything below reads
        // them.
        appComponent.inject(this@RenewHomeFragment)
        super.onViewCreated(view, savedInstanceState)
        // 홈
        val homeViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[HomeViewModel::class.java]
        observe(homeViewModel.moreActions.homeListData) { list ->
            list?.let {
                // A freshly delivered list clears the global refresh flag, so onRefresh does
                // nothing until another part of the app sets it again.
                AppPrefs.refreshNeeded = false
                adapter.submitList(it)
            }
        }
        // Loading more quick messages changes the section's contents in place, so only that item
        // is redrawn.
        observe(homeViewModel.moreActions.moreLoadedData) {
            notifyQuickMessageChanged()
        }
        // 미션이벤트
        observe(homeViewModel.moreActions.missionEventData) { data ->
            if (data != null) {
                binding?.let { binding ->
                    val (isExistEvent, eventData) = data
                    if (isExistEvent) {
                        binding.lottieAnimationView.apply {
                            visibility = View.VISIBLE
                            playAnimation()
                            setOnClickListener {
                                eventData?.let {
                                    WebViewActivity.start(
                                        requireActivity(),
                                        "",
                                        it.eventLink
                                    )
                                }
                            }
                        }
                    } else {
                        binding.lottieAnimationView.visibility = View.GONE
                    }
                }
            }
        }
        observe(homeViewModel.moreActions.checkInEventData) { data ->
            if (data != null) {
                binding?.let { binding ->
                    val (isExistEvent, urlStr) = data
                    binding.goToCheckInButton.apply {
                        // INVISIBLE rather than GONE keeps the button's layout space when there is
                        // no event.
                        visibility = if (isExistEvent) View.VISIBLE else View.INVISIBLE
                        setOnClickListener {
                            // Null or empty URLs are ignored, so the click does nothing.
                            val url = urlStr?.takeIf { it.isNotEmpty() }
                            url?.let {
                                WebViewActivity.start(
                                    requireActivity(),
                                    "",
                                    it
                                )
                            }
                        }
                        // Starts the repeating bounce-and-flip loop one second after the data
                        // arrives.
                        postDelayed({ playBounceAnimation() }, 1000)
                    }
                }
            }
        }
        // 팝업
        observe(homeViewModel.moreActions.moreData) {
            it?.let { more ->
                NoticePopupDialog(
                    requireContext(),
                    more,
                    View.OnClickListener {
                        // Confirming the popup loads more categories for the stored codes, with
                        // empty strings for unset codes.
                        _viewModel.homeActions.loadMoreCategories(
                            more,
                            categoryCode ?: "",
                            categorySubCode ?: ""
                        )
                    }
                ).show()
            }
        }
        observe(homeViewModel.moreActions.confirmEventData) {
            if (it != null) {
                // Any non-null confirm event opens pin management.
                startActivity(Intent(requireActivity(), PinManagementActivity::class.java))
            }
        }
        observe(homeViewModel.moreActions.rejectEventData) {
            // Shows a one-button dialog built from the pair's first and second strings.
            it?.let { e ->
                BasicDialogBuilder.createOneBtn(
                    requireContext(),
                    e.first,
                    e.second
                )
                    .show()
            }
        }
        // 인증 심사중
        observe(homeViewModel.moreActions.processingEventData) {
            it?.let {
                // Shown when certification is still being processed.
                requireContext().showToast(getString(R.string.cert_processing))
            }
        }
        observe(homeViewModel.moreActions.categoryTitleData) {
            it?.let {
                // A non-null value is opened as a URL in the web view.
                WebViewActivity.start(requireActivity(), "", it)
            }
        }
        // 핀 충전 페이지로 이동
        observe(homeViewModel.moreActions.refreshEventData) {
            it?.let {
                // Female users get NotEnoughPinFragment; all others get PurchasePinFragment with
                // the SEARCH entry point and a callback that does nothing.
                if (userPref.isUserGenderIsFemale) {
                    NotEnoughPinFragment().show(childFragmentManager, null)
                } else {
                    PurchasePinFragment(EntryPoint.SEARCH).apply {
                        setCallback(object : IntCallback {
                            override fun onResult(value: Int) {
                            }
                        })
                    }.show(childFragmentManager, null)
                }
            }
        }
        // _viewModel is assigned only after all observers are registered, and click handlers rely
        // on it being set from here on.
        failure(homeViewModel.failure, this::handleFailure)
        _viewModel = homeViewModel

        val boostingModel = ViewModelProvider(requireActivity(), viewModelFactory)[ProfileBoostingViewModel::class.java]
        // Only a response whose boosting data has a non-zero boostingId opens the boost screen,
        // through the same reloading launcher.
        observe(boostingModel.outputViewModel.data) {
            it?.let { response ->
                response.boosting?.let { boostingData ->
                    if (boostingData.boostingId != 0) {
                        ProfileBoostActivity.launch(requireActivity(), launcher, null, boostingData)
                    }
                }
            }
        }
        boostModel = boostingModel

        setupViews()
        // The first load uses categoryCode, which is still null on a fresh fragment but keeps its
        // last value if only the view is recreated. Boosting is requested only for non-female
        // users.
        _viewModel.homeActions.loadHomeData(categoryCode, 0)
        if (!userPref.isUserGenderIsFemale) boostModel.inputViewModel.loadBoosting()
    }

    private fun setupViews() {
        binding?.let { binding ->
            with(binding) {
                // Sets the app logo, a single-column grid with spacing decoration, and the search
                // button.
                this.titleImageView.setImageResource(AppInfo.appLogoResId())
                with(this.recyclerView) {
                    this.adapter = this@RenewHomeFragment.adapter
                    this.layoutManager = WrapGridLayoutManager(this.context, 1)
                    this.addItemDecoration(GridSpacingDecoration(1, 10, false))
                }
                this.goToUserSearchButton.setOnClickListener { openMemberSearch(it) }
            }
        }
    }

    /**
     * Delegates the deep-link pair to the host activity; nothing happens if the host is not a
     * BaseActivity.
     */
    private fun handleAction(action: Pair<DeepLinkType, String>) {
        (activity as? BaseActivity)?.goToAction(action)
    }

    private fun openMemberSearch(view: View) {
        // Opens the detail member search screen with an empty argument Bundle.
        FragmentContextActivity.start(
            requireActivity(),
            FragmentContextActivity.FragmentType.회원상세검색,
            Bundle()
        )
    }

    // 아이콘 바운스 후 보너스 뒤집기를 반복
    private fun playBounceAnimation() {
        // Hides the text, then bounces the icon; each step chains to the next, and the cycle stops
        // only when binding becomes null.
        binding?.let { binding ->
            binding.checkInTypo.alpha = 0f

            YoYo.with(Techniques.Bounce)
                .onEnd { playFlipInAnimation(binding, it) }
                .playOn(binding.checkInIcon)
        }
    }

    /**
     * Flips the text in and then restarts the bounce, closing the loop with playBounceAnimation.
     */
    private fun playFlipInAnimation(binding: RenewHomeBinding, it: Animator) {
        YoYo.with(Techniques.FlipInY)
            .onStart { showCardVisible(binding, it) }
            .onEnd { restartBounce(it) }
            .playOn(binding.checkInTypo)
    }

    private fun showCardVisible(binding: RenewHomeBinding, it: Animator) {
        // Sets the text visible as the flip starts, since playBounceAnimation made it transparent.
        binding.checkInTypo.alpha = 1f
    }

    private fun restartBounce(it: Animator) {
        // Restarts the cycle, which re-checks binding so the loop ends once the view is destroyed.
        playBounceAnimation()
    }
}
