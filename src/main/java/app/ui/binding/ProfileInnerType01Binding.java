/*
 * Inflates item_profile_inner_type01 and binds the six children under its ConstraintLayout root:
 * four ImageViews and two AppCompatTextViews. inflate builds the tree without attaching,
 * optionally adds it to viewGroup, and hands it to bind. bind nests one null check per id, in the
 * order badge, default info, like, location info, profile, voice, and creates the holder only
 * inside the innermost check. Any missing child drops out of the nesting to code that throws a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ProfileInnerType01Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView badgeImageView;

    /**
     * Typed as AppCompatTextView, so the layout must supply that class or a subclass under
     * defaultInfoTextView; the same holds for locationInfoTextView.
     */
    @NonNull
    public final AppCompatTextView defaultInfoTextView;

    @NonNull
    public final ImageView likeImageView;

    @NonNull
    public final AppCompatTextView locationInfoTextView;

    @NonNull
    public final ImageView profileImageView;

    @NonNull
    public final ImageView voiceImageView;

    private ProfileInnerType01Binding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView badgeImageView,
            @NonNull AppCompatTextView defaultInfoTextView,
            @NonNull ImageView likeImageView,
            @NonNull AppCompatTextView locationInfoTextView,
            @NonNull ImageView profileImageView,
            @NonNull ImageView voiceImageView
    ) {
        this.root = root;
        this.badgeImageView = badgeImageView;
        this.defaultInfoTextView = defaultInfoTextView;
        this.likeImageView = likeImageView;
        this.locationInfoTextView = locationInfoTextView;
        this.profileImageView = profileImageView;
        this.voiceImageView = voiceImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileInnerType01Binding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToViewGroup

    ) {
        // The view group is passed only for layout params; attach is always false here so that
        // adding to it happens at most once, in the branch below.
        View view = layoutInflater.inflate(R.layout.item_profile_inner_type01, viewGroup, false);
        if (attachToViewGroup) {
            viewGroup.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ProfileInnerType01Binding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so that after a break it names the first absent
        // child. For example, with likeImageView missing, the badge and default info checks pass
        // and the message names likeImageView.
        int id;
        missingId:
        {
            id = R.id.badgeImageView;
            ImageView badgeImageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (badgeImageView != null) {
                id = R.id.defaultInfoTextView;
                AppCompatTextView defaultInfoTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (defaultInfoTextView != null) {
                    id = R.id.likeImageView;
                    ImageView likeImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (likeImageView != null) {
                        id = R.id.locationInfoTextView;
                        AppCompatTextView locationInfoTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (locationInfoTextView != null) {
                            id = R.id.profileImageView;
                            ImageView profileImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (profileImageView != null) {
                                id = R.id.voiceImageView;
                                ImageView voiceImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (voiceImageView != null) {
                                    // Runs only after all six checks pass; casting the root throws
                                    // ClassCastException if the layout's top element is not a
                                    // ConstraintLayout.
                                    return new ProfileInnerType01Binding((ConstraintLayout) view, badgeImageView, defaultInfoTextView, likeImageView, locationInfoTextView, profileImageView, voiceImageView);
                                }
                            }
                        }
                    }
                }
            }
            // Every failed check lands here, leaving the labeled block without a return.
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
