package player;

import android.media.MediaPlayer;

import java.io.IOException;

import kr.co.weltalio.amasia.model.MessageModel;

/**
 * Plays one voice message at a time from its url. The message's voice status follows playback,
 * and the subclass is told which row to redraw.
 */
public abstract class VoicePlayerListener {

    private MediaPlayer player;
    private MessageModel playingItem;
    private int playingPosition = -1;

    public abstract void onItemChanged(int position);

    public abstract void onPlayCompleted(MessageModel lastPlayedItem);

    /**
     * Tapping the clip that is playing stops it; tapping another stops the current one first.
     * Expired clips are not played.
     */
    public void play(MessageModel item, int position) {
        boolean same = item == playingItem;
        release();
        if (same || item.getVoiceStatus() == MessageModel.VoiceStatus.EXPIRED)
            return;

        playingItem = item;
        playingPosition = position;
        item.setVoiceStatus(MessageModel.VoiceStatus.PLAYING);
        player = new MediaPlayer();
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> {
            MessageModel done = playingItem;
            stop(MessageModel.VoiceStatus.MUTE);
            onPlayCompleted(done);
        });
        try {
            player.setDataSource(item.getMessage());
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            stop(MessageModel.VoiceStatus.READY);
            return;
        }
        onItemChanged(position);
    }

    /**
     * Stops playback; a clip stopped before its end is ready to play again.
     */
    public void release() {
        stop(MessageModel.VoiceStatus.READY);
    }

    private void stop(MessageModel.VoiceStatus status) {
        if (player != null) {
            player.release();
            player = null;
        }
        if (playingItem != null) {
            playingItem.setVoiceStatus(status);
            playingItem = null;
            onItemChanged(playingPosition);
        }
    }
}
