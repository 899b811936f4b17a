/*
 * Shows a member's images in a pager with an "n/total" counter, reading the ImageDetail passed in
 * the arguments. The entry type decides whether block and report are offered. Blocking first asks
 * for confirmation, then sends the request through BlockUserUseCase. A success shows a toast and
 * finishes the activity; a failure goes to handleFailure in the base class.
 */
package app.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import app.image.GlideImageLoader
import app.model.EntryType
import app.ui.binding.FragmentImageDetailBinding
import app.usecase.BlockUserUseCase
import com.honey.yeobo.R
import com.weltalio.model.ImageDetail
import image.pager.ImagePagerAdapter
import kr.co.weltalio.amasia.main.memberlist.memberlistsubs.ReportActivity
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder

/**
 * Pages through the images of the ImageDetail passed under "imageDetail", with an "n/total" count;
 * the close button ends the host activity. Another member's photos also offer block and report.
 */
class ImageDetailFragment : BaseBindingFragment<FragmentImageDetailBinding>() {

    override val bindingInflater: (LayoutInflater) -> FragmentImageDetailBinding =
        FragmentImageDetailBinding::inflate

    lateinit var blockUserUseCase: BlockUserUseCase

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection fills blockUserUseCase (lateinit), so it has to run before any click can reach
        // block.
        appComponent.inject(this)
        val detail = arguments?.getParcelable<ImageDetail>("imageDetail")
        val images = detail?.backgroundImageList ?: emptyList()
        binding?.apply {
            viewPager.adapter = ImagePagerAdapter(GlideImageLoader()).apply { setImages(images.map(Uri::parse)) }
            // With no images the counter reads "0/0"; otherwise the first page is shown as "1/N".
            countTextView.text = "${if (images.isEmpty()) 0 else 1}/${images.size}"
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // position counts from zero, so position 2 of 5 images shows "3/5".
                    countTextView.text = "${position % images.size + 1}/${images.size}"
                }
            })
            closeButton.setOnClickListener { requireActivity().finish() }
            // Only the two profile entry types map to a block entry point; any other type, or a
            // missing detail, leaves both buttons hidden.
            val entryPoint = when (detail?.entryType) {
                EntryType.PROFILE_MAIN -> BlockUserUseCase.BlockEntryPoint.프로필_이미지
                EntryType.PROFILE_BACKGROUND -> BlockUserUseCase.BlockEntryPoint.프로필_배경
                else -> null
            }
            blockButton.isVisible = entryPoint != null
            reportButton.isVisible = entryPoint != null
            reportButton.setOnClickListener { ReportActivity.start(activity, "profile", detail?.userId, detail?.nickName) }
            blockButton.setOnClickListener {
                // entryPoint!! holds here because the block button is visible only when entryPoint
                // is non-null. A missing userId is sent as an empty string.
                BasicDialogBuilder.createTwoBtn(requireActivity(), getString(R.string.block_check, detail?.nickName))
                    .setOKBtnClickListener { block(BlockUserUseCase.Request(detail?.userId ?: "", entryPoint!!), detail?.nickName) }
                    .show()
            }
        }
    }

    /** Blocked, the member's photos close; a refusal (already blocked, an operator) shows as the app handles failures. */
    private fun block(request: BlockUserUseCase.Request, nickname: String?) {
        blockUserUseCase.executeWith(request) {
            it.fold(::handleFailure) {
                Toast.makeText(activity, getString(R.string.block_blocked, nickname), Toast.LENGTH_SHORT).show()
                activity?.finish()
            }
        }
    }
}
