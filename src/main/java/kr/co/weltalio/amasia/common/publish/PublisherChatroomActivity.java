/*
 * Screen where a publisher posts text, emoticon, photo and voice messages to their fans and
 * scrolls back through earlier posts. Posts are paged from the server using the adapter's current
 * item count as the offset, and a pull from the top loads older ones. Every outgoing message goes
 * through sendPublishMessage, which posts it, refetches the list, then broadcasts it through the
 * injected chatSender. Photos pass through a recursive upload queue in selectedImagePaths, fed by
 * the gallery, the camera or the bottom panel, while voice comes from a VoiceRecordingFragment
 * placed in fragmentContainer. The attachment panel's open state is its layout height, with zero
 * meaning closed, and the plus button, the focus listener and the back button all read or set it.
 */
package kr.co.weltalio.amasia.common.publish;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;

import com.honey.yeobo.R;
import com.weltalio.GlobalApplication;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.weltalio.ui.common.LovetingWhiteHeader;

import chat.MessageAdapter;
import player.VoicePlayerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import session.AppSession;
import app.log.ScreenTracker;
import app.messaging.ChatEventSender;
import app.model.ScreenName;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import kr.co.weltalio.amasia.main.chatlist.chatroom.AutoDeleteActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatPhotoImageActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.bottom.ChatRoomBottomView;
import kr.co.weltalio.amasia.main.chatlist.chatroom.voice.VoiceRecordingFragment;
import kr.co.weltalio.amasia.model.Emoticon;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.RequestParams;
import kr.co.weltalio.amasia.ui.EmoticonDialog;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMAsyncTask;
import kr.co.weltalio.amasia.util.AMFileUploader;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class PublisherChatroomActivity extends AMActivity implements ChatRoomBottomView.BottomViewListener {
    @BindView(R.id.header) LovetingWhiteHeader header;
    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    @BindView(R.id.message_edittext) EditText msgEditText;
    @BindView(R.id.bottom_view) ChatRoomBottomView bottomView;
    @BindView(R.id.custom_view_container) FrameLayout customViewContainer;
    @BindView(R.id.fragment_container) FrameLayout fragmentContainer;
    @BindView(R.id.edit_text_area) LinearLayout editTextArea;
    @BindView(R.id.send_btn) Button sendBtn;
    @BindView(R.id.swipy) SwipyRefreshLayout refreshLayout;
    /**
     * Pixel height the attachment panel is opened to; any nonzero height counts as open.
     */
    @BindDimen(R.dimen.chat_bottom_height) int bottomViewHeight;
    protected MessageAdapter adapter;
    /**
     * Local image paths waiting to be uploaded, in upload order; uploadSelectedImages consumes
     * them from the front.
     */
    protected ArrayList<String> selectedImagePaths = new ArrayList<>();
    protected boolean hasPendingImages = false;
    /**
     * The recording fragment last added to fragmentContainer; each record request replaces it with
     * a new one.
     */
    private Fragment voiceFragment;
    /**
     * Local path the camera photo is written to, saved across recreation so the camera result can
     * still find it.
     */
    private String cameraImagePath;

    /**
     * Injected in onCreate and used after each successful post to broadcast it.
     */
    ChatEventSender chatSender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first, so chatSender is set before any later step of onCreate.
        GlobalApplication.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        // Restores the camera path when the activity is rebuilt while the camera is open;
        // onActivityResult later queues this path for upload.
        if(savedInstanceState != null)
            cameraImagePath = savedInstanceState.getString("cameraImagePath");

        // Without a signed-in user there is no publisher id to load or post under, so the screen
        // closes before its layout is inflated.
        if(AppSession.getInstance().user == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_publisher_chatroom);
        header.setTitle(String.format(getString(R.string.publish_chatlist),
                AppSession.getInstance().publishModel.getFanCount()));

        adapter = new MessageAdapter();
        adapter.setClickListener(messageClickListener);
        recyclerView.setAdapter(adapter);
        ((LinearLayoutManager)recyclerView.getLayoutManager()).setStackFromEnd(true);
        bottomView.setBottomViewListener(this);
        msgEditText.setOnFocusChangeListener(focusChangeListener);
        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only the top edge loads more, because older posts are prepended above the
                // current ones.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    fetchPublishPosts();
                }
            }
        });
        fetchPublishPosts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, since the session user may have become null after onCreate.
        if(AppSession.getInstance().user == null) {
            finish();
            return;
        }
        ScreenTracker.INSTANCE.logScreenView(ScreenName.PUBLISH_CHATROOM);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Frees the voice player whenever the screen leaves the foreground.
        if(voicePlayerListener != null)
            voicePlayerListener.release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraImagePath", cameraImagePath);
    }

    private void fetchPublishPosts() {
        String publishId = AppSession.getInstance().user.getUserId();
        // The count of items already shown is the paging offset: with 20 posts loaded, the next
        // request asks from position 20, and 0 asks for the first page.
        int position = adapter.getItemCount();

        ApiClient.INSTANCE.getApi(this)
                .publishPostList(publishId, position)
                .enqueue(new ApiCallback(this) {
                    @Override
                    public void onResponse(Response response) {
                        refreshLayout.setRefreshing(false);
                        // The page is reversed and then placed above the existing items, so a page
                        // the server sends newest first appears oldest first, continuing the order
                        // already on screen.
                        List list = ((AMResponse<List>)response.body()).data;
                        Collections.reverse(list);
                        adapter.prependItems(list);
                        // Only the first load jumps to the newest post; loading older pages
                        // triggers no scroll.
                        if(position == 0 && adapter.getItemCount() > 0)
                            recyclerView.smoothScrollToPosition(adapter.getItemCount()-1);
                        // Any successful load clears the session's pending posts.
                        AppSession.getInstance().setPendingPosts(null);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failure only stops the spinner and leaves the list as it was.
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Undoes onVoiceRecordRequested: removes the current recording fragment and hides its
     * container.
     */
    private void removeVoiceFragment() {
        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        tran.remove(voiceFragment);
        tran.commit();
        fragmentContainer.setVisibility(View.GONE);
    }

    /**
     * Closes the attachment panel by setting its height to zero, the closed state that the plus
     * and back buttons test for, and re-enables text input.
     */
    protected void hideBottomView() {
        setMessageInputEnabled(true);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
        params.height = 0;
        bottomView.setLayoutParams(params);
        bottomView.collapse();
    }

    /**
     * 서버에 메시지 정보를 전달하는 함수
     * @param type - 메시지 타입
     * @param message - 문자열로 변환된 JSONObject. 사진이나 음성의 메시지 바디는 서버의 주소(URL)
     */
    protected void sendPublishMessage(String type, String message) {
        showProgressDialog();
        // With no fans, a notice is shown, but the post is still sent.
        if(AppSession.getInstance().publishModel.getFanCount() == 0)
            BasicDialogBuilder.createOneBtn(this, getString(R.string.publish_no_fans)).show();

        // The request carries the type, the body, and the current user's id and nickname; the
        // callers in this class pass "text", "emoticon", "photo" or "voice" as the type.
        RequestParams builder = new RequestParams();
        builder.put("type", type);
        builder.put("message", message);
        builder.put("userId", AppSession.getInstance().user.getUserId());
        builder.put("nickname", AppSession.getInstance().user.getNickname());
        ApiClient.INSTANCE.getApi(this)
                .addPublishPost(builder.build())
                .enqueue(new ApiCallback(this) {
                    @Override
                    public void onResponse(Response response) {
                        // On success the pending bubble is marked sent, the list is refetched from
                        // the current item count, and the same type and body are broadcast with
                        // the publisher's user id.
                        adapter.markSent();
                        fetchPublishPosts();
                        chatSender.sendPublisherText(message, type, AppSession.getInstance().user.getUserId());
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A failed post only shows a dialog; the message is not retried.
                        BasicDialogBuilder.createOneBtn(PublisherChatroomActivity.this,
                                getString(R.string.network_error))
                                .show();
                    }
                });
    }

    /**
     * Uploads queued images one at a time: each call takes the first path and, on success, posts
     * it as a photo message, drops it from the queue and calls itself again. Once the queue is
     * empty, it closes the panel and re-enables send, so three paths take four calls, the last one
     * only cleaning up. The send button stays disabled for the whole run.
     */
    protected void uploadSelectedImages() {
        sendBtn.setEnabled(false);
        if(selectedImagePaths.size() == 0) {
            hideBottomView();
            sendBtn.setEnabled(true);
            return;
        }

        AMFileUploader uploader = new AMFileUploader(this);
        uploader.uploadBitmap(selectedImagePaths.get(0), "chatting", new ApiCallback(this) {
            @Override
            public void onResponse(Response response) {
                if(((AMResponse)response.body()).success) {
                    JSONObject msg = new JSONObject();
                    try {
                        // The upload response's data is sent as the photo url, with setExpired
                        // false.
                        msg.put("url", ((AMResponse)response.body()).data);
                        msg.put("setExpired", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sendPublishMessage("photo", msg.toString());
                    // Guards the removal in case the queue was emptied while the upload was
                    // running.
                    if(selectedImagePaths.size() > 0)
                        selectedImagePaths.remove(0);
                    uploadSelectedImages();
                } else {
                    // An unsuccessful body is handled the same way as a network failure.
                    onFailure(new Throwable("upload image failed"));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Any failure drops the rest of the queue, so the recursive call below finds it
                // empty and only restores the panel and the send button.
                selectedImagePaths.clear();
                BasicDialogBuilder.createOneBtn(PublisherChatroomActivity.this,
                        getString(R.string.upload_image_fail))
                        .show();
                uploadSelectedImages();
            }
        });
    }

    @Override
    public void onImagesSelected(ArrayList<String> images) {
        // Text input is disabled while any image is selected, since send then uploads images
        // instead of text.
        setMessageInputEnabled(images.size() == 0);

        // The list is refilled in place rather than replaced, so the queue keeps reading the same
        // list object.
        selectedImagePaths.clear();
        selectedImagePaths.addAll(images);
    }

    @Override
    public void onCameraPathReady(String path) {
        cameraImagePath = path;
        debugLog(path);
    }

    @Override
    public void onPhotoSelectionCleared() {

    }

    @Override
    public void onPhotoAttachmentsCleared() {

    }

    @Override
    public void onVoiceRecordRequested() {
        voiceFragment = new VoiceRecordingFragment();
        ((VoiceRecordingFragment)voiceFragment).setListener(voiceRecordingListener);
        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        tran.add(R.id.fragment_container, voiceFragment);
        tran.commit();
        fragmentContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAutoDeleteRequested() {
        startActivity(new Intent(this, AutoDeleteActivity.class));
    }

    /**
     * Disabled input gets an opaque grey background, and enabled input a fully transparent one.
     */
    private void setMessageInputEnabled(boolean enabled) {
        if(enabled) {
            msgEditText.setEnabled(true);
            msgEditText.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            msgEditText.setEnabled(false);
            msgEditText.setBackgroundColor(Color.parseColor("#FFCCCCCC"));
        }
    }

    private VoiceRecordingFragment.RecordingListener voiceRecordingListener = new VoiceRecordingFragment.RecordingListener() {
        @Override
        public void onRecordingCancelled() {
            removeVoiceFragment();
        }

        @Override
        public void onRecordingComplete(String voiceFilePath, long voiceRecLength) {
            // The fragment is removed first; the message carries the recorded file path as url,
            // the length as time, and setExpired false.
            removeVoiceFragment();
            JSONObject msg = new JSONObject();
            try {
                msg.put("url", voiceFilePath);
                msg.put("time", voiceRecLength);
                msg.put("setExpired", false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendPublishMessage("voice", msg.toString());
        }
    };

    private View.OnClickListener messageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row position comes from the clicked child view, so the same index reads the
            // adapter item and refreshes that row.
            int position = recyclerView.getChildLayoutPosition(v);
            MessageModel item = adapter.getItem(position);
            MessageModel.MessageType type = item.getType();
            // Only the user's own photo and voice messages react to a click; other types are
            // ignored.
            if(type == MessageModel.MessageType.MY_PHOTO) {
                Intent intent = new Intent(PublisherChatroomActivity.this, ChatPhotoImageActivity.class);
                intent.putExtra("INTENT_CHAT_IMAGE_MESSAGE_DATA", item);
                intent.putExtra("INTENT_CHAT_IMAGE_RECEIVER_DATA", AppSession.getInstance().user);
                startActivity(intent);
            } else if(type == MessageModel.MessageType.MY_VOICE) {
                // Starts playback of this item and redraws the row so it shows the playing state.
                voicePlayerListener.play(item, position);
                adapter.notifyItemChanged(position);
            }
        }
    };

    private VoicePlayerListener voicePlayerListener = new VoicePlayerListener() {
        @Override
        public void onItemChanged(final int position) {
            // Posted to the main thread, since the adapter may only be changed there, whichever
            // thread the player calls back on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemChanged(position);
                }
            });
        }

        @Override
        public void onPlayCompleted(MessageModel lastPlayedItem) {
        }
    };

    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            errorLog("focus : "+hasFocus);
            // Gaining focus closes the attachment panel, and losing focus hides the soft keyboard.
            if(hasFocus) {
                hideBottomView();
            } else {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 is the code onCameraRequested passes; the outcome is decided by checking the camera
        // permission again rather than by reading grantResults.
        if(requestCode == 1001) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                bottomView.startCamera();
            } else {
                Context ctx = PublisherChatroomActivity.this;
                Toast.makeText(ctx, getString(R.string.permission_denied_external_storage), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Every other code, including the 0 used for the gallery, needs every requested
            // permission granted; an empty result does nothing.
            if(grantResults.length > 0) {
                boolean granted = true;
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
                if(granted) {
                    bottomView.openGallery();
                } else {
                    Context ctx = PublisherChatroomActivity.this;
                    Toast.makeText(ctx, getString(R.string.permission_denied_external_storage), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onCameraRequested() {
        if(ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    1001);
        } else {
            bottomView.startCamera();
        }
    }

    @Override
    public void onGalleryRequested() {
        // From Android 13 on, reading images needs READ_MEDIA_IMAGES, and older versions ask for
        // WRITE_EXTERNAL_STORAGE; both use request code 0, which the general branch of
        // onRequestPermissionsResult handles.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.READ_MEDIA_IMAGES)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 0);
            } else {
                bottomView.openGallery();
            }
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            } else {
                bottomView.openGallery();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results need both RESULT_OK and an Intent carrying the image list.
        if(resultCode == RESULT_OK && data != null) {
            if (requestCode == 1003) {
                // Replaces the queue with the returned list and starts uploading at once.
                selectedImagePaths = (ArrayList<String>) data.getSerializableExtra("INTENT_ALBUM_IMG_LIST");
                hideBottomView();
                hasPendingImages = true;
                uploadSelectedImages();
            } else if(requestCode == 1019) {
                ArrayList<String> images = (ArrayList<String>)data.getSerializableExtra("INTENT_ALBUM_IMG_LIST");
                hideBottomView();
            }
        }
        // The camera result needs only RESULT_OK, because the photo was written to cameraImagePath
        // and no Intent data is read.
        if(resultCode == RESULT_OK) {
            if(requestCode == 1001) {
                // Appended to whatever is already queued, and then the whole queue is uploaded.
                selectedImagePaths.add(cameraImagePath);
                hideBottomView();
                hasPendingImages = true;
                uploadSelectedImages();
            }
        }
    }

    @OnClick(R.id.emoticon_btn) void onClickEmoticonBtn() {
        new EmoticonDialog(this, new EmoticonDialog.OnEmoticonSelectedListener() {
            @Override
            public void onEmoticonSelected(Emoticon emoticon) {
                // Sent immediately, with the emoticon's string form as the message body.
                sendPublishMessage("emoticon", emoticon.toString());
            }
        }).show();
    }

    @OnClick(R.id.plus_btn) void onClickPlusBtn() {
        debugLog("plus btn");
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
        // Height zero means closed, so this branch opens the panel, and the other branch closes
        // it.
        if(params.height == 0) {
            int delay = 0;
            if(msgEditText.isFocused()) {
                delay = 200; // wait for the keyboard becomes hidden
            }
            // Clearing focus fires focusChangeListener, which hides the keyboard; the panel is
            // sized only after the delay, so it does not open while the keyboard is still showing.
            msgEditText.clearFocus();
            AMAsyncTask.after(this, delay, new Runnable() {
                @Override
                public void run() {
                    params.height = bottomViewHeight;
                    bottomView.setLayoutParams(params);
                    Animation anim = AnimationUtils.loadAnimation(bottomView.getContext(),
                            android.R.anim.fade_in);
                    bottomView.startAnimation(anim);
                }
            });
        } else {
            // Closing also clears any selected images, so the next send does not upload them.
            params.height = 0;
            bottomView.setLayoutParams(params);
            bottomView.collapse();
            setMessageInputEnabled(true);
            selectedImagePaths.clear();
        }
    }

    @OnClick(R.id.send_btn) void onClickSendBtn() {
        // Queued images take priority, and any typed text stays in the box for a later send.
        if(selectedImagePaths.size() > 0) {
            uploadSelectedImages();
        } else {
            // An empty box sends nothing.
            if (msgEditText.getText().length() == 0)
                return;
            String msg = msgEditText.getText().toString();
            sendPublishMessage("text", msg);
            // The box is cleared right after the request starts, not when it succeeds.
            msgEditText.setText(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the innermost layer first: an active recording, then a custom view, then the
        // open panel, and only then the screen.
        if(fragmentContainer.getChildCount() > 0) {
            if(voiceFragment instanceof VoiceRecordingFragment)
                ((VoiceRecordingFragment) voiceFragment).cancelRecording();
            return;
        }
        if(customViewContainer.getChildCount() > 0) {
            customViewContainer.removeView(customViewContainer.getChildAt(0));
            return;
        }
        ViewGroup.LayoutParams params = bottomView.getLayoutParams();
        if(params.height != 0) {
            // Reuses the plus button's close path, which also clears any selected images.
            onClickPlusBtn();
            return;
        }

        super.onBackPressed();
    }
}
