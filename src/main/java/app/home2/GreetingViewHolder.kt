/*
 * Shows one greeting section of the home list: a title, an optional "more" icon and a sideways
 * list of users whose rows can play a voice clip. bind casts the section, fills the header, hooks
 * the inner RecyclerView to a lazily built GreetingAdapter and submits the section's users. All
 * inner rows share one VoicePlaybackDelegate, which keeps a single VoicePlayer in voicePlayer.
 * release and onDetach stop that player and free it.
 */
package app.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import app.adapter.HomeSectionAdapter
import app.home.holders.UserGreetingViewHolder
import app.log.VoicePlayer
import app.ui.binding.ItemProfileBaseHorizontalBinding
import app.ui.binding.ProfileGreetingInnerBinding
import app.decoration.GridSpacingDecoration
import app.util.ViewUtils
import com.weltalio.model.home.ProfileGreetingHorizontal
import com.weltalio.model.home.User
import com.weltalio.ui.layoutmanager.WrapGridLayoutManager

class GreetingViewHolder(
    private val binding: ItemProfileBaseHorizontalBinding,
    private val delegate: HomeSectionAdapter.HomeListener
) : BaseViewHolder(binding.root) {

    /**
     * VoicePlaybackDelegate writes this on each new clip and release frees it; it stays null until
     * the first clip is played.
     */
    private var voicePlayer: VoicePlayer? = null

    /**
     * Built on first bind and kept when the holder is rebound to another section; submitList then
     * swaps its rows.
     */
    private val adapter: GreetingAdapter by lazy {
        GreetingAdapter(
            delegate = delegate,
            voiceDelegate = VoicePlaybackDelegate(this)
        )
    }

    /**
     * Each row it creates is a UserGreetingViewHolder given both delegates, so clicks reach the
     * home listener and voice taps reach this section.
     */
    class GreetingAdapter(
        private val delegate: HomeSectionAdapter.HomeListener,
        private val voiceDelegate: VoiceDelegate
    ) : ListAdapter<User, BaseViewHolder>(object : DiffUtil.ItemCallback<User>() {

        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean = isSameItem(oldItem, newItem)
        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean = isSameContent(oldItem, newItem)

        // Items are never reported as equal, so every submitted list rebinds all rows
        private fun isSameItem(oldItem: User, newItem: User): Boolean {
            return false
        }

        private fun isSameContent(oldItem: User, newItem: User): Boolean {
            return false
        }

    }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding = ProfileGreetingInnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return UserGreetingViewHolder(binding, delegate, voiceDelegate)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = bindHolder(holder, position)

        private fun bindHolder(holder: BaseViewHolder, position: Int) {
            val item = getItem(position)
            holder.bind(item, position)
        }

        // The row hands over its progress bar and state image, which go into the VoicePlayer
        // created for the clip.
        interface VoiceDelegate {
            fun playVoice(voiceUrl: String, progressBar: ProgressBar, stateImageView: ImageView)
        }
    }

    override fun onAttach() {
        TODO("Not yet implemented")
    }

    /**
     * The outer adapter must route only ProfileGreetingHorizontal items here; any other type makes
     * the cast throw.
     */
    override fun bind(item: Any?, position: Int) = bindGreeting(item as ProfileGreetingHorizontal, position)

    override fun onDetach() {
        release() // a row that leaves the window stops its voice, as the voice section does
    }

    override fun release() {
        voicePlayer?.stop()
        voicePlayer?.release()
    }

    private fun bindGreeting(data: ProfileGreetingHorizontal, position: Int) {
        binding.run {
            titleTextView.text = data.title

            moreIconImageView.apply {
                visibility = if(data.moreText.isEmpty()) View.GONE else View.VISIBLE
                // Set anew on each bind so the click reports the current section and position.
                setOnClickListener {
                    delegate.onHomeItemClick(item = data, position = position)
                }
            }

            recyclerView.apply {
                adapter = this@GreetingViewHolder.adapter
                // Since the diff callbacks match nothing, each submit replaces every row; with no
                // animator this happens without change animations.
                itemAnimator = null
                layoutManager = WrapGridLayoutManager(recyclerView.context, 1, RecyclerView.HORIZONTAL,false)
                ViewUtils.setupRecyclerView(this)
                addItemDecoration(GridSpacingDecoration(spanCount = 1, spacing = 10, includeEdge = true))
            }
            adapter.submitList(data.list)
        }
    }

    // Stops the current voice when the same url is tapped again, otherwise starts the new one
    private class VoicePlaybackDelegate(private val holder: GreetingViewHolder) : GreetingAdapter.VoiceDelegate {
        override fun playVoice(voiceUrl: String, progressbar: ProgressBar, stateImageView: ImageView) {
            // Example: tapping url A while A plays stops it and returns, keeping the player.
            // Tapping B while A plays, or tapping A after it has stopped, falls through and builds
            // a fresh player.
            if(holder.voicePlayer?.isPlaying == true) {
                if(holder.voicePlayer?.url == voiceUrl) {
                    holder.voicePlayer?.stop()
                    return
                }
            }
            // Stopping the previous player first keeps two voices from overlapping; releasing it
            // frees its media player.
            holder.voicePlayer?.stop()
            holder.voicePlayer?.release()
            holder.voicePlayer = VoicePlayer(voiceUrl, progressbar, stateImageView)
            holder.voicePlayer?.play()
        }
    }
}
