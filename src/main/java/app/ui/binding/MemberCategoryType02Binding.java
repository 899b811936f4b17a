/*
 * Binds a member category item, an icon and a title inside a ConstraintLayout root. inflate
 * produces the item view and calls bind, which looks up the icon, then the title, and returns the
 * binding only when both exist; otherwise it throws with the ID of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class MemberCategoryType02Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImageView;

    @NonNull
    public final AppCompatTextView titleTextView;

    private MemberCategoryType02Binding(@NonNull ConstraintLayout rootView,
                                        @NonNull AppCompatImageView iconImageView, @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberCategoryType02Binding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to that
        // parent; the addView below attaches it, so a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_member_category_type02, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberCategoryType02Binding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block leaves id on the failed lookup, which is how the message
        // after it finds the name to report.
        missingId: {
            id = R.id.iconImageView;
            AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both lookups succeed, so a root of
            // another type throws ClassCastException at this point.
            return new MemberCategoryType02Binding((ConstraintLayout) rootView, iconImageView,
                    titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
