/*
 * Plays the current user's voice message inside a chat row, with a progress bar and a 00:ss
 * duration label. The holder owns at most one MediaPlayer and one CountDownTimer, built by bind
 * for the current source and torn down by release. The click handler and the prepare listener
 * share the isPrepared and playWhenPrepared flags. A tap that arrives before preparation finishes
 * is remembered and then carried out by the prepare callback.
 */
package chat.viewholder

import android.content.res.Resources
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.view.View
import app.ui.binding.ItemChatMyVoice02Binding
import com.honey.yeobo.R
import com.weltalio.model.Chat
import kr.co.weltalio.amasia.model.MessageModel
import base.BaseViewHolder
import kotlin.math.ceil

class ChatMyVoiceViewHolder(private val binding: ItemChatMyVoice02Binding) : BaseViewHolder(binding.root) {

    private var mediaPlayer : MediaPlayer? = null
    private var countDownTimer : CountDownTimer? = null
    private var progress = 0
    /**
     * isPrepared is set only by the prepare callback and gates start(); release resets it to
     * false.
     */
    private var isPrepared = false
    /**
     * Records a tap that came before preparation finished, so the prepare listener starts playback
     * instead.
     */
    private var playWhenPrepared = false
    /**
     * Source of the current player, compared in bind to decide whether a rebind can keep the
     * existing player.
     */
    private var source: String? = null

    private val resources: Resources = context.resources;

    override fun clear() {
    }

    /**
     * Stops and frees the player, cancels the timer and resets progress and both flags. Because
     * mediaPlayer becomes null, the next bind always builds a new player.
     */
    override fun release() {
        mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
        }
        progress = 0
        isPrepared = false
        playWhenPrepared = false
        countDownTimer?.cancel()
        countDownTimer = null
        mediaPlayer = null
    }

    override fun onRecycled() {
    }

    override fun bind(data: Any, position: Int) {
        data as Chat
        data.message?.let { message ->
            binding.autoDeleteImageView.visibility = if (message.isSetExpired) View.VISIBLE else View.INVISIBLE
            binding.timeTextView.text = message.formattedCreatedTime
            binding.unreadCountTextView.text = message.isReadToString()
            // A bind to another voice frees the old player and timer and builds new ones;
            // prepareAsync returns at once. A rebind to the same voice (polling rebinds every row)
            // keeps them.
            if (mediaPlayer == null || source != message.message) {
                release()
                source = message.message
                mediaPlayer = MediaPlayer().apply {
                    setAudioStreamType(AudioManager.STREAM_MUSIC)
                    setOnPreparedListener { mp ->
                        if (mp === mediaPlayer) {
                            isPrepared = true
                            if (playWhenPrepared) {
                                playWhenPrepared = false
                                mp.start()
                                countDownTimer?.start()
                            }
                        }
                    }

                    setDataSource(message.message)
                    prepareAsync()
                }
                // Counts down the voice length in milliseconds. Each tick sets the bar to elapsed
                // over total: with voiceTime 4000 and 1000 ms left, (3000 / 4000) * 100 = 75.
                countDownTimer = object : CountDownTimer(message.voiceTime.toLong(), 1) {
                    override fun onTick(millisUntilFinished: Long) {
                        progress++
                        binding.progressBar.progress = (((message.voiceTime - millisUntilFinished) / message.voiceTime.toDouble()) * 100).toInt()
                    }

                    override fun onFinish() {
                        binding.progressBar.progress = 100
                    }
                }
            }
            updateVoiceTime(message)
        }
        binding.contentArea.setOnClickListener(::onVoiceClick)
    }

    /**
     * Does nothing when no player exists; otherwise it plays at once if prepared, or leaves the
     * start to the prepare listener.
     */
    private fun onVoiceClick(view: View) {
        mediaPlayer?.let {
            if (isPrepared) {
                it.start()
                countDownTimer?.start()
            } else {
                playWhenPrepared = true
            }
        }
    }

    private fun updateVoiceTime(message: MessageModel) {
        // 음성 시간이 30초가 넘어가는 경우 30초로 보정한다.
        var voiceTime = ceil((message.voiceTime / 1000.0)).toInt()
        if (voiceTime > 30) voiceTime = 30
        if (voiceTime < 0) voiceTime = 0

        var timeString = voiceTime.toString()
        // Single digits are padded, so the label always has two digits after 00:.
        if (voiceTime < 10) {
            timeString = "0$voiceTime"
        }
        binding.playerStateTextView.text = "00:$timeString"
        binding.progressBar.progress = 0

        // 음성 기간 만료시
        if (message.voiceStatus == MessageModel.VoiceStatus.EXPIRED) {
            binding.playerStateTextView.text = resources.getString(R.string.chat_room_photo_expired)
            binding.playerStateImageView.setImageResource(R.drawable.icon_chatroom_mute)
        }

    }
}
