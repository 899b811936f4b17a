/*
 * Binds the five required child views of the header layout: two ImageViews, two TextViews and an
 * AppCompatImageView, under a ConstraintLayout root. Only the three-argument inflate is offered,
 * so a caller either passes a parent or passes null with attachToParent false. inflate hands the
 * new root to bind. bind resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class IncludeLovetingWhiteHeaderBinding implements ViewBinding {
    /**
     * Root of the layout; bind's final cast requires the bound view to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView leftBtn;

    @NonNull
    public final ImageView rightBtn;

    @NonNull
    public final TextView rightTextBtn;

    @NonNull
    public final AppCompatImageView titleImageView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private; bind calls it only after all five children have been found non-null.
     */
    private IncludeLovetingWhiteHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView leftBtn, @NonNull ImageView rightBtn,
            @NonNull TextView rightTextBtn, @NonNull AppCompatImageView titleImageView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        this.rightTextBtn = rightTextBtn;
        this.titleImageView = titleImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLovetingWhiteHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and then attached by hand, so with attachToParent true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.include_loveting_white_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws while the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static IncludeLovetingWhiteHeaderBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in id.
        int id;
        // Each lookup checks only that the id exists below rootView. A view of a different type
        // under one of these ids fails with ClassCastException at the assignment, not with the
        // NullPointerException below. If leftBtn and rightBtn were both missing, the message would
        // name leftBtn.
        missingId: {
            id = R.id.leftBtn;
            ImageView leftBtn = ViewBindings.findChildViewById(rootView, id);
            if (leftBtn == null) {
                break missingId;
            }

            id = R.id.rightBtn;
            ImageView rightBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightBtn == null) {
                break missingId;
            }

            id = R.id.rightTextBtn;
            TextView rightTextBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightTextBtn == null) {
                break missingId;
            }

            id = R.id.titleImageView;
            AppCompatImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
            if (titleImageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only after all five lookups succeeded.
            return new IncludeLovetingWhiteHeaderBinding((ConstraintLayout) rootView, leftBtn,
                    rightBtn, rightTextBtn, titleImageView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
