/*
 * Shows one boosted profile card and lets the user pass to another card, run a boosting check
 * before messaging, or follow and unfollow the shown user. The card comes either from a
 * serializable intent extra or from ProfileBoostingViewModel, whose data, errorMessage and
 * boostingDone streams are observed in onCreate. bindItem fills the views and stores the ids that
 * the click handlers read later. Follow state is read from the FollowingManager singleton and
 * written back to it only after the follow API reports success. Each finish() call is preceded by
 * setResult(RESULT_OK), and the back key is ignored.
 */
package com.weltalio.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import callback.IntCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.honey.yeobo.R
import com.weltalio.model.response.ProfileBoostingItem
import app.ui.binding.ProfileBoostBinding
import app.dialog.ConfirmDialog
import app.dialog.PurchasePinFragment
import extension.observe
import app.follow.FollowingManager
import app.ui.fragment.NotEnoughPinFragment
import javax.inject.Inject
import kotlin.math.min
import kr.co.weltalio.amasia.model.FollowingModel
import kr.co.weltalio.amasia.model.preference.IPreference
import kr.co.weltalio.amasia.model.preference.Preference
import kr.co.weltalio.amasia.network.AMResponse
import kr.co.weltalio.amasia.network.ApiClient
import app.model.EntryPoint
import org.json.JSONArray
import app.pref.UserPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.AppSession
import util.setOnSingleClickListener
import util.showToast
import account.auth.ProfileBoostingViewModel

class ProfileBoostActivity : BaseActivity() {

    private val binding : ProfileBoostBinding by lazy { ProfileBoostBinding.inflate(layoutInflater) }

    /**
     * Assigned in onCreate before any observer or click handler can reach it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _viewModel : ProfileBoostingViewModel

    /**
     * Set only by bindItem; the message button does nothing while it is null.
     */
    private var boostingId : Int? = null
    /**
     * Filled by bindItem; the add-follow branch of the like button is skipped while it is null.
     */
    private var targetUserId : String? = null
    /**
     * Used only to fill the follow and unfollow toast text.
     */
    private var nickname : String? = null
    /**
     * Read from the intent and passed to boostProfile both on first load and on every pass click.
     */
    private var userId : String? = null
    private var boostingItem : ProfileBoostingItem? = null

    @Inject
    lateinit var userPref: UserPrefs


    companion object {
        /**
         * Starts the screen through the caller's result launcher, which receives RESULT_OK when
         * the screen closes; a non-null item is bound directly without a request.
         */
        fun launch(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>,
            userId: String? = null,
            item: ProfileBoostingItem? = null
        ) {
            Intent(activity, ProfileBoostActivity::class.java).let {
                it.putExtra("userId", userId)
                it.putExtra("boosting", item)
                launcher.launch(it)
            }
        }

        /**
         * Sends only userId and ignores the result, so onCreate always requests the card through
         * boostProfile.
         */
        fun start(
            activity: Activity,
            userId: String?,
        ) {
            Intent(activity, ProfileBoostActivity::class.java).let {
                it.putExtra("userId", userId)
                activity.startActivity(it)
            }
        }
    }

