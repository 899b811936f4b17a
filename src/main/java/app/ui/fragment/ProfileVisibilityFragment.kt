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
        // Injection has to happen before the use cases below are called, because a lateinit field
        // throws if it is read while unset.
        appComponent.injectProfileVisibilityFragment(this)
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            header.setTitle(getString(R.string.setting_profilevisibility_title))
            header.setBackButton {
                // Back closes the whole host activity, not just this fragment.
                requireActivity().finish()
            }
            noticeTextView.text = getString(R.string.setting_profilevisibility_title_sub)
            TextStyler.highlight(noticeTextView, getString(R.string.setting_profilevisibility_title_sub_highlight))
            explainTextView.text = getString(R.string.setting_profilevisibility_explain)
            TextStyler.highlightWithColor(explainTextView, getString(R.string.setting_profilevisibility_explain_highlight), "#FF5353")

            // Radio states and click listeners are set only after the status loads, so if the load
            // fails, no button posts a change.
            getProfileVisibilityStatus.executeWith(BaseUseCase.None()) { result ->
                result.fold(::handleFailure) {
                    // A null or empty server message hides the whole area, not just the text.
                    explainFromServerTextArea.visibility = if (it.message.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    explainFromServerTextView.text = it.message

                    radioGroup.apply {
                        // Server index mapping: the first button is 1, the second is 2 and the
                        // third is 0. Any other value leaves all three unchecked.
                        firstRadioButton.isChecked = it.visibleIndex == 1
                        firstRadioButton.text = getString(R.string.setting_profilevisibility_radio01)
                        firstRadioButton.setOnClickListener(View.OnClickListener {
                            // Each button posts its own index. Success needs no further UI work,
                            // since the click has already checked the button.
                            postProfileVisibilityStatus.executeWith(ChangeVisibleIndexUseCase.Request(1)) {result ->
                                result.fold(::handleFailure) {

                                }
                            }
                        })
                        secondRadioButton.isChecked = it.visibleIndex == 2
                        secondRadioButton.text = getString(R.string.setting_profilevisibility_radio02)
                        secondRadioButton.setOnClickListener(View.OnClickListener {
                            postProfileVisibilityStatus.executeWith(ChangeVisibleIndexUseCase.Request(2)) {result ->
                                result.fold(::handleFailure) {

                                }
                            }
                        })
                        thirdRadioButton.isChecked = it.visibleIndex == 0
                        thirdRadioButton.text = getString(R.string.setting_profilevisibility_radio03)
                        thirdRadioButton.setOnClickListener(View.OnClickListener {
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
