/*
 * Shows the signed-in user's own profile screen as a three-column grid and routes every tap from
 * its adapter to an activity, dialog, web page or refresh. Data flows from an activity-scoped
 * ProfileImageViewModel2: observers on its state source feed the list and trigger navigation,
 * while user actions call back into its info source. A profile image change goes from a choice
 * dialog to the camera or picker, then through the result launcher back into the view model. The
 * view model is assigned in onViewCreated, and refresh events are received only between onStart
 * and onStop.
 */
package app.ui.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.honey.yeobo.R
import com.weltalio.model.ImageDetail
import com.weltalio.model.MyData
import com.weltalio.ui.activity.BasicCameraActivity
import com.weltalio.ui.activity.CsServiceActivity
import com.weltalio.ui.activity.FragmentContextActivity
import com.weltalio.ui.activity.ItemStoreActivity
import com.weltalio.ui.activity.SettingsActivity
import com.weltalio.ui.activity.WebViewActivity
import com.weltalio.ui.common.LovetingWhiteHeader
import app.adapter.MyInfoAdapter
import app.config.ApiUrls
import app.image.GlideImageLoader
import app.log.OfferwallLauncher
import extension.observe
import extension.observeFailure
import app.model.EntryPoint
import app.model.EntryType
import app.model.ItemViewType
import app.model.TabType
import app.model.TermsPage
import app.pref.AppPrefs
import app.ui.binding.FragmentMyinfoRenewBinding
import app.dialog.PurchasePinFragment
import account.auth.ProfileImageViewModel2
import imagepicker.ImagePicker
import kr.co.weltalio.amasia.common.profile.ProfileActivity
import kr.co.weltalio.amasia.common.profile.ProfileBackgroundImageChangeActivity
import kr.co.weltalio.amasia.common.profile.dialog.ProfileImageChangeDialog
import kr.co.weltalio.amasia.main.myinfo.DescriptionActivity
import kr.co.weltalio.amasia.main.myinfo.MyInfoChangeLocationActivity
import kr.co.weltalio.amasia.main.myinfo.setting.PinManagementActivity
import kr.co.weltalio.amasia.main.myinfo.setting.PushMessageViewActivity
import kr.co.weltalio.amasia.network.RefreshEvent
import kr.co.weltalio.amasia.payment.PurchaseStarDialog
import kr.co.weltalio.amasia.ui.MyPinSettingActivity
import kr.co.weltalio.amasia.ui.PreferenceActivity
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import util.showToast
import callback.IntCallback
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class MyInfoFragment : BaseBindingFragment<FragmentMyinfoRenewBinding>(), MyInfoAdapter.MyInfoListener {

    /**
     * Assigned in onViewCreated and scoped to the host activity, so other fragments of the same
     * activity share the instance; any callback that runs before that assignment would throw.
     */
    lateinit var viewModel: ProfileImageViewModel2

    /**
     * Filled by appComponent.inject in onViewCreated; its baseUrl builds the ranking link behind
     * the header button.
     */
    @Inject
    lateinit var appPref: AppPrefs
    /**
     * Its completion callback in onMenuItemClicked refreshes the profile so changes earned through
     * the offerwall show up.
     */
    @Inject
    lateinit var offerwall: OfferwallLauncher

    override val bindingInflater: (LayoutInflater) -> FragmentMyinfoRenewBinding =
        FragmentMyinfoRenewBinding::inflate

    /**
     * Lazy, so one adapter is built on first use and the span lookup, the recycler view and the
     * items observer all work on that same instance.
     */
    private val adapter by lazy { MyInfoAdapter(this) }

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment reaches STARTED. The camera and the gallery picker both return here; a
     * cancelled or failed result is dropped and only RESULT_OK data reaches the view model.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.getProfileInfoSource().onImageChoiceResult(result.data)
            }
        }

    /**
     * Builds a three-column grid in which full-width rows and single-cell tiles share one list.
     */
    private fun setupRecyclerView() {
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The span comes from the view type. Profile, BottomMale, BottomFemale and Footer
                // take all 3 spans, so each fills a row; every other type takes 1, so three of
                // them sit side by side.
                return when (adapter.getItemViewType(position)) {
                    ItemViewType.Profile.ordinal,
                    ItemViewType.BottomMale.ordinal,
                    ItemViewType.BottomFemale.ordinal,
                    ItemViewType.Footer.ordinal -> 3

                    else -> 1
                }
            }
        }
        // If the binding is null, nothing here runs and the list stays without an adapter or
        // layout manager.
        binding?.run {
            header.setTitle(getString(R.string.main_tab_my_info))
            recyclerView.adapter = adapter
            // With no item animator, list updates are drawn in place without item animations.
            recyclerView.itemAnimator = null
            recyclerView.layoutManager = gridLayoutManager
        }
    }

    private fun onProfileImageClick(view: View) {
        ProfileImageChangeDialog(activity) { choice ->
            onProfileImageChoice(choice)
        }.show()
    }


    /**
     * A null choice, or any option other than Camera or Gallery, does nothing.
     */
    private fun onProfileImageChoice(choice: ProfileImageChangeDialog.ImageChangeOption?) {
        when (choice) {
            ProfileImageChangeDialog.ImageChangeOption.Camera -> {
                Intent(requireActivity(), BasicCameraActivity::class.java).apply {
                    resultLauncher.launch(this)
                }
            }

            ProfileImageChangeDialog.ImageChangeOption.Gallery -> {
                // The picker is held to exactly one image (min and max both 1) and reports through
                // the same launcher as the camera.
                ImagePicker
                    .from(requireActivity())
                    .imageLoader(GlideImageLoader())
                    .maxCount(1)
                    .minCount(1)
                    .launchWith(resultLauncher)
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection comes first so that appPref, offerwall and viewModelFactory are set before the
        // code below uses them.
        appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)
        // The adapter and layout manager are attached before any observer can submit a list.
        setupRecyclerView()
        // Passing requireActivity() as the owner ties the view model to the activity rather than
        // to this fragment.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            ProfileImageViewModel2::class.java
        )

        viewModel.getProfileStateSource().run {
            // Only a true value adds the rank button; false or null leaves the header unchanged.
            this@MyInfoFragment.observe(enabled) {
                if (it == true) {
                    binding?.run {
                        header.setButton(
                            LovetingWhiteHeader.ShowPosition.RIGHT,
                            LovetingWhiteHeader.HeaderButtonType.RANK
                        ) {
                            // The ranking page opens with an empty title at a URL derived from the
                            // stored base URL.
                            WebViewActivity.start(
                                requireActivity(),
                                title = "",
                                ApiUrls.rankingUrl(appPref.baseUrl)
                            )
                        }
                    }
                }
            }

            // A null list is ignored, so the grid keeps its previous content.
            this@MyInfoFragment.observe(items) {
                it?.let {
                    adapter.submitList(it)
                }
            }

            // PinManagementActivity opens only here, on any non-null value; the PIN_MANAGEMENT
            // menu item merely asks the view model to check certification status.
            this@MyInfoFragment.observe(confirmed) {
                if (it != null) {
                    startActivity(Intent(requireActivity(), PinManagementActivity::class.java))
                }
            }

            // The pair's first and second values are passed, in that order, as the arguments of a
            // one-button dialog.
            this@MyInfoFragment.observe(rejectResult) {
                if (it != null) {
                    BasicDialogBuilder.createOneBtn(
                        requireContext(),
                        it.first,
                        it.second
                    ).show()
                }
            }

            this@MyInfoFragment.observe(processing) {
                if (it != null) {
                    requireContext().showToast(getString(R.string.cert_processing))
                }
            }

            this@MyInfoFragment.observe(imageUrl) {
                if (it != null) {
                    WebViewActivity.start(requireActivity(), "", it)
                }
            }
        }

        observeFailure(viewModel.failure) {
            handleFailure(it)
        }

        // Runs last, after every observer and the failure handler are attached.
        viewModel.getProfileInfoSource().onCreate()
    }

    /**
     * Opens MyInfoChangeLocationActivity with no extras.
     */
    override fun onAvatarClicked(data: MyData) {
        startActivity(Intent(activity, MyInfoChangeLocationActivity::class.java))
    }

    /**
     * Opens the star purchase dialog; both of its outcomes end in a profile refresh so the screen
     * shows the new balance.
     */
    override fun onLocationClicked() {
        PurchaseStarDialog(requireActivity()).run {
            setListener(object : PurchaseStarDialog.Listener {
                override fun onPurchasePinRequested() {
                    // Shown as a child fragment; its callback ignores the int it receives and only
                    // refreshes.
                    PurchasePinFragment(EntryPoint.MY_INFO).apply {
                        setCallback(object : IntCallback {
                            override fun onResult(data: Int) {
                                viewModel.getProfileInfoSource().onRefresh()
                            }
                        })
                    }.show(childFragmentManager, null)
                }

                override fun onStarsPurchased(totalStars: Int) {
                    viewModel.getProfileInfoSource().onRefresh()
                }
            })
            show()
        }
    }

    /**
     * Passes the user's whole background image list to the image detail screen, with the chat PIN
     * set to 0 and the entry type MINE.
     */
    override fun onBackgroundClicked(data: MyData) {
        val detail = ImageDetail(
            userId = data.id,
            nickName = data.nickname,
            userChatPin = 0,
            backgroundImageList = data.backgroundImgUrl,
            entryType = EntryType.MINE
        )

        // The detail travels as a Parcelable under "imageDetail", the same key and fragment type
        // onAgeClicked uses.
        val bundle = Bundle().apply { this.putParcelable("imageDetail", detail) }
        FragmentContextActivity.start(
            activity = requireActivity(),
            fragmentType = FragmentContextActivity.FragmentType.ImageDetail,
            bundle = bundle
        )
    }

    /**
     * Reuses the image detail screen, but with a one-item list holding only the profile image URL.
     */
    override fun onAgeClicked(data: MyData) {
        ImageDetail(
            userId = data.id,
            nickName = data.nickname,
            userChatPin = 0,
            backgroundImageList = listOf(data.profileImgUrl),
            entryType = EntryType.MINE
        ).also { detail ->
            val bundle = Bundle().apply { this.putParcelable("imageDetail", detail) }
            FragmentContextActivity.start(
                activity = requireActivity(),
                fragmentType = FragmentContextActivity.FragmentType.ImageDetail,
                bundle = bundle
            )
        }
    }

    /**
     * The dialog's OK button opens the profile image change dialog, so confirming the notice leads
     * into the camera or gallery flow.
     */
    override fun onStatusClicked(data: MyData) {
        BasicDialogBuilder.createOneBtn(
            context,
            getString(R.string.dialog_content_gov_notice)
        )
            .setOKBtnClickListener { onProfileImageClick(it) }
            .show()
    }

    /**
     * Opens ProfileBackgroundImageChangeActivity with no extras.
     */
    override fun onLocationRowClicked(data: MyData) {
        Intent(activity, ProfileBackgroundImageChangeActivity::class.java).apply {
            startActivity(this)
        }
    }

    override fun onTopUpClicked(data: MyData) {
        Intent(activity, ProfileActivity::class.java).apply {
            // Passes the user's id under "INTENT_PROFILE_ACTIVITY".
            putExtra("INTENT_PROFILE_ACTIVITY", data.id)
            startActivity(this)
        }
    }

    /**
     * Opens a FragmentContextActivity screen with an empty bundle, so that screen gets no
     * arguments from here.
     */
    override fun onGreetingClicked(data: MyData) {
        FragmentContextActivity.start(
            activity = requireActivity(),
            fragmentType = FragmentContextActivity.FragmentType.설정_사진과메세지관리,
            bundle = Bundle().apply { }
        )
    }

    override fun onPinClicked(data: MyData) {
        Intent(activity, MyPinSettingActivity::class.java).apply {
            startActivity(this)
        }
    }

    override fun onNicknameClicked(data: MyData) {
        Intent(activity, PreferenceActivity::class.java).run {
            // Sets "isFromMyInfo" to true so PreferenceActivity can tell where it was opened from.
            putExtra("isFromMyInfo", true)
            startActivity(this)
        }
    }

    /**
     * Each TermsPage footer handler opens its entry's own title and URL in WebViewActivity.
     */
    override fun onFirstFooterClicked() {
        TermsPage.위치정보.run {
            WebViewActivity.start(
                requireActivity(),
                this.title,
                this.url
            )
        }
    }

    override fun onSecondFooterClicked() {
        TermsPage.이용약관.run {
            WebViewActivity.start(
                requireActivity(),
                this.title,
                this.url
            )
        }
    }

    override fun onThirdFooterClicked() {
        TermsPage.청소년보호.run {
            WebViewActivity.start(
                requireActivity(),
                this.title,
                this.url
            )
        }
    }

    /**
     * Unlike the other footers, this one hands a fixed link to whichever app handles ACTION_VIEW
     * instead of WebViewActivity.
     */
    override fun onFourthFooterClicked() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.ftc.go.kr/bizCommPop.do?wrkr_no=1234567890&apv_perm_no=")
            )
        )
    }

    override fun onFifthFooterClicked() {
        TermsPage.개인정보_처리방법.run {
            WebViewActivity.start(
                requireActivity(),
                this.title,
                this.url
            )
        }
    }

    override fun onStarClicked() {
        ItemStoreActivity.open(requireContext(), entryPoint = EntryPoint.MY_INFO)
    }

    override fun onIntroduceClicked(data: MyData) {
        startActivity(Intent(activity, DescriptionActivity::class.java))
    }

    /**
     * goToUrl is used only by INVITE, GRADE and GIFTMALL, each opening it with an empty title.
     * None does nothing, and every MenuType has a branch.
     */
    override fun onMenuItemClicked(menuType: ItemViewType.MenuType, goToUrl: String) {
        when (menuType) {
            ItemViewType.MenuType.CS -> {
                startActivity(Intent(requireActivity(), CsServiceActivity::class.java))
            }

            ItemViewType.MenuType.FREE -> {
                offerwall.showOfferwall{viewModel.getProfileInfoSource().onRefresh()}
            }

            ItemViewType.MenuType.PURCHASE_ALBUM -> {
                FragmentContextActivity.start(
                    activity = requireActivity(),
                    fragmentType = FragmentContextActivity.FragmentType.스페셜앨범_구매한리스트,
                    bundle = Bundle().apply { }
                )
            }

            ItemViewType.MenuType.ETC -> {
                startActivity(Intent(requireActivity(), SettingsActivity::class.java))
            }

            ItemViewType.MenuType.PIN_MANAGEMENT -> {
                // Opens no screen itself; a screen opens only if the confirmed observer in
                // onViewCreated later gets a non-null value.
                viewModel.getProfileInfoSource().checkCertStatus()
            }

            ItemViewType.MenuType.PUSH -> {
                startActivity(Intent(requireActivity(), PushMessageViewActivity::class.java))
            }

            ItemViewType.MenuType.INVITE -> {
                WebViewActivity.start(requireActivity(), title = "", goToUrl)
            }

            ItemViewType.MenuType.GRADE -> {
                WebViewActivity.start(requireActivity(), title = "", goToUrl)
            }

            ItemViewType.MenuType.GIFTMALL -> {
                WebViewActivity.start(requireActivity(), title = "", goToUrl)
            }

            ItemViewType.MenuType.None -> {}
        }
    }

    /**
     * Delivered on the main thread; events for any tab other than MY_INFO are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshEvent) {
        if (event.type == TabType.MY_INFO) {
            viewModel.getProfileInfoSource().onRefresh()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration in onStart and removal in onStop, which pair with each other, mean refresh
        // events posted while the fragment is stopped never reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
