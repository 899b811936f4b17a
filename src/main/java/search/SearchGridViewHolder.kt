/*
 * The holder binds one UserSearch result into the inner profile card: Glide loads the photo and
 * the badge, and the voice icon shows only when hasVoice is set.
 */
package search

import androidx.core.view.isVisible
import app.ui.binding.ItemProfileInnerType10Binding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.weltalio.model.search.UserSearch

/** A grid cell of a search result: the user's photo, name and age, and location. */
class SearchGridViewHolder(private val binding: ItemProfileInnerType10Binding) : BaseViewHolder(binding.root) {

    override fun bind(item: Any?, position: Int) {
        // The cast throws a ClassCastException if the adapter gives this holder anything other
        // than a UserSearch, null included.
        val data = item as UserSearch
        Glide.with(context).load(data.profileImageUrl).centerCrop().into(binding.profileImageView)
        Glide.with(context).load(data.badgeImageUrl).fitCenter().into(binding.badgeImageView)
        binding.defaultInfoTextView.text = data.nickAndAge
        binding.locationInfoTextView.text = data.etcTextInfo
        binding.voiceImageView.isVisible = data.hasVoice
    }
}
