/*
 * Shows SpecialAlbum items in a RecyclerView list. Each AlbumViewHolder gets an inflated
 * SpecialAlbumItemBinding and the adapter's Listener, then reports like and item taps to it by
 * position.
 */
package app.gallery2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.SpecialAlbumItemBinding

class AlbumAdapter(
    private val delegate: Listener
): ListAdapter<SpecialAlbum, AlbumViewHolder>(object : DiffUtil.ItemCallback<SpecialAlbum>() {
    /**
     * This and areContentsTheSame both return false, so DiffUtil treats every item as new and
     * rebinds each row when a list is submitted.
     */
    override fun areItemsTheSame(oldItem: SpecialAlbum, newItem: SpecialAlbum): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: SpecialAlbum, newItem: SpecialAlbum): Boolean {
        return false
    }

}) {
    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindAlbum(item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val binding = SpecialAlbumItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AlbumViewHolder(binding, delegate)
    }

    // Both callbacks receive the position captured when the row was last bound.
    interface Listener {
        fun onLike(position: Int)
        fun onItemClick(position: Int)
    }
}
