package app.log

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

/**
 * Plays one voice clip from [url] for a home row: the row's progress bar shows while the clip
 * loads, and its state icon is selected while the clip plays.
 */
class VoicePlayer(val url: String, private val progressBar: ProgressBar, private val stateImageView: ImageView) {

    private var player: MediaPlayer? = null
    private var prepared = false

    var isPlaying: Boolean = false
        private set

    fun play() {
        progressBar.visibility = View.VISIBLE
        player = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
            setDataSource(url)
            setOnPreparedListener {
                prepared = true
                if (!isPlaying) return@setOnPreparedListener
                progressBar.visibility = View.GONE
                stateImageView.isSelected = true
                it.start()
            }
            setOnCompletionListener { stop() }
            setOnErrorListener { _, _, _ ->
                stop()
                true
            }
            prepareAsync()
        }
        // Counts as playing from the tap on, so a second tap while loading stops it.
        isPlaying = true
    }

    fun stop() {
        if (prepared) player?.stop()
        prepared = false
        isPlaying = false
        progressBar.visibility = View.GONE
        stateImageView.isSelected = false
    }

    fun release() {
        player?.release()
        player = null
    }
}
