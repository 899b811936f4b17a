/*
 * Binds one SpecialAlbum to a list row. Glide loads the image, blurred under a lock overlay when
 * the album is locked. The row also shows the photo count, a status label, the expiry text, the
 * description and the like count. Taps on the like button and on the whole row go to the adapter's
 * Listener with the bound position.
 */
package app.gallery2

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import app.ui.binding.SpecialAlbumItemBinding
import jp.wasabeef.glide.transformations.BlurTransformation
import base.BaseViewHolder
import app.util.ViewUtils

class AlbumViewHolder(
    private val binding: SpecialAlbumItemBinding,
    private val delegate: AlbumAdapter.Listener
) : BaseViewHolder(binding.root) {
    override fun onViewAttached() {
        // no-op
    }

    override fun onViewDetached() {
        // no-op
    }

    override fun onViewRecycled() {
        // no-op
    }

    /**
     * The generic BaseViewHolder entry point: data must be a SpecialAlbum, or the cast throws
     * ClassCastException.
     */
    override fun bind(data: Any, pos: Int) {
        bindAlbum(data as SpecialAlbum, pos)

    }

    fun bindAlbum(album: SpecialAlbum, position: Int) {

        if (album.isLocked) {
            binding.lockOverlay.visibility = View.VISIBLE
            Glide.with(binding.root.context)
                .load(album.imageUrl)
                .apply(RequestOptions.bitmapTransform(MultiTransformation(BlurTransformation(25, 3)))).into(binding.postImage)
        } else {
            binding.lockOverlay.visibility = View.GONE
            Glide.with(binding.root.context)
                .load(album.imageUrl)
                .into(binding.postImage)
        }

        binding.photoCount.text = album.photoCount.toString()
        // The checks run in order, so a locked album shows its price even if other flags are also
        // true. When no flag is set, the label is empty.
        binding.statusButton.text = if (album.isLocked) {
            // 잠겨있음
            "${album.price}P"
        } else if(album.isPurchased) {
            // 구매함
            "구매함"
        } else if (album.isExpired) {
            // 기간 만료
            "기간 만료"
        } else if (album.isFree) {
            // 무료
            "무료"
        } else {
            ""
        }

        binding.timeLabel.apply {
            // The expiry text is visible only for purchased albums.
            visibility = if(album.isPurchased) View.VISIBLE else View.GONE
            text = album.parsedExpireDate
        }

        binding.postDescription.text = album.description

        binding.likeCount.text = album.likeCount.toString()
        // Each bind installs handlers that capture this bind's position.
        ViewUtils.setOnClick(binding.likeButton) {
            delegate.onLike(position)
        }
        ViewUtils.setOnClick(binding.root) {
            delegate.onItemClick(position)
        }
    }
}
