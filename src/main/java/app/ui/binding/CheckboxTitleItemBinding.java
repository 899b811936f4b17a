/*
 * Binds an already inflated view whose root is a ConstraintLayout to its checkbox, decoration
 * image and title text children. No inflate step is offered, so callers inflate the layout
 * themselves and then call bind. Lookups run checkbox, decoImageView, titleTextView, and the first
 * one not found ends the labeled block. That id is then reported by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class CheckboxTitleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final AppCompatImageView decoImageView;

    @NonNull
    public final AppCompatTextView titleTextView;

    private CheckboxTitleItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull CheckBox checkbox,
            @NonNull AppCompatImageView decoImageView,
            @NonNull AppCompatTextView titleTextView
    ) {
        this.root = root;
        this.checkbox = checkbox;
        this.decoImageView = decoImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CheckboxTitleItemBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // The checkbox id comes from the com.appsflyer.R class imported as R, while the next
            // two ids are taken from com.honey.yeobo.R by full name.
            id = R.id.checkbox;
            CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (checkbox != null) {
                id = com.honey.yeobo.R.id.decoImageView;
                AppCompatImageView decoImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (decoImageView != null) {
                    id = com.honey.yeobo.R.id.titleTextView;
                    AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (titleTextView != null) {
                        // Runs only after all three checks pass; casting the root throws
                        // ClassCastException if the view is not a ConstraintLayout.
                        return new CheckboxTitleItemBinding((ConstraintLayout) view, checkbox, decoImageView, titleTextView);
                    }
                }
            }
            break missingId;
        }
        // getResourceName maps the failed id to its full name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
