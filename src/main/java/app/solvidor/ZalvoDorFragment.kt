/*
 * Lets the user pick up to 12 images, enter a title and choose a point value. It then compresses
 * and uploads each image in turn and creates the post from the returned paths. selectedUris holds
 * the picked images and drives both the 12-slot grid and the submit button's state, while
 * uploadedPaths collects the results of the upload chain. Picks arrive through pickImageLauncher
 * into handlePickResult. The submit button leads through startUpload into the chained
 * uploadImageAt, which ends in submitRegistration and closes the activity on success.
 */
package app.solvidor

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import app.image.GlideImageLoader
import app.log.UriPathResolver
import app.photo.CompressPhotoUseCase
import app.photo.PostCreateUseCase
import app.solvidor.GalleryAdapter.GalleryListener
import app.ui.binding.ZalvoDorRegisterBinding
import app.ui.fragment.BaseBindingFragment
import com.honey.yeobo.R
import com.weltalio.ui.common.DefaultButton
import app.util.ViewUtils
import app.util.setClickListener
import util.onTextChanged
import util.showToast
import imagepicker.ImagePicker
import javax.inject.Inject

class ZalvoDorFragment: BaseBindingFragment<ZalvoDorRegisterBinding>(), GalleryListener {

    @Inject lateinit var uploadGalleryImage: CompressPhotoUseCase
    @Inject lateinit var specialAlbum: PostCreateUseCase

    override val bindingInflater: (LayoutInflater) -> ZalvoDorRegisterBinding = ZalvoDorRegisterBinding::inflate
    private val adapter by lazy {
        GalleryAdapter(this)
    }
    /**
     * Order matches the filled slots in the grid, so a slot position is also an index into this
     * list.
     */
    private var selectedUris = ArrayList<Uri>()
    private var uploadedPaths = ArrayList<String>()
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handlePickResult(it)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection comes first so both use-case fields are set before any tap can reach the
        // upload code.
        appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            header.apply {
                setTitle(getString(R.string.special_gallery_reg_header_title))
                setBackButton {
                    requireActivity().finish()
                }
            }
            imageRecyclerView.also {
                it.adapter = adapter
                // Three columns over the 12 slots give four rows.
                it.layoutManager = GridLayoutManager(it.context, 3)
                it.itemAnimator = null
            }
            titleEditText.also {
                ViewUtils.setRoundedBackground(it, 8, "#F1F4F9")
                // The counter shows the raw length, while updateSubmitState trims before its 1..20
                // check, so "  ab " counts 5 here but 2 there.
                it.onTextChanged { text ->
                    titleCharCount.text = "${text.length}/20"
                    updateSubmitState()
                }
            }
            ViewUtils.setRoundedBackground(bulletPointContainer, 8, "#FFF3F3")
            submitButton.apply {
                setTitle(getString(R.string.special_gallery_reg_submit))
                setClickListener {
                    // Taps only start the upload while updateSubmitState has left the button
                    // enabled.
                    if (state != DefaultButton.ButtonState.Disable) {
                        startUpload()
                    }
                }
            }

