/*
 * Shows a dialog about the searching pass, built on BaseBindingDialog. When the view is created,
 * it injects its dependencies, records in AppPrefs when the dialog was shown, and then sets the
 * text and styling of each view in the binding. The title depends on the EntryPoint in the
 * constructor config. The subscribe button runs CanShowSearchingPassUseCase and opens the purchase
 * URL from its result in a web view. The checkbox writes the never-show preference straight to
 * AppPrefs, and both a successful subscribe and the close button dismiss the dialog.
 */
package app.ui.searchingpass

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.pref.AppPrefs
import app.ui.fragment.BaseBindingDialog
import app.usecase.CanShowSearchingPassUseCase
import util.DimenUtil
import app.util.TextStyler
import app.util.ViewUtils
import com.honey.yeobo.R
import com.weltalio.ui.activity.WebViewActivity
import javax.inject.Inject
import app.ui.binding.BottomsheetSearchingPassBinding

/**
 * The config is kept for the dialog's lifetime and is read only to pick the title text.
 */
class SearchingPassFragment(private val config: SearchingPassConfig) : BaseBindingDialog<BottomsheetSearchingPassBinding>() {

    data class SearchingPassConfig(val entryPoint: EntryPoint)

    /**
     * Each value maps to exactly one title string, because the when below is used as an expression
     * and must cover every value; a new value needs a new branch there.
     */
    enum class EntryPoint {
        Profile, Search, More
    }

    @Inject
    lateinit var getMyProfile: CanShowSearchingPassUseCase

    @Inject
    lateinit var appPref: AppPrefs

    override val inflater: (LayoutInflater) -> BottomsheetSearchingPassBinding?
        get() = BottomsheetSearchingPassBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs before anything below reads appPref or getMyProfile, since reading a
        // lateinit field before it is set throws.
        appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)

        // Stores the wall-clock time in milliseconds each time the view is created, so a recreated
        // view overwrites the earlier value.
        appPref.lastSeenSearchingPassDialogTime = System.currentTimeMillis()

        // binding is nullable; when it is null, none of the views below are set up and only the
        // timestamp above is written.
        binding?.apply {

            titleTextView.run {
                // Title text depends on the screen the dialog was opened from
                text = when (config.entryPoint) {
                    EntryPoint.Profile -> getString(R.string.searchingpass_title_entry_profile)
                    EntryPoint.Search -> getString(R.string.searchingpass_title_entry_search)
                    EntryPoint.More -> getString(R.string.searchingpass_title_entry_more)
                }
                TextStyler.highlight(this, getString(R.string.searchingpass_title_highlight), "#0878FE")
            }

            explainArea.run {
                // The corner radius is 4 dp converted to pixels for the current screen density, so
                // the rounding looks the same on every display.
                ViewUtils.setRoundedBackground(this, DimenUtil.dpToPx(context, 4), "#F3FBFF")
            }

            explainTextView01.run {
                text = getString(R.string.searchingpass_explain_01)
                TextStyler.highlight(this, getString(R.string.searchingpass_explain_01_highlight), "#0878FE")
            }

            explainTextView02.run {
                text = getString(R.string.searchingpass_explain_02)
                TextStyler.highlight(this, getString(R.string.searchingpass_explain_02_highlight), "#0878FE")
            }

            explainTextView03.run {
                text = getString(R.string.searchingpass_explain_03)
                TextStyler.highlight(this, getString(R.string.searchingpass_explain_03_highlight), "#0878FE")
            }

            goToSubscribe.run {
                ViewUtils.setRoundedBackground(this, DimenUtil.dpToPx(context, 4), "#2E4F8C")
                text = getString(R.string.searchingpass_explain_gotosubscribe)
                ViewUtils.setClickListener(this) {
                    // The request is sent with synced = false. On failure the error goes to
                    // handleFailure and the dialog stays open. On success, goToPurchaseFreePassUrl
                    // opens in a web view with an empty title and the dialog is dismissed.
                    getMyProfile.executeWith(CanShowSearchingPassUseCase.CanShowSearchingPassRequest(synced = false)) { results ->
                        results.fold({ handleFailure(it) }) {
                            WebViewActivity.start(requireActivity(), "", it.goToPurchaseFreePassUrl)
                            dismiss()
                        }
                    }
                }
            }

            checkbox.run {
                text = getString(R.string.searchingpass_button_never)
                ViewUtils.setClickListener(this) {
                    // Each click writes the box's current isChecked value, so unchecking it again
                    // stores false instead of leaving the earlier true.
                    appPref.neverShowSearchingPassDialog = isChecked
                }
            }

            closeButton.run {
                // setPaintFlags replaces the whole flag set with only the underline flag, so any
                // other paint flags on this view are cleared.
                setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
                text = getString(R.string.searchingpass_button_close)
                ViewUtils.setClickListener(this) {
                    dismiss()
                }
            }

        }
    }

}
