/*
 * Binds the five children of the view_balloon layout under a FrameLayout root: two TextViews, two
 * ImageViews and a LinearLayout. inflate builds the tree, adds it to parent only when asked, and
 * calls bind, which looks the children up by id in a fixed order. A missing child stops bind with
 * a NullPointerException that carries the child's full resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ViewBalloonBinding implements ViewBinding {
    /**
     * Root of the layout; bind's final cast requires the bound view to be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView actionTitleView;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final LinearLayout popupLayout;

    /**
     * The id titleTextView is also used by other bindings here. Lookups are scoped to this root,
     * so views from other layouts are not picked up.
     */
    @NonNull
    public final TextView titleTextView;

    /**
     * Private; bind calls it only after all five lookups have returned non-null.
     */
    private ViewBalloonBinding(@NonNull FrameLayout rootView, @NonNull TextView actionTitleView,
            @NonNull ImageView arrowImageView, @NonNull ImageView closeImageView,
            @NonNull LinearLayout popupLayout, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.actionTitleView = actionTitleView;
        this.arrowImageView = arrowImageView;
        this.closeImageView = closeImageView;
        this.popupLayout = popupLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBalloonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate, then an explicit addView, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_balloon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBalloonBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in id.
        int id;
        // If popupLayout and titleTextView are both missing, the message names popupLayout, which
        // is checked fourth of five.
        missingId: {
            id = R.id.actionTitleView;
            TextView actionTitleView = ViewBindings.findChildViewById(rootView, id);
            if (actionTitleView == null) {
                break missingId;
            }

            id = R.id.arrowImageView;
            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.popupLayout;
            LinearLayout popupLayout = ViewBindings.findChildViewById(rootView, id);
            if (popupLayout == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only after all five lookups succeeded. The cast requires a FrameLayout root.
            return new ViewBalloonBinding((FrameLayout) rootView, actionTitleView, arrowImageView,
                    closeImageView, popupLayout, titleTextView);
        }
        // Resolves the failed int id to its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
