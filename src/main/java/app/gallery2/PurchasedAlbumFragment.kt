/*
 * Lists the current user's bought albums and opens the image viewer for a tapped one.
 * onViewCreated injects dependencies and sets up the header, list and empty text. loadAlbums then
 * fetches with an empty request and passes the result to the adapter. Because no owner info is
 * loaded here, clicks build the viewer payload from each album's own userId and nickName.
 */
package app.gallery2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.gallery3.CheckAlbumPurchase
import app.gallery3.FetchPurchasedAlbumList
import app.model.EntryType
import app.ui.fragment.BaseBindingFragment
import app.usecase.BaseUseCase
import com.honey.yeobo.R
import com.weltalio.model.ImageDetail
import com.weltalio.ui.activity.FragmentContextActivity
import javax.inject.Inject
import app.ui.binding.FemaleOwnSpecialAlbumFragmentBinding

class PurchasedAlbumFragment : BaseBindingFragment<FemaleOwnSpecialAlbumFragmentBinding>(), AlbumAdapter.Listener {
    @Inject lateinit var fetchPurchasedAlbumList: FetchPurchasedAlbumList
    @Inject lateinit var likeSpecialAlbum: CheckAlbumPurchase

    val adapter by lazy { AlbumAdapter(this) }
    override val bindingInflater: (LayoutInflater) -> FemaleOwnSpecialAlbumFragmentBinding
        get() = FemaleOwnSpecialAlbumFragmentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            header.apply {
                setTitle(getString(R.string.setting_album))
                setBackButton { requireActivity().finish() }
            }
            recyclerView.apply {
                adapter = this@PurchasedAlbumFragment.adapter
                layoutManager = LinearLayoutManager(requireContext())
                itemAnimator = null
            }
            emptyTextView.text = getString(R.string.special_gallery_purchase_empty)
        }

        loadAlbums()
    }

    private fun loadAlbums() {
        // The request carries no parameters. On success, the empty text shows only when the
        // returned list has no entries.
        fetchPurchasedAlbumList.executeWith(BaseUseCase.None()) {
            it.fold(::handleFailure) {
                binding?.emptyTextView?.isVisible = it.list.isEmpty()
                adapter.submitList(it.list)
            }
        }
    }

    override fun onItemClick(position: Int) {
        // There is no purchase check here, so a tap on any row opens the viewer directly.
        val item = adapter.currentList[position] as SpecialAlbum
        // userId and nickName are nullable fields set outside the constructor, so the viewer gets
        // whatever was assigned to the item, possibly null.
        val imageDetail = ImageDetail(
            item.userId,
            item.nickName,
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
    }

    override fun onLike(position: Int) {
        val item = adapter.currentList[position] as SpecialAlbum
    }
}
