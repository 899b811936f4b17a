/*
 * Shows the user's special gallery albums in a list and lets them switch each album between public
 * and private, delete it, or open the registration screen. The adapter reports row taps back
 * through the two listener callbacks. Each callback confirms through a dialog, runs the matching
 * use case, and then updates the adapter's list. The list is reloaded on every resume, and the
 * empty-state text is kept in step with whether any albums remain.
 */
package app.zalvodor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import account.state.ScreenState
import app.dialog.ConfirmDialog2
import app.gallery.DeleteAlbum
import app.gallery.FetchZalvoDorAlbums
import app.gallery.UpdateAlbumOpen
import app.ui.binding.ZalvoDorManagementBinding
import app.ui.fragment.BaseBindingFragment
import specialalbum.AlbumAdapter
import specialalbum.AlbumOptionsDialog
import com.honey.yeobo.R
import com.weltalio.ui.activity.FragmentContextActivity
import com.weltalio.ui.common.LovetingWhiteHeader
import javax.inject.Inject

class ZalvoDorManagementFragment: BaseBindingFragment<ZalvoDorManagementBinding>(),
    AlbumAdapter.AlbumItemListener {

    @Inject
    lateinit var fetchZalvoDorAlbumList: FetchZalvoDorAlbums

    @Inject
    lateinit var changeZalvoDorAlbumStatus: UpdateAlbumOpen

    @Inject
    lateinit var deleteZalvoDorAlbum: DeleteAlbum

    override val bindingInflater: (LayoutInflater) -> ZalvoDorManagementBinding =
        ZalvoDorManagementBinding::inflate


    /**
     * Built on first use with this fragment as the item listener, so row actions land in
     * onToggleStatus and onDeleteClick.
     */
    private val adapter by lazy {
        AlbumAdapter(this)
    }

    override fun onToggleStatus(position: Int) {
        val item = adapter.currentList[position]
        ConfirmDialog2(requireContext(),
            getString(if(item.isPrivate) R.string.special_gallery_reg_dialog_private_title else R.string.special_gallery_reg_dialog_public_title),
            getString(if(item.isPrivate) R.string.special_gallery_reg_dialog_private_desc else R.string.special_gallery_reg_dialog_public_desc),
            getString(if(item.isPrivate) R.string.special_gallery_reg_dialog_private_button else R.string.special_gallery_reg_dialog_public_button),
            {
                // The request sends the opposite of the current flag: an item with isPrivate true
                // is sent false. The dialog texts above are also chosen from the current flag.
                val status = !item.isPrivate
                showProgressDialog()
                changeZalvoDorAlbumStatus.executeWith(UpdateAlbumOpen.Request(
                    item.albumId, status
                )) { result ->
                    hideProgressDialog()
                    result.fold({ error ->
                        handleFailure(error)
                    }, {
                        // The item object is changed in place rather than replaced, so the row is
                        // redrawn with notifyItemChanged instead of submitting a new list.
                        item.isPrivate = status
                        adapter.notifyItemChanged(position)
                    })
                }
            }
        ).show()
    }

    override fun onDeleteClick(position: Int) {
        val item = adapter.currentList[position]
        // The dialog's callback argument is ignored, so any invocation of it deletes the album.
        AlbumOptionsDialog(requireContext(), { _ ->
            showProgressDialog()
            deleteZalvoDorAlbum.executeWith(DeleteAlbum.Request(item.albumId)) { result ->
                hideProgressDialog()
                result.fold({
                    handleFailure(it)
                }, {
                    // currentList is read-only, so a copy is edited and submitted. For example,
                    // deleting position 1 of 3 albums leaves 2, and the empty text stays hidden.
                    val list = adapter.currentList.toMutableList()
                    list.removeAt(position)
                    adapter.submitList(list)
                    binding?.emptyTextView?.visibility = if(list.isEmpty()) View.VISIBLE else View.GONE
                })
            }
        }).show()
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume means albums added on the registration screen appear after
        // returning here.
        fetchZalvoDorAlbumList.executeWith(ScreenState.ScreenProfile) {
            it.fold({ error ->
                if(error is ZalvoDorException.EmptyRegList) {
                    binding?.emptyTextView?.visibility = View.VISIBLE
                } else {
                    handleFailure(error)
                }
            }, {
                binding?.emptyTextView?.visibility = if(it.list.isEmpty()) View.VISIBLE else View.GONE
                adapter.submitList(it.list)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection happens here, ahead of onResume, which uses the injected use cases.
        appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            with(it.header) {
                setTitle(getString(R.string.special_gallery_reg_title))
                setButtonEnabled(LovetingWhiteHeader.ShowPosition.RIGHT, true)
                setTextButton(getString(R.string.special_gallery_reg_submit), {
                    // The header's text button opens the album registration screen in the host
                    // activity with no arguments.
                    FragmentContextActivity.start(requireActivity(), FragmentContextActivity.FragmentType.설정_스페셜앨범등록, Bundle())
                })
            }
            with(it.recyclerView) {
                adapter = this@ZalvoDorManagementFragment.adapter
                // With no item animator, row changes and removals are applied without animation.
                itemAnimator = null
            }
            it.emptyTextView.text = getString(R.string.special_gallery_reg_empty)
        }
    }
}
