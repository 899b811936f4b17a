/*
 * Shows a screen with a submit button and an underlined withdrawal button under a header whose
 * back button finishes the activity. Submit runs GetProfileUseCase and loads its success value as
 * a URL in WebViewActivity, started in a fresh task. The withdrawal button runs
 * WithdrawProtectUseCase and routes on its result. A reward goes to one fragment type along with
 * the reward message; otherwise the stored gender flag picks between two other types. Each route
 * replaces this activity through FragmentContextActivity.startAndFinish, and failures from both
 * use cases go to handleFailure.
 */
package app.ui.withdraw

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.pref.UserPrefs
import app.ui.fragment.BaseBindingFragment
import app.usecase.BaseUseCase
import app.usecase.GetProfileUseCase
import app.usecase.WithdrawProtectUseCase
import com.honey.yeobo.R
import com.weltalio.ui.activity.FragmentContextActivity
import com.weltalio.ui.activity.WebViewActivity
import javax.inject.Inject
import app.ui.binding.WithdrawAccountSleepBinding

class WithdrawSleepFragment : BaseBindingFragment<WithdrawAccountSleepBinding>() {

    @Inject
    lateinit var postDormancy: GetProfileUseCase

    @Inject
    lateinit var userPref: UserPrefs

    @Inject
    lateinit var withdrawalProtectNeedCheck: WithdrawProtectUseCase

    override val bindingInflater: (LayoutInflater) -> WithdrawAccountSleepBinding? get() {
        return WithdrawAccountSleepBinding::inflate
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Injection runs before super and before any click handler can fire, so the lateinit
        // fields are set when they are first read.
        appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            it.header.apply {
                setTitle(getString(R.string.etc_unregister_title))
                setBackButton { v -> finishOnBack(v) }
            }
            it.submitButton.setOnClickListener { v -> onWithdrawClick(v) }

            // The withdrawal button reuses the header's title string and is drawn underlined to
            // look like a link.
            it.withdrawalButton.apply {
                text = getString(R.string.etc_unregister_title)
                setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                setOnClickListener { v -> onProtectClick(v) }
            }
        }
    }


    private fun finishOnBack(view: View) {
        requireActivity().finish()
    }

    private fun onWithdrawClick(view: View) {

        // The use case takes no input, and its success value becomes the URL extra of the web view
        // intent.
        postDormancy.executeWith(BaseUseCase.None()) {
            it.fold(
                { failure -> handleFailure(failure) },
                {
                    val intent = Intent(requireActivity(), WebViewActivity::class.java)
                    intent.apply {
                        // The extras are matched by their exact strings, so the mixed case in
                        // Go_TO_URL_INTENT_KEY has to stay as written.
                        putExtra("HEADER_TITLE_INTENT_KEY", "")
                        putExtra("Go_TO_URL_INTENT_KEY", it)
                        // CLEAR_TASK works only together with NEW_TASK. Combined, they empty the
                        // current task, so the web view starts as its only activity and back does
                        // not return here.
                        val nTopFlag = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(nTopFlag)
                    }
                    startActivity(intent)
                    requireActivity().finish()
                }
            )
        }
    }

    private fun onProtectClick(view: View) {

        withdrawalProtectNeedCheck.executeWith(BaseUseCase.None()) {
            it.fold(
                { failure -> handleFailure(failure) },
                {
                    val context = requireActivity()
                    // A retention reward takes precedence over the regular withdrawal screens
                    if (it.hasReward) {
                        // The reward message is stored under the key rewardInfoMessage in the
                        // bundle handed to the next screen.
                        val bundle = Bundle().apply {
                            putString("rewardInfoMessage", it.message)
                        }
                        FragmentContextActivity.startAndFinish(
                            context,
                            FragmentContextActivity.FragmentType.탈퇴방어_안내,
                            bundle
                        )
                    } else {
                        // With no reward, a true isUserGenderIsFemale selects 탈퇴_보유아이템 and any
                        // other state selects 탈퇴_안내; both are given an empty Bundle.
                        if (userPref.isUserGenderIsFemale) {
                            FragmentContextActivity.startAndFinish(
                                context,
                                FragmentContextActivity.FragmentType.탈퇴_보유아이템,
                                Bundle()
                            )
                        } else {
                            FragmentContextActivity.startAndFinish(
                                context,
                                FragmentContextActivity.FragmentType.탈퇴_안내,
                                Bundle()
                            )
                        }
                    }
                }
            )
        }
    }
}
