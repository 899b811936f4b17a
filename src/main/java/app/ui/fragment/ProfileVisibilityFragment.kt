/*
 * Lets the user choose who can see their profile from three radio options. The current setting is
 * loaded from the server, and each tap posts the new choice at once. Which button is checked, and
 * whether the server's message area shows, come from the fetch result. Click listeners are
 * attached only inside the success branch, so if the fetch fails the buttons get no listeners.
 * Failures of either call go to handleFailure.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.ProfileVisibilityBinding
import app.usecase.BaseUseCase
import app.usecase.ChangeVisibleIndexUseCase
import app.usecase.GetProfileVisibilityStatus
import app.util.TextStyler
import com.honey.yeobo.R
import javax.inject.Inject

class ProfileVisibilityFragment: BaseBindingFragment<ProfileVisibilityBinding>() {

    @Inject
    lateinit var getProfileVisibilityStatus: GetProfileVisibilityStatus

    @Inject
    lateinit var postProfileVisibilityStatus: ChangeVisibleIndexUseCase

    override val bindingInflater: (LayoutInflater) -> ProfileVisibilityBinding =
        ProfileVisibilityBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before anything below touches the two use cases.
        appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)

        // If binding is null, none of the screen is set up and nothing is fetched.
        binding?.run {
            header.setTitle(getString(R.string.setting_profilevisibility_title))
            header.setBackButton {
                requireActivity().finish()
            }
            noticeTextView.text = getString(R.string.setting_profilevisibility_title_sub)
            TextStyler.highlight(noticeTextView, getString(R.string.setting_profilevisibility_title_sub_highlight))
            explainTextView.text = getString(R.string.setting_profilevisibility_explain)
            // This highlight is given an explicit colour, unlike the notice text above.
            TextStyler.highlight(explainTextView, getString(R.string.setting_profilevisibility_explain_highlight), "#FF5353")

            getProfileVisibilityStatus.executeWith(BaseUseCase.None()) { result ->
                result.fold(::handleFailure) {
                    // A null or empty message hides the whole area, for example "" gives GONE.
                    explainFromServerTextArea.visibility = if (it.message.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    explainFromServerTextView.text = it.message

                    radioGroup.apply {
                        // visibleIndex maps to buttons as 1 to radioBtn01, 2 to radioBtn02 and 0
                        // to radioBtn03. Any other value leaves no button checked.
                        radioBtn01.isChecked = it.visibleIndex == 1
                        radioBtn01.text = getString(R.string.setting_profilevisibility_radio01)
                        radioBtn01.setOnClickListener(View.OnClickListener {
                            // A tap posts that button's index straight away. Success needs no
                            // further action, and the checked state stays as the user set it.
                            postProfileVisibilityStatus.executeWith(ChangeVisibleIndexUseCase.Request(1)) {result ->
                                result.fold(::handleFailure) {

                                }
                            }
                        })
                        radioBtn02.isChecked = it.visibleIndex == 2
                        radioBtn02.text = getString(R.string.setting_profilevisibility_radio02)
                        radioBtn02.setOnClickListener(View.OnClickListener {
                            postProfileVisibilityStatus.executeWith(ChangeVisibleIndexUseCase.Request(2)) {result ->
                                result.fold(::handleFailure) {

                                }
                            }
                        })
                        // The third button stands for index 0, not 3, matching the request it
                        // sends below.
                        radioBtn03.isChecked = it.visibleIndex == 0
                        radioBtn03.text = getString(R.string.setting_profilevisibility_radio03)
                        radioBtn03.setOnClickListener(View.OnClickListener {
                            postProfileVisibilityStatus.executeWith(ChangeVisibleIndexUseCase.Request(0)) {result ->
                                result.fold(::handleFailure) {

                                }
                            }
                        })
                    }
                }
            }
        }
    }

}
