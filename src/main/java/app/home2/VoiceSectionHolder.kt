/*
 * Shows a ProfileVoice section: a header, an optional more link and a two-column grid of users,
 * each drawn by a VoiceMessageViewHolder. Each row gets both the HomeListener and a VoiceDelegate.
 * The section owns playback: the delegate built in the lazy adapter receives play requests from
 * rows, together with that row's progress bar and state icon. It keeps at most one VoicePlayer in
 * currentPlayer. onDetach stops and releases that player, and VoiceAdapter forwards
 * onViewDetachedFromWindow to each row's onDetach.
 */
package app.home2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import base.BaseViewHolder
import com.weltalio.model.home.ProfileVoice
import com.weltalio.model.home.User
import com.weltalio.ui.layoutmanager.WrapGridLayoutManager
import app.ui.binding.ProfileBaseBinding
import app.ui.binding.ProfileVoiceInnerItemBinding
import app.decoration.GridSpacingDecoration
import app.adapter.HomeSectionAdapter
import app.home.holders.VoiceMessageViewHolder
import app.util.ViewUtils
import app.log.VoicePlayer

class VoiceSectionHolder(
    private val binding: ProfileBaseBinding,
    private val delegate: HomeSectionAdapter.HomeListener
) : BaseViewHolder(binding.root) {

    /**
     * The anonymous delegate closes over this holder, so reads and writes of currentPlayer inside
     * it touch the holder's field at call time.
     */
    private val adapter by lazy {
        VoiceAdapter(delegate, object : VoiceAdapter.VoiceDelegate {
            override fun onVoicePlay(voiceUrl: String, progressBar: ProgressBar, stateImageView: ImageView) {
                currentPlayer?.let {
                    // Tapping while a clip plays either stops it or switches clips. If A plays,
                    // tapping A stops A; tapping B stops and releases A, then plays B.
                    if (it.isPlaying) {
                        val notPlaying = it.url != voiceUrl
                        // The player is stopped in both cases. When the same URL was tapped, it
                        // stays in currentPlayer unreleased, and the fallback path below releases
                        // it on the next tap.
                        it.stop()
                        if (notPlaying) {
                            it.release()
                            // The new player is given the tapped row's progress bar and state
                            // icon, so only that row shows playback.
                            currentPlayer = VoicePlayer(voiceUrl, progressBar, stateImageView)
                            // currentPlayer was just assigned, so it is non-null here.
                            currentPlayer!!.play()
                        }
                        // The return skips the fallback path, so tapping the playing clip does not
                        // restart it.
                        return
                    }
                }
                // Reached when there is no player or it has finished. Any old player is stopped,
                // released and replaced, so at most one VoicePlayer belongs to this section at a time.
                currentPlayer?.let {
                    it.stop()
                    it.release()
                }
                currentPlayer = VoicePlayer(voiceUrl, progressBar, stateImageView)
                currentPlayer!!.play()
            }
        })
    }

    /**
     * Null until the first play request; afterwards it holds the one player this section controls.
     */
    private var currentPlayer: VoicePlayer? = null

    override fun bind(data: Any, position: Int) {
        // A non-ProfileVoice item throws ClassCastException here.
        bindVoice(data as ProfileVoice, position)
    }

    override fun onRecycle() {
        TODO("Not yet implemented")
    }

    override fun onAttach() {
        TODO("Not yet implemented")
    }

    override fun onDetach() {
        // Stops and releases the active player when the section detaches. currentPlayer keeps the
        // released instance, and the fallback branch in onVoicePlay stops and releases it again.
        currentPlayer?.let {
            it.stop()
            it.release()
        }
    }

    fun bindVoice(data: ProfileVoice, position: Int) {
        binding.titleTextView.text = data.title
        val moreTextView = binding.moreTextView
        // Empty moreText hides the link with GONE.
        moreTextView.visibility = if (data.moreText.isNotEmpty()) View.VISIBLE else View.GONE
        moreTextView.text = data.moreText
        moreTextView.setOnClickListener {
            delegate.onHomeItemClick(data, position)
        }
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        // Span count 2 puts two voice cards per row.
        recyclerView.layoutManager = WrapGridLayoutManager(recyclerView.context, 2)
        ViewUtils.setupRecyclerView(recyclerView)
        recyclerView.addItemDecoration(GridSpacingDecoration(2, 20, false))
        adapter.submitList(data.list)
    }

    /**
     * Public and open, with the nested VoiceDelegate, so rows and subclasses can refer to it. The
     * delegate parameter goes to each row for profile clicks, and voiceDelegate for play requests.
     */
    open class VoiceAdapter(private val delegate: HomeSectionAdapter.HomeListener, private val voiceDelegate: VoiceDelegate) : ListAdapter<User, BaseViewHolder>(object : DiffUtil.ItemCallback<User>() {
        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return false
        }

        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return false
        }
    }) {

        // Rows call this with their own views, so the section's single player updates the row that
        // asked.
        interface VoiceDelegate {
            fun onVoicePlay(voiceUrl: String, progressBar: ProgressBar, stateImageView: ImageView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding = ProfileVoiceInnerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return VoiceMessageViewHolder(binding, delegate, voiceDelegate)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            bindHolder(holder, position)
        }

        // When a row scrolls out of the window, its onDetach runs, giving VoiceMessageViewHolder a
        // hook to react.
        override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
            detachHolder(holder)
        }

        fun bindHolder(holder: BaseViewHolder, position: Int) {
            // Bind the item
            val item = getItem(position)
            // Only the item is bound here; click handling is left to VoiceMessageViewHolder, which
            // received both delegates at creation.
            holder.bind(item, position)
        }

        fun detachHolder(holder: BaseViewHolder) {
            holder.onDetach()
        }
    }
}
