/*
 * Connects the three option views of ProfileImageChangeDialog to its onClick method. Each lookup
 * throws if the id is missing from the source view, and each listener passes the tapped view so
 * onClick can switch on its id. No fields of the dialog are assigned, so unbind only needs to
 * detach the three listeners.
 */
package kr.co.weltalio.amasia.common.profile.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class ProfileImageChangeDialog_ViewBinding implements Unbinder {
    private ProfileImageChangeDialog target;
    private View cameraView;
    private View galleryView;
    private View defaultView;

    @UiThread
    public ProfileImageChangeDialog_ViewBinding(final ProfileImageChangeDialog target, View source) {
        this.target = target;

        
        // Each listener is a debouncing one, so rapid repeat taps are suppressed rather than
        // calling onClick again at once.
        cameraView = Utils.findRequiredView(source, R.id.camera, "method 'onClick'");
        cameraView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        galleryView = Utils.findRequiredView(source, R.id.gallery, "method 'onClick'");
        galleryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        defaultView = Utils.findRequiredView(source, R.id.set_default, "method 'onClick'");
        defaultView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileImageChangeDialog target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        
        cameraView.setOnClickListener(null);
        cameraView = null;
        galleryView.setOnClickListener(null);
        galleryView = null;
        defaultView.setOnClickListener(null);
        defaultView = null;
    }
}
