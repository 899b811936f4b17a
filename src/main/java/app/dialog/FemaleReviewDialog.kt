/*
 * Shows a non-cancellable review prompt filled from ReviewData and reports the outcome through
 * ReviewListener. onCreate injects the use case, sets up the window and fills the texts. The close
 * button calls onCancel and dismisses. The submit button sends the target id, action code, type
 * and action number to the injected use case, and the callback it passes calls onSubmitted and
 * then dismisses.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.core.view.isVisible
import com.weltalio.GlobalApplication
import app.ui.binding.FemaleUserReviewBinding
import app.usecase.SetActionUseCase
import javax.inject.Inject

class FemaleReviewDialog(
    context: Context,
    private val data: ReviewData,
    private val delegate: ReviewListener
) : Dialog(context) {

    data class ReviewData(
        val targetId: String,
        val nickName: String,
        val title: String,
        val buttonTitle: String,
        val explain: String,
        val actionCode: String,
        val type: String,
        val actionNum: Int
    ) {
        override fun toString(): String =
            "Data(targetId=$targetId, nickName=$nickName, title=$title, buttonTitle=$buttonTitle, explain=$explain, actionCode=$actionCode, type=$type, actionNum=$actionNum)"
    }

    interface ReviewListener {
        fun onSubmitted()
        fun onCancel()
    }

    /**
     * Set by the inject call at the start of onCreate; since it is lateinit, any click handled
     * before that would throw.
     */
    @Inject lateinit var doFemaleReview: SetActionUseCase

    private val binding by lazy { FemaleUserReviewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before the dialog is built
        GlobalApplication.instance().appComponent().inject(this)
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        // Back press and outside touches cannot close it, so only the close button or the submit
        // callback dismisses it.
        setCancelable(false)

        binding.titleTextView.text = data.title.toString()
        binding.reviewTitleTextView.text = data.buttonTitle
        binding.explainTextView.apply {
            text = data.explain
            // An empty or null explanation hides the view, so no blank gap is left.
            isVisible = data.explain.isNullOrEmpty().not()
        }

        binding.closeButton.setOnClickListener {
            delegate.onCancel()
            dismiss()
        }

        binding.submitButton.setOnClickListener {
            doFemaleReview(
                SetActionUseCase.Request(
                    data.targetId,
                    data.actionCode,
                    data.type,
                    data.actionNum
                )
            ) {
                // The listener is told before dismiss, the same order as on the close path.
                delegate.onSubmitted()
                dismiss()
            }
        }
    }
}
