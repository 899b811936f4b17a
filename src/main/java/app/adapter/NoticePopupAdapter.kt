/*
 * Shows NoticePopup images as fixed-ratio banners in a RecyclerView. onCreateViewHolder inflates a
 * banner layout and sizes its height from the parent's width. NoticeViewHolder loads the item's
 * imageUrl with Glide, and a tap on a row passes the notice at that position to NoticeListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.BannerType02Binding2
import com.bumptech.glide.Glide
import com.weltalio.model.NoticePopup
import base.BaseViewHolder
import kotlin.math.roundToInt

class NoticePopupAdapter(private val listener: NoticeListener) : ListAdapter<NoticePopup, BaseViewHolder> (object : DiffUtil.ItemCallback<NoticePopup>() {
    override fun areItemsTheSame(oldItem: NoticePopup, newItem: NoticePopup): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: NoticePopup, newItem: NoticePopup): Boolean {
        return false
    }
}) {
    interface NoticeListener {
        fun onNoticeClick(notice: NoticePopup)
    }

    private fun handleClick(position: Int, view: View) {
        listener.onNoticeClick(getItem(position))
    }

    private fun bindItem(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, position)

        holder.itemView.setOnClickListener {
            handleClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = BannerType02Binding2.inflate(layoutInflater, parent, false)

        return NoticeViewHolder(binding).apply {
            val viewLayoutParams = itemView.getLayoutParams()
            // Height is 37.3% of the parent width, rounded; for example, a 1080-pixel-wide parent
            // gives 402.84, so 403 pixels. This reads parent.width at creation time, so if the
            // parent has not been laid out yet, the width is zero and so is the height.
            viewLayoutParams.height = (parent.width * 0.373).roundToInt()
            itemView.setLayoutParams(viewLayoutParams)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder, position)
    }


    // Binds one NoticePopup by casting the untyped item from BaseViewHolder.bind; an item of any
    // other type throws ClassCastException.
    class NoticeViewHolder(private val binding: BannerType02Binding2) : BaseViewHolder(binding.root) {
        override fun bind(item: Any, position: Int) {
            bindNotice(item as NoticePopup, position)
        }

        override fun onViewAttached() {
            TODO("Not yet implemented")
        }

        override fun onViewDetached() {
            TODO("Not yet implemented")
        }

        override fun onRecycled() {
            TODO("Not yet implemented")
        }

        /**
         * Only imageUrl is used; position is ignored.
         */
        fun bindNotice(data: NoticePopup, position: Int) {
            with(binding) {
                Glide.with(root.context).load(data.imageUrl).into(bannerImageView)
            }
        }
    }
}