    private fun bindClickListeners() {
        binding.apply {
            closeButton.setOnSingleClickListener {
                // The first action reports RESULT_OK and closes the screen; the second action's
                // empty lambda leaves the screen open.
                ConfirmDialog(
                    this@ProfileBoostActivity,
                    "추천회원 그만 보기",
                    "지금 닫으면 첫인사 50% 할인 혜택을 받으실 수 없어요!",
                    "그만 보기",
                    {
                        setResult(RESULT_OK)
                        finish()
                    },
                    "더 보기",
                    {}
                ).show()
            }

            passImageView.setOnSingleClickListener {
                // Issues the same request onCreate makes for the first card; whatever it publishes
                // reaches the observers registered there.
                _viewModel.inputViewModel.boostProfile(userId)
            }

            messageImageView.setOnSingleClickListener {
                boostingId?.let {
                    _viewModel.inputViewModel.checkBoosting(it)
                }
            }

            likeImageView.setOnSingleClickListener {
                // Toggles follow state; the local FollowingManager cache changes only after the
                // server reports success, so a failed or unsuccessful call leaves it unchanged.
                if (FollowingManager.getInstance().isFollowing(targetUserId)) {

                    // The removal call takes the follow record id looked up from the user id, not
                    // the user id itself.
                    val targetId = FollowingManager.getInstance().getFollowingId(targetUserId)
                    ApiClient.api.removeFollowee(targetId)?.enqueue(object : Callback<AMResponse<Any>> {
                        override fun onResponse(call: Call<AMResponse<Any>>, response: Response<AMResponse<Any>>) {
                            if (response.body()?.success == true) {
                                FollowingManager.getInstance().removeById(targetId)
                                Toast.makeText(
                                    this@ProfileBoostActivity,
                                    String.format(getString(R.string.following_end), nickname),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        override fun onFailure(call: Call<AMResponse<Any>>, t: Throwable) {
                        }
                    })

                } else if (targetUserId != null) {

                    ApiClient.api.addFollowee(AppSession.getInstance().user.userId, targetUserId!!)?.enqueue(object: Callback<AMResponse<FollowingModel>> {
                        override fun onResponse(call: Call<AMResponse<FollowingModel>>, response: Response<AMResponse<FollowingModel>>) {
                            // Returns early unless the body is non-null, success is true and data
                            // is non-null, so only a complete record is cached.
                            val data = response.body()?.takeIf { it.success }?.data ?: return
                            FollowingManager.getInstance().add(data)
                            Toast.makeText(
                                this@ProfileBoostActivity,
                                String.format(getString(R.string.following_start), nickname),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        override fun onFailure(call: Call<AMResponse<FollowingModel>>, t: Throwable) {
                        }
                    })

                }
            }
        }
    }

    private fun bindItem(item: ProfileBoostingItem?) {
        if (item != null) {
            binding.apply {
                // At most six preferences are shown as tags
                val prefList = JSONArray(item.preferences)
                val preferences = arrayListOf<IPreference>()
                val min = min(prefList.length(), 6)
                for(i in 0 until min) {
                    preferences.add(Preference.byRawValue(prefList.get(i).toString()))
                }
                // These fields must be set here because the click handlers read them instead of
                // the item.
                boostingId = item.boostingId
                targetUserId = item.user_id
                nickname = item.nickname
                titleTextView.text = item.boosting_title
                // MultiTransformation applies CenterCrop first, then rounds 20-pixel corners on
                // the cropped bitmap.
                Glide.with(this@ProfileBoostActivity)
                    .load(item.image_url)
                    .apply(RequestOptions.bitmapTransform(MultiTransformation<Bitmap>(CenterCrop(), RoundedCorners(20))))
                    .into(photoImageView)
                pointTextView.text = "${item.chat_pin}"
                Glide.with(this@ProfileBoostActivity).load(item.online_badge_url).into(statusImageView)
                nameTextView.text = "${item.nickname}, ${item.age}"
                locationTextView.text = item.first_text
                tagTextView.text = preferences.joinToString(" ") { "#${it.getUIName(this@ProfileBoostActivity)}" }
                pageIndicatorView.setCount(0)
                // Re-enabled on every bind because the errorMessage observer disables it.
                messageImageView.isEnabled = true
            }
        } else {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Empty override: the back key neither finishes nor sets a result, so leaving goes through the
     * close dialog or one of the finish paths.
     */
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so userPref is set before the boostingDone
        // observer can read it.
        appComponent.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        _viewModel = ViewModelProvider(this, viewModelFactory).get(ProfileBoostingViewModel::class.java)

        // A null payload closes the screen with RESULT_OK; a payload whose boosting is null does
        // the same inside bindItem.
        observe(_viewModel.outputViewModel.data) {
            if (it != null) {
                bindItem(it.boosting)
            } else {
                setResult(RESULT_OK)
                finish()
            }
        }

        observe(_viewModel.outputViewModel.errorMessage) {
            if (it != null) {
                // Any error disables the message button until the next bindItem enables it again.
                binding.messageImageView.isEnabled = false
                showToast(it)
            }
        }

        observe(_viewModel.outputViewModel.boostingDone) {
            if (it != null) {
                // Branches on the stored gender flag: one path shows NotEnoughPinFragment, the
                // other PurchasePinFragment for EntryPoint.SEARCH with a callback that ignores its
                // result.
                if (userPref.isUserGenderIsFemale) {
                    NotEnoughPinFragment().show(supportFragmentManager, null)
                } else {
                    PurchasePinFragment(EntryPoint.SEARCH).let {
                        it.setCallback(object : IntCallback {
                            override fun onResult(answer: Int) {

                            }
                        })
                        it.show(supportFragmentManager, null)
                    }
                }
            }
        }

        // Extras use the same keys that launch and start write; start never sets the boosting
        // extra.
        userId = intent.getStringExtra("userId")
        boostingItem = intent.getSerializableExtra("boosting") as? ProfileBoostingItem

        bindClickListeners()
        // With a prefetched item no request is made; otherwise the card is fetched for userId.
        if (boostingItem != null) {
            bindItem(boostingItem)
        } else {
            _viewModel.inputViewModel.boostProfile(userId)
        }
    }

}