            pointSeekBar.apply {
                progress = 5000
                binding?.pointValue?.text = "${progress}P"
                setOnSeekBarChangeListener(
                    object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                            seekBar: SeekBar?,
                            progress: Int,
                            fromUser: Boolean
                        ) {
                            // Snap the point value to steps of 500
                            val unit = 500
                            // Integer division floors, so 5730 becomes 11 * 500 = 5500; setting an
                            // already snapped value again gives the same number.
                            val updated = (progress / unit) * unit
                            seekBar?.progress = updated
                            binding?.pointValue?.text = "${updated}P"
                            updateSubmitState()
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                    }
                )
            }
        }

        // Starts with 12 empty slots so the grid is full before any image is picked.
        adapter.submitList(List(12) { GalleryItem() })
    }
    private fun startUpload() {
        if (selectedUris.isEmpty()) {
            requireContext().showToast(getString(R.string.special_gallery_reg_error_image_desc))
            return
        }

        // Clearing first keeps paths from an earlier, unfinished attempt out of the new request.
        uploadedPaths.clear()
        showProgressDialog()
        uploadImageAt(0)
    }

    private fun submitRegistration() {
        val progress = binding?.pointSeekBar?.progress ?: return
        val title = binding?.titleEditText?.text.toString()
        val point = binding?.pointSeekBar?.progress ?: 0

        // uploadedPaths holds the values returned by the compress use case, in upload order, minus
        // any skipped images.
        specialAlbum.executeWith(
            PostCreateUseCase.Request(title, point, uploadedPaths)
        ) {
            it.fold(
                switchFail = {handleFailure(it)},
                switchSuccess = {
                    requireActivity().finish()
                }
            )
        }
    }
    private fun handlePickResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.apply {
                // API 33 and above use the typed overload of getParcelableArrayListExtra; older
                // versions use the untyped one.
                val uris = when (Build.VERSION.SDK_INT) {
                    in 33..Int.MAX_VALUE -> getParcelableArrayListExtra("intent_path", Uri::class.java)
                    else -> getParcelableArrayListExtra<Uri>("intent_path")
                }
                uris?.let {
                    // The result replaces the selection rather than adding to it, since the picker
                    // was opened with the current selection.
                    selectedUris.clear()
                    selectedUris.addAll(it)
                    val currentList = it.map { data ->
                        GalleryItem().apply { uri = data }
                    }
                    // Pad with empty slots, then keep the first 12 items
                    val itemList = (currentList + List(12) { GalleryItem() }).take(12)
                    // Example: 3 picked images plus 12 empty items, cut by take(12), give 3 filled
                    // slots followed by 9 empty ones. Submitting an empty list first makes every
                    // slot rebind, so the click handlers capture fresh positions.
                    adapter.submitList(emptyList())
                    adapter.submitList(itemList)
                }
            }
            // Runs on any OK result, even one without data.
            updateSubmitState()
        }
    }
    private fun updateSubmitState(): Boolean {
        val filledSlots = selectedUris.size
        val isTitleValid = binding?.titleEditText?.text.toString().trim().length in 1..20
        val isPointSet = (binding?.pointSeekBar?.progress ?: 0) > 0
        // Example: 6 images with a valid title and 5000P stays disabled, and a seventh image
        // enables the button.
        val isEnabled = filledSlots >= 7 && isTitleValid && isPointSet

        binding?.submitButton?.applyState(
            if (isEnabled) DefaultButton.ButtonState.Normal else DefaultButton.ButtonState.Disable
        )
        return isEnabled
    }
    override fun onRemoveImage(position: Int) {
        // The grid index matches here because filled slots come first in selectedUris order, and
        // empty slots hide their delete button.
        selectedUris.removeAt(position)
        val currentList = selectedUris.map { uri -> GalleryItem().apply { this.uri = uri } }
        val itemList = (currentList + List(12) { GalleryItem() }).take(12)
        adapter.submitList(emptyList())
        adapter.submitList(itemList)
        updateSubmitState()
    }

    override fun onAddImage() {
        // The picker opens with the current selection and a cap of 12, matching the slot count,
        // and returns through pickImageLauncher.
        ImagePicker.with(requireActivity())
            .imageLoader(GlideImageLoader())
            .spanCount(3)
            .maxCount(12)
            .selected(selectedUris)
            .launch(pickImageLauncher)
    }
    // Uploads the selected images one after another, then submits the registration
    private fun uploadImageAt(index: Int) {
        // Reaching the end, even when every path was skipped, hides the dialog and submits
        // whatever was collected.
        if (index >= selectedUris.size) {
            hideProgressDialog()
            submitRegistration()
            return
        }

        val uri = selectedUris[index]
        val path = UriPathResolver.getPath(requireContext(), uri)
        // An image whose path can't be resolved is skipped rather than uploaded.
        if (path == null) {
            uploadImageAt(index + 1)
            return
        }

        // The next upload starts only from the success callback, so uploads run one at a time in
        // list order. A failure calls handleFailure, and no later image is uploaded.
        uploadGalleryImage.executeWith(CompressPhotoUseCase.Request(path)) {
            it.fold(
                switchFail = { handleFailure(it) },
                switchSuccess = {
                    uploadedPaths.add(it)
                    uploadImageAt(index + 1)
                }
            )
        }
    }
}
