/*
 * Base for profile presenters: it holds the ProfileActivity and gives subclasses helpers to add a
 * view to the activity's container, to attach one listener to several views and to write debug
 * logs. Subclasses supply bind, which builds and attaches their view, and refresh, which updates
 * it.
 */
package app.profile;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;

public abstract class ProfilePresenter {
    private ProfileActivity activity;

    public ProfilePresenter(ProfileActivity activity) {
        this.activity = activity;
    }

    public void addToContainer(View view) {
        // Full width and content height, using FrameLayout layout params.
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        activity.containerView.addView(view);
    }

    protected void logDebug(String msg) {
        // Tagged with the runtime subclass name, so each log line shows which presenter wrote it.
        Log.d(this.getClass().getName(), msg);
    }

    public abstract void bind();

    public abstract void refresh();

    protected void setClickListeners(View.OnClickListener listener, View... views) {
        for (View view: views) {
            // Each view is made visible as well as clickable, overriding any earlier GONE or
            // INVISIBLE setting.
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(listener);
        }
    }
}
