/*
 * Inflates the dialog_premium_purchase layout and exposes its six children under a LinearLayout
 * root as final fields. The one-argument inflate delegates with no parent and no attach. The
 * three-argument form inflates detached, optionally adds the view to parent, then calls bind. bind
 * checks each id in turn and breaks on the first null, so the holder is built only when every
 * child exists; otherwise a NullPointerException names the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class PremiumPurchaseDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView categoryTextView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final ImageView iconImageView;

    /**
     * A TextView bound to the id ok_btn, not a Button type.
     */
    @NonNull
    public final TextView okButton;

    @NonNull
    public final TextView priceTextView;

    @NonNull
    public final TextView titleTextView;

    private PremiumPurchaseDialogBinding(
            @NonNull LinearLayout root,
            @NonNull TextView categoryTextView,
            @NonNull TextView descriptionTextView,
            @NonNull ImageView iconImageView,
            @NonNull TextView okButton,
            @NonNull TextView priceTextView,
            @NonNull TextView titleTextView
    ) {
        this.root = root;
        this.categoryTextView = categoryTextView;
        this.descriptionTextView = descriptionTextView;
        this.iconImageView = iconImageView;
        this.okButton = okButton;
        this.priceTextView = priceTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PremiumPurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PremiumPurchaseDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach set to false and adding afterwards keeps a single attach step,
        // controlled by this method.
        View view = inflater.inflate(R.layout.dialog_premium_purchase, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PremiumPurchaseDialogBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId:
        {
            id = R.id.categoryTextView;
            // The generic lookup casts to TextView on assignment, so a view of another type under
            // this id throws ClassCastException.
            TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
            if (categoryTextView == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            // Ids are checked in field order; if both ok_btn and titleTextView were absent, only
            // ok_btn would be named.
            id = R.id.ok_btn;
            TextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.priceTextView;
            TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout top element.
            return new PremiumPurchaseDialogBinding((LinearLayout) rootView, categoryTextView,
                    descriptionTextView, iconImageView, okButton, priceTextView, titleTextView);
        }
        // Reached only through a break, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
