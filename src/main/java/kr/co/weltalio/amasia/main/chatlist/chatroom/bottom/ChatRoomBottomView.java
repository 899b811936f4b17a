package kr.co.weltalio.amasia.main.chatlist.chatroom.bottom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.honey.yeobo.R;

import java.io.File;
import java.util.ArrayList;

import app.ui.binding.IncludeChatExtraBottomMenuBinding;

/**
 * Attachment panel under a chat room's input: camera, gallery, voice and auto-delete buttons.
 * The gallery strip replaces the buttons until the panel is collapsed. Permissions and results
 * are handled by the hosting Activity through the listener.
 */
public class ChatRoomBottomView extends LinearLayout {

    public interface BottomViewListener {
        void onImagesSelected(ArrayList<String> images);

        void onCameraPathReady(String path);

        void onPhotoSelectionCleared();

        void onPhotoAttachmentsCleared();

        void onVoiceRecordRequested();

        void onAutoDeleteRequested();

        void onCameraRequested();

        void onGalleryRequested();
    }

    private final IncludeChatExtraBottomMenuBinding menu;
    private ChatRoomBottomGalleryView galleryView;
    private BottomViewListener listener;

    public ChatRoomBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = IncludeChatExtraBottomMenuBinding.inflate(LayoutInflater.from(context), this, false);
        addView(menu.getRoot());
        // The shared menu layout words this button for ChatActivity's gift; here it opens the
        // auto-delete settings, and the second row is ChatActivity's alone.
        ((TextView) menu.getRoot().findViewById(R.id.autodelete_label)).setText(R.string.chat_room_auto_delete);
        menu.getRoot().findViewById(R.id.chat_menu_more).setVisibility(GONE);
        menu.cameraBtn.setOnClickListener(v -> listener.onCameraRequested());
        menu.galleryBtn.setOnClickListener(v -> listener.onGalleryRequested());
        menu.voiceBtn.setOnClickListener(v -> listener.onVoiceRecordRequested());
        menu.autodeleteBtn.setOnClickListener(v -> listener.onAutoDeleteRequested());
    }

    public void setBottomViewListener(BottomViewListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the device image strip in place of the buttons; each pick reports the paths in pick
     * order.
     */
    public void openGallery() {
        if (galleryView == null) {
            galleryView = new ChatRoomBottomGalleryView(getContext());
            galleryView.setBottomGalleryListener(paths -> listener.onImagesSelected(paths));
            addView(galleryView);
        }
        menu.getRoot().setVisibility(GONE);
    }

    /**
     * The photo goes to a file in the external cache; its path is handed over before the camera
     * opens, and the result returns to the Activity under request code 1001.
     */
    public void startCamera() {
        Context context = getContext();
        String path = context.getExternalCacheDir().getPath() + "/" + System.currentTimeMillis() + ".jpg";
        listener.onCameraPathReady(path);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context,
                context.getPackageName() + ".provider", new File(path)));
        ((Activity) context).startActivityForResult(intent, 1001);
    }

    /**
     * Drops the gallery strip and its selection, and brings the buttons back.
     */
    public void collapse() {
        if (galleryView != null) {
            removeView(galleryView);
            galleryView = null;
            listener.onPhotoSelectionCleared();
        }
        menu.getRoot().setVisibility(VISIBLE);
        listener.onPhotoAttachmentsCleared();
    }
}
