/*
 * Binds eight required children of the item_profile_boosting layout under a LinearLayout root:
 * three TextViews, two AppCompatTextViews, two ImageViews and a nested LinearLayout. inflate
 * creates the tree, attaches it to parent only when asked, and passes the root to bind. bind
 * resolves the children by id in a fixed order. It either returns a binding with every field set
 * or throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ItemProfileBoostingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView badgeImageView;

    @NonNull
    public final AppCompatTextView buttonTextView;

    /**
     * locationLayout and locationTextView are each found by searching from the root, so bind does
     * not depend on how the two are nested.
     */
    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final TextView locationTextView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView pointTextView;

    @NonNull
    public final ImageView profileImageView;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Private; bind is its only caller and passes only views it has found.
     */
    private ItemProfileBoostingBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView badgeImageView, @NonNull AppCompatTextView buttonTextView,
            @NonNull LinearLayout locationLayout, @NonNull TextView locationTextView,
            @NonNull TextView nameTextView, @NonNull TextView pointTextView,
            @NonNull ImageView profileImageView, @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.badgeImageView = badgeImageView;
        this.buttonTextView = buttonTextView;
        this.locationLayout = locationLayout;
        this.locationTextView = locationTextView;
        this.nameTextView = nameTextView;
        this.pointTextView = pointTextView;
        this.profileImageView = profileImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileBoostingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if non-null, only provides layout params at this step. Adding to it is a
        // separate step and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_profile_boosting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a failed lookup still leaves the root in parent.
        return bind(root);
    }

    @NonNull
    public static ItemProfileBoostingBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in id.
        int id;
        // Eight checks run in field order. For example, a layout missing both pointTextView and
        // titleTextView fails at the sixth check and reports pointTextView.
        missingId: {
            id = R.id.badgeImageView;
            ImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
            if (badgeImageView == null) {
                break missingId;
            }

            id = R.id.buttonTextView;
            AppCompatTextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
            if (buttonTextView == null) {
                break missingId;
            }

            id = R.id.locationLayout;
            LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }

            id = R.id.locationTextView;
            TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
            if (locationTextView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.pointTextView;
            TextView pointTextView = ViewBindings.findChildViewById(rootView, id);
            if (pointTextView == null) {
                break missingId;
            }

            // The local is typed ImageView, so a view of another type under this id fails with
            // ClassCastException on assignment rather than with the exception below.
            id = R.id.profileImageView;
            ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
            if (profileImageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; it is reached only when all eight views
            // exist.
            return new ItemProfileBoostingBinding((LinearLayout) rootView, badgeImageView,
                    buttonTextView, locationLayout, locationTextView, nameTextView, pointTextView,
                    profileImageView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
