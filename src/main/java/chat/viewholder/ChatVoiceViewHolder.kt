/*
 * Shows a received voice message in a chat row and plays it. bindChat fills in the sender's
 * nickname and round avatar, which opens ProfileActivity on tap. For a new message source it frees
 * the old MediaPlayer and CountDownTimer and prepares new ones asynchronously. A tap on the
 * content starts both only once preparation has finished and the message is not expired. The timer
 * drives the progress bar and, for self-expiring messages, marks the message EXPIRED when it
 * finishes, redraws the status and notifies VoiceActionListener.
 */
package chat.viewholder

import android.content.Intent
import android.content.res.Resources
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View
import app.ui.binding.ChatOtherVoiceBinding
import base.BaseViewHolder
import com.bumptech.glide.Glide
import com.honey.yeobo.R
import com.weltalio.model.Chat
import kotlin.math.ceil
import kr.co.weltalio.amasia.common.profile.ProfileActivity
import kr.co.weltalio.amasia.model.MessageModel

class ChatVoiceViewHolder(private val binding: ChatOtherVoiceBinding, private val delegate: VoiceActionListener) : BaseViewHolder(binding.root) {

    /**
     * Player, timer and prepared flag belong to the current source. release clears them but leaves
     * source set.
     */
    private var player: MediaPlayer? = null
    private var countdownTimer: CountDownTimer? = null
    private var playedSeconds: Int = 0;
    /**
     * Set by the prepared listener; taps on the content before that do nothing.
     */
    private var prepared: Boolean = false
    private var source: String? = null
    /**
     * Kept from the layout so bindVoiceStatus can restore it after an expired message replaced it
     * with the mute icon.
     */
    private val defaultStateIcon = binding.playerStateImageView.drawable

    private val resources: Resources = context.resources;

    override fun bind(item: Any, position: Int) {
        bindChat(item as Chat, position)
    }

    override fun clear() {

    }

    /**
     * The player is stopped only if it is playing, then released. The timer is cancelled and
     * nulled so the next bind of a different source builds fresh ones.
     */
    override fun release() {
        if (player?.isPlaying == true) {
            player?.stop()
        }
        player?.release()
        playedSeconds = 0
        prepared = false
        countdownTimer?.cancel()
        countdownTimer = null
        player = null

    }

    override fun onRecycled() {

    }


    public fun bindChat(data: Chat, position: Int): Unit = binding.run {
        val profileImageView = binding.profileImageView
        // Consecutive messages from the same sender keep the avatar's space (INVISIBLE) but remove
        // the nickname's (GONE).
        profileImageView.visibility  = if (data.isSame) View.INVISIBLE else  View.VISIBLE
        binding.nicknameTextView.visibility = if (data.isSame) View.GONE else  View.VISIBLE

        data.receiver?.apply {
            binding.nicknameTextView.text = nickname
            Glide.with(context).asDrawable().load(imageUrl).circleCrop().into(profileImageView)
            profileImageView.setOnClickListener {
                val intent = Intent(context, ProfileActivity::class.java)
                // Passes the receiver's userId to the profile screen under the
                // INTENT_PROFILE_ACTIVITY key.
                intent.putExtra("INTENT_PROFILE_ACTIVITY", this.userId)
                context.startActivity(intent)
            }
        }

        data.message?.apply {
            binding.autoDeleteImageView.visibility = if (this.isSetExpired)  View.VISIBLE else  View.INVISIBLE
            binding.timeTextView.text = formattedCreatedTime
            // A bind to another voice frees the old player and timer and builds new ones. A rebind
            // to the same voice (polling rebinds every row) keeps them, so playback goes on.
            if (this@ChatVoiceViewHolder.player == null || this@ChatVoiceViewHolder.source != message) {
                this@ChatVoiceViewHolder.release()
                this@ChatVoiceViewHolder.source = message
                val mediaPlayer = MediaPlayer()
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mediaPlayer.setDataSource(message)
                mediaPlayer.setOnPreparedListener { this@ChatVoiceViewHolder.prepared = true }
                mediaPlayer.prepareAsync()
                this@ChatVoiceViewHolder.player = mediaPlayer

                // Runs for voiceTime milliseconds and asks for a tick every millisecond.
                this@ChatVoiceViewHolder.countdownTimer = object : CountDownTimer(this.voiceTime, 1) {
                    override fun onFinish() {
                        binding.progressBar.progress = 100
                        // Only self-expiring messages change status at the end; others just leave
                        // the bar full.
                        if (this@apply.isSetExpired) {
                            this@apply.voiceStatus = MessageModel.VoiceStatus.EXPIRED
                            this@ChatVoiceViewHolder.bindVoiceStatus(this@apply)
                            delegate?.onMessageUpdated(data)
                        }
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        this@ChatVoiceViewHolder.playedSeconds++
                        val progress =
                            ((this@apply.voiceTime - millisUntilFinished).toDouble() / this@apply.voiceTime * 100).toInt()
                        binding.progressBar.progress = progress
                    }
                }
            }
            // This runs on every bind, so even a rebind to the same source resets the bar to 0 and
            // redraws the label.
            bindVoiceStatus(this)

            binding.contentArea.setOnClickListener {
                // Reads the message's isExpired, not the voice status, and needs the async prepare
                // to have completed.
                if (!this.isExpired && this@ChatVoiceViewHolder.prepared) {
                    this@ChatVoiceViewHolder.player?.start()
                    this@ChatVoiceViewHolder.countdownTimer?.start()
                }
            }


        }

    }

    private fun bindVoiceStatus(message: MessageModel) = binding.run {
        // Rounds the length up to whole seconds and clamps it to 0..30. For example, 9,200 ms
        // gives 10, shown as 00:10; 4,000 ms shows 00:04; 45,000 ms shows 00:30.
        var second = ceil(message.voiceTime/1000.0).toInt()
        if (second > 30) second = 30
        if (second < 0) second = 0
        var secondString: String? = null
        secondString = if (second >= 10) "$second" else "0$second"
        playerStateTextView.text =  "00:$secondString"
        progressBar.progress = 0
        // An expired message replaces the time label with the expired text and shows the mute
        // icon. Any other status gets the layout's original icon back.
        if (message.getVoiceStatus() === MessageModel.VoiceStatus.EXPIRED) {
            playerStateTextView.text = resources.getString(R.string.chat_room_photo_expired)
            playerStateImageView.setImageResource(R.drawable.icon_chatroom_mute)
        } else {
            playerStateImageView.setImageDrawable(defaultStateIcon)
        }
    }

    interface VoiceActionListener {
        fun onMessageUpdated(chat: Chat)
    }

}
