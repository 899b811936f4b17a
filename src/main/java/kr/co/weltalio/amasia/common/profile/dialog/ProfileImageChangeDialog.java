/*
 * Untitled dialog with a transparent window background that offers three ways to change a profile
 * image and reports the tapped one to the listener given at construction. Its click method maps
 * the tapped view's id to an ImageChangeOption, dismisses the dialog and only then calls the
 * listener.
 */
package kr.co.weltalio.amasia.common.profile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.honey.yeobo.R;

public class ProfileImageChangeDialog extends Dialog {
    private ImageChangeListener listener;

    public enum ImageChangeOption {
        Camera, Gallery, Default
    }

    public ProfileImageChangeDialog(Context context, ImageChangeListener l) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable of color 0 is fully transparent, so the window itself draws no
        // background around the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));

        listener = l;
    }

    @OnClick
    void onClick(View view) {
        // An id outside the three cases leaves opt null, and the listener is still called with
        // null.
        ImageChangeOption opt = null;
        switch (view.getId()) {
            case R.id.camera:
                opt = ImageChangeOption.Camera;
                break;
            case R.id.gallery:
                opt = ImageChangeOption.Gallery;
                break;
            case R.id.set_default:
                opt = ImageChangeOption.Default;
                break;
        }

        dismiss();
        listener.onOptionSelected(opt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_profile_image_change);
        ButterKnife.bind(this);
    }

    public interface ImageChangeListener {
        void onOptionSelected(ImageChangeOption opt);
    }

}
