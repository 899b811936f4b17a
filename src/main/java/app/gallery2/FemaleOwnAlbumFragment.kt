/*
 * Shows another user's albums in a vertical list and lets the viewer open, buy or like each one.
 * onViewCreated injects dependencies, sets up the header, list and empty text, then calls
 * loadAlbums with the userId argument. loadAlbums keeps the returned celebInfo and hands the list
 * to the adapter. The AlbumAdapter click and like callbacks read that celebInfo and call
 * loadAlbums again after each successful action.
 */
package app.gallery2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.gallery3.CheckAlbumPurchase
import app.gallery3.FetchFemaleOwnAlbumList
import app.gallery3.ToggleCelebFollow
import app.model.EntryType
import app.ui.fragment.BaseBindingFragment
import com.honey.yeobo.R
import com.weltalio.model.ImageDetail
import com.weltalio.model.response.CelebInfo
import com.weltalio.ui.activity.FragmentContextActivity
import javax.inject.Inject
import app.ui.binding.FemaleOwnSpecialAlbumFragmentBinding

class FemaleOwnAlbumFragment : BaseBindingFragment<FemaleOwnSpecialAlbumFragmentBinding>(), AlbumAdapter.Listener {
    @Inject lateinit var fetchFemaleOwnAlbumList: FetchFemaleOwnAlbumList
    @Inject lateinit var purchaseSpecialAlbum: ToggleCelebFollow
    @Inject lateinit var likeSpecialAlbum: CheckAlbumPurchase

    /**
     * Assigned only by a successful load, and onItemClick and onLike both read it, so they depend
     * on a fetch having succeeded first.
     */
    lateinit var celebInfo: CelebInfo
    val adapter by lazy { AlbumAdapter(this) }
    override val bindingInflater: (LayoutInflater) -> FemaleOwnSpecialAlbumFragmentBinding
        get() = FemaleOwnSpecialAlbumFragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection runs first so the use case fields are set before loadAlbums uses them below.
        appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)

        // If an argument is missing, the literal "N/A" is used, and for userId that value is sent
        // in the fetch request.
        val userId = arguments?.getString("userId") ?: "N/A"
        val nickname = arguments?.getString("userNickname") ?: "N/A"
        binding?.apply {
            header.apply {
                setTitle(getString(R.string.special_gallery_other_title, nickname)) // [남의 닉네임]님의 앨범
                setBackButton { requireActivity().finish() }
            }
            recyclerView.apply {
                adapter = this@FemaleOwnAlbumFragment.adapter
                layoutManager = LinearLayoutManager(requireContext())
                // With no item animator, rows redraw without change animations each time a new
                // list is submitted.
                itemAnimator = null
            }
            emptyTextView.text = getString(R.string.special_gallery_female_own_empty)
        }

        loadAlbums(userId)
    }

    private fun loadAlbums(userId: String) {
        fetchFemaleOwnAlbumList.executeWith(FetchFemaleOwnAlbumList.Request(userId)) {
            // On failure, handleFailure runs and the current list and celebInfo stay as they were.
            it.fold(::handleFailure) {
                celebInfo = it.celebInfo
                binding?.emptyTextView?.isVisible = it.list.isEmpty()
                adapter.submitList(it.list)
            }
        }
    }

    override fun onItemClick(position: Int) {
        // The cast assumes each adapter entry is a SpecialAlbum, and any other item type would
        // throw here.
        val item = adapter.currentList[position] as SpecialAlbum
        if (item.isPurchased == true) {
            // Purchased albums open the image viewer with the celeb's id and nickname and the
            // album's image list.
            val imageDetail = ImageDetail(
                celebInfo.userId,
                celebInfo.nickname,
                0,
                item.images,
                EntryType.SPECIAL_GALLERY
            )
            val bundle = Bundle().apply {
                putParcelable("imageDetail", imageDetail)
            }
            FragmentContextActivity.start(
                requireActivity(),
                FragmentContextActivity.FragmentType.ImageDetail,
                bundle
            )
        } else {
            // Unpurchased albums show a dialog with the price and celebInfo's purchase warning.
            // Confirming runs purchaseSpecialAlbum and, on success, reloads the whole list.
            PurchaseDialog(
                context = requireContext(),
                price = item.price,
                warning = celebInfo.purchaseInfo,
                clickListener = {
                    purchaseSpecialAlbum.executeWith(ToggleCelebFollow.Request(item.id, celebInfo.userId)) {
                        it.fold(::handleFailure) { loadAlbums(celebInfo.userId) }
                    }
                }
            ).show()
        }
    }

    override fun onLike(position: Int) {
        val item = adapter.currentList[position] as SpecialAlbum
        // Sends the album id with the celeb's user id, then refetches the full list on success
        // instead of updating the single row.
        likeSpecialAlbum.executeWith(CheckAlbumPurchase.Request(item.id, celebInfo.userId)) {
            it.fold(::handleFailure) { loadAlbums(celebInfo.userId) }
        }
    }
}
