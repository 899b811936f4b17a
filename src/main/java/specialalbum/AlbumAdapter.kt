/*
 * Shows registered albums as rows, each loading its cover with Glide and printing the pin price
 * with a P suffix. ListAdapter diffs each new list against the old one on a background thread,
 * using the callback below. Changes to the list itself belong to AlbumItemListener.
 */
package specialalbum

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ZalvoDorItemBinding
import com.bumptech.glide.Glide

/** The registered albums; the status and delete buttons report the row position. */
class AlbumAdapter(
    private val listener: AlbumItemListener
) : ListAdapter<AlbumItem, AlbumAdapter.ViewHolder>(object : DiffUtil.ItemCallback<AlbumItem>() {
    /**
     * Rows count as the same album when albumId matches. Data-class equality on the next line then
     * decides whether to rebind, so flipping isPrivate alone redraws only that row.
     */
    override fun areItemsTheSame(oldItem: AlbumItem, newItem: AlbumItem) = oldItem.albumId == newItem.albumId

    override fun areContentsTheSame(oldItem: AlbumItem, newItem: AlbumItem) = oldItem == newItem
}) {

    interface AlbumItemListener {
        fun onToggleStatus(position: Int)
        fun onDeleteClick(position: Int)
    }

    class ViewHolder(val binding: ZalvoDorItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ZalvoDorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            Glide.with(root).load(item.coverUrl).into(profileImage)
            galleryTitle.text = item.title
            photoCount.text = item.photoCount.toString()
            pointText.text = "${item.pin}P"
            likeCount.text = item.likeCount.toString()
            salesCount.text = item.salesCount.toString()
            statusImageView.isSelected = item.isPrivate
            // The position is read at click time, not bind time, so it stays right after rows
            // above are inserted or removed.
            statusButton.setOnClickListener { listener.onToggleStatus(holder.bindingAdapterPosition) }
            deleteButton.setOnClickListener { listener.onDeleteClick(holder.bindingAdapterPosition) }
        }
    }
}
