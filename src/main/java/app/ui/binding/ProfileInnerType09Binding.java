/*
 * Wraps the inner profile item, a ConstraintLayout root holding one profile image, for typed
 * access. inflate builds the item and hands it to bind, which finds the image by ID and returns
 * the binding or throws naming that ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ProfileInnerType09Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView profileImageView;

    private ProfileInnerType09Binding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView profileImageView) {
        this.rootView = rootView;
        this.profileImageView = profileImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileInnerType09Binding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens through addView, which
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_profile_inner_type09, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileInnerType09Binding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, any throw after this block always names R.id.profileImageView.
        missingId: {
            id = R.id.profileImageView;
            ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
            if (profileImageView == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException after the
            // image is found.
            return new ProfileInnerType09Binding((ConstraintLayout) rootView, profileImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
