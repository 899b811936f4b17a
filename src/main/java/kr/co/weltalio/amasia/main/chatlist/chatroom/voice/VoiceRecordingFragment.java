/*
 * Records a voice message of up to 30 seconds, shows its progress as a growing red bar, and
 * uploads it when the user taps send. Recording starts from onActivityCreated if the microphone
 * permission is already held, or from onRequestPermissionsResult once it is granted. A background
 * timer thread samples the elapsed time every 100 ms and posts bar animations to the UI thread.
 * The volatile recording flag, cleared by send, cancel and onDestroy, stops that thread. Results
 * go to the RecordingListener: the uploaded path on success, or a cancel notice after the file is
 * deleted.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.voice;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMAsyncTask;
import kr.co.weltalio.amasia.util.AMAudioRecorder;
import kr.co.weltalio.amasia.util.AMFileUploader;
import kr.co.weltalio.amasia.util.AMFragment;
import kr.co.weltalio.amasia.util.AmasiaPreferences;

import retrofit2.Response;

public class VoiceRecordingFragment extends AMFragment {

    @BindView(R.id.red_bar)
    View recordingBar;

    @BindView(R.id.red_bar_bg)
    View barBg;

    public RecordingListener listener;
    /**
     * Recording cap of 30,000 ms; it scales the bar width and ends the timer loop.
     */
    private final long maxDurationMillis = 1000 * 30;
    private long recordStartTime;
    /**
     * Written by the timer thread and read on the UI thread by the bar animation and the upload
     * callback, hence volatile.
     */
    private volatile long recordedMillis;

    private AMAudioRecorder recorder;
    /**
     * Starts true so the timer loop runs as soon as startTimer is called.
     */
    private volatile boolean recording = true;
    private Thread timerThread;

    @BindView(R.id.auto_delete) View autoDeleteView;

    @BindView(R.id.voice_record_hint) TextView voiceHintTextView;

    @BindView(R.id.send_textview)
    TextView sendTextView;

    private boolean permissionGranted = false;

    private String[] permissions =
            {Manifest.permission.RECORD_AUDIO};

    public VoiceRecordingFragment() {

    }

    private void startRecording() {
        // The current epoch millis serve as a unique name for the recording file.
        recorder = new AMAudioRecorder(getContext(), Long.toString(System.currentTimeMillis()));
        // startTimer sets recordStartTime, which onClickSend later uses to reject clips under one
        // second.
        startTimer();
        recorder.startRecording();
    }

    // 시간에 따라 빨간색 bar 애니메이션 처리
    private void animateRecordingBar(boolean finished) {
        // Before layout the background width is 0, so no bar can be sized yet and this tick is
        // skipped.
        int barMaxWidth = barBg.getWidth();

        if (barMaxWidth == 0) {
            return;
        }

        // 현재 재생 시간에 맞도록 width 조절
        final int desiredWidth = (int) (barMaxWidth * recordedMillis / maxDurationMillis);

        // This runs on the timer thread, and the fragment may already be detached with no activity
        // to post to.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) recordingBar.getLayoutParams();

                // Each 90 ms animation starts from the bar's current width, so it ends before the
                // next 100 ms tick begins another.
                BarWidthAnimation barAnimation = new BarWidthAnimation(recordingBar, 90, params.width, desiredWidth);
                recordingBar.startAnimation(barAnimation);
            }
        });

    }

    /**
     * Grows or shrinks a view's layout width linearly from startWidth to endWidth over the set
     * duration.
     */
    private class BarWidthAnimation extends Animation {
        private float startWidth, endWidth;
        private View view;

        public BarWidthAnimation(View view, long duration, float startWidth, float endWidth) {
            this.endWidth = endWidth;
            this.startWidth = startWidth;
            this.view = view;
            setDuration(duration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // With a start of 200, an end of 300 and an interpolatedTime of 0.5, the new width is
            // 250.
            float newWidth = startWidth + (endWidth - startWidth) * interpolatedTime;
            view.getLayoutParams().width = (int) newWidth;
            view.requestLayout();
        }
    }

    // 녹음 시작 시간부터 녹음된 시간 측정
    private void startTimer() {
        recordStartTime = System.currentTimeMillis();
        timerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Polls the flag every 100 ms, so a cancel or send stops the loop within about one
                // tick.
                while (recording) {
                    try {
                        Thread.sleep(100);
                        recordedMillis = System.currentTimeMillis() - recordStartTime;

                        if (recordedMillis < maxDurationMillis) {
                            animateRecordingBar(false);
                        } else {
                            animateRecordingBar(true);
                            // At or past the cap the bar is drawn a final time at full width or
                            // slightly over, and the loop ends.
                            break;
                        }

                    } catch (InterruptedException e) {
                        // onDestroy clears recording before it interrupts this thread, so the loop
                        // condition then fails and the thread exits.
                        e.printStackTrace();
                    }
                }
            }
        });

        timerThread.start();
    }

    /**
     * Stops recording and deletes the partial file, then tells the listener after a 500 ms delay.
     * It is also reached after a denied permission or a failed upload.
     */
    public void cancelRecording() {
        recording = false;
        if (recorder != null) {
            recorder.stopRecording();
            recorder.deleteFile();
        }

        AMAsyncTask.after(getContext(), 500, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRecordingCancelled();
                }
            }
        });
    }

    public void setListener(RecordingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The notice shows only when the user has enabled automatic deletion of voice messages.
        // INVISIBLE keeps its space in the layout.
        if (AmasiaPreferences.getInstance().getBoolean("PREF_AUTO_DELETE_VOICE")){
            //Show auto delete notice to user
            autoDeleteView.setVisibility(View.VISIBLE);
        } else {
            autoDeleteView.setVisibility(View.INVISIBLE);
        }

        // 녹음을 위해 Record Audio permission 설정
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) !=
                PackageManager.PERMISSION_GRANTED) {
            // Request code 200 is matched in onRequestPermissionsResult, which starts the
            // recording.
            requestPermissions(permissions, 200);
        } else {
            startRecording();
        }
    }

    @OnClick({R.id.cancel_area, R.id.empty_area})
    public void onClickCancelView(View v) {
        // Only cancel_area reacts. Taps on empty_area match no case and are ignored.
        switch (v.getId()) {
            case R.id.cancel_area:
                recording = false;
                cancelRecording();
        }
    }

    @OnClick(R.id.send_btn)
    public void onClickSend(View v) {
        // Do not let user send recorded voice message if it's too short
        long duration = System.currentTimeMillis() - recordStartTime;
        // Clips shorter than one second are refused with a toast, and recording continues.
        if (duration < 1000) {
            Toast.makeText(getActivity(), getString(R.string.chat_room_voice_too_short), Toast.LENGTH_SHORT).show();
            return;
        }

        // Disabling the button blocks a second tap from starting a duplicate upload.
        v.setEnabled(false);

        // Recording stops first so the uploaded file is complete.
        recorder.stopRecording();
        recording = false;

        AMFileUploader uploader = new AMFileUploader((AMActivity) getActivity(), false);
        uploader.uploadAudio(recorder.getFilename(),
                "audio",
                new ApiCallback(this) {
                    @Override
                    public void onResponse(Response response) {
                        AMResponse res = (AMResponse) response.body();

                        // Only a successful response goes on. res.data is handed to the listener
                        // as the uploaded file path.
                        if (res.success) {
                            recording = false;

                            if (recorder != null) {
                                recorder.stopRecording();
                                recorder.deleteFile();
                            }

                            AMAsyncTask.after(VoiceRecordingFragment.this.getContext(), 500, new Runnable() {
                                @Override
                                public void run() {
                                    // recordedMillis is the timer's last sample, so it can lag the
                                    // real length by up to 100 ms.
                                    listener.onRecordingComplete((String) res.data, recordedMillis);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failed upload is handled like a cancel: the file is deleted and the
                        // listener gets onRecordingCancelled.
                        cancelRecording();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The recorder is stopped only if send or cancel has not already stopped it.
        if (recording && recorder != null) {
            recorder.stopRecording();
        }
        recording = false;
        if (timerThread != null) {
            // Wakes the timer thread from its sleep so it sees the cleared flag right away.
            timerThread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_voice_recording, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 200) {
            // 녹음을 위한 음성 녹음 권한이 승인되었는지 여부에 따라 녹음 시작 여부 결정
            permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;

            if (permissionGranted) {
                startRecording();
            }
        }

        // Without the permission the screen cancels itself, so the listener is told instead of
        // being left waiting.
        if (!permissionGranted) {
            cancelRecording();
        }
    }

    /**
     * Implemented by the host: it gets the uploaded path and the measured duration, or a cancel
     * notice.
     */
    public interface RecordingListener {
        void onRecordingComplete(String path, long durationMillis);
        void onRecordingCancelled();
    }

}
