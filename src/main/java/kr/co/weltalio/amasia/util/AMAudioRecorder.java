/*
 * Records microphone audio as AAC in MPEG-4 into one cache file named from the constructor
 * argument, and plays that file back. The measured length is set by stopRecording and compared
 * with the one-second minimum. If prepare fails, the recorder is dropped, so a later stop does
 * nothing and the old time stays.
 */
package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class AMAudioRecorder {

    /**
     * Milliseconds; isOverMinRecordingTime compares the measured length against this.
     */
    private static final long MIN_RECORDING_TIME = 1000;

    private final String filename;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private long startTime;
    private long recordingTime;

    public AMAudioRecorder(Context context, String name) {
        filename = new File(context.getCacheDir(), name + ".m4a").getAbsolutePath();
    }

    public String getFilename() {
        return filename;
    }

    public long getRecordingTime() {
        return recordingTime;
    }

    public boolean isOverMinRecordingTime() {
        return recordingTime >= MIN_RECORDING_TIME;
    }

    public void startRecording() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(filename);
        try {
            recorder.prepare();
            recorder.start();
            // The clock starts only once the recorder has started.
            startTime = System.currentTimeMillis();
        } catch (IOException e) {
            recorder.release();
            recorder = null;
        }
    }

    public void stopRecording() {
        if (recorder == null) return;
        try {
            // stop can throw, for instance when almost nothing was recorded; the error is
            // swallowed so the recorder is still released and the time still measured.
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        recorder.release();
        recorder = null;
        // For example, a start at 10,000 ms and a stop at 11,500 ms gives 1,500 ms, which passes
        // the minimum.
        recordingTime = System.currentTimeMillis() - startTime;
    }

    public void startPlaying() {
        // Releasing the previous player first keeps at most one playback alive.
        if (player != null) player.release();
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                // The field is cleared only when the finished player is still the current one, so
                // a newer player started meanwhile is kept.
                if (player == mp) player = null;
            }
        });
        try {
            player.setDataSource(filename);
            player.prepare();
            player.start();
        } catch (IOException e) {
            player.release();
            player = null;
        }
    }

    public void deleteFile() {
        new File(filename).delete();
    }
}
