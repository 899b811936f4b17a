/*
 * Gives typed access to a group row's image and label inside its LinearLayout root. inflate
 * creates the row and delegates to bind, which finds both children by ID in order and builds the
 * binding, or throws naming the first one it could not find.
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

public final class ChatGroupItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemImageView;

    @NonNull
    public final TextView itemTextView;

    private ChatGroupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImageView,
            @NonNull TextView itemTextView) {
        this.rootView = rootView;
        this.itemImageView = itemImageView;
        this.itemTextView = itemTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but false lets the inflater build layout params for that parent, while
        // the addView below does the attaching; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatGroupItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id on the view that was absent; if both are
        // missing, itemImageView's ID is reported because it is tried first.
        missingId: {
            id = R.id.itemImageView;
            ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
            if (itemImageView == null) {
                break missingId;
            }

            id = R.id.itemTextView;
            TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemTextView == null) {
                break missingId;
            }

            // The root cast comes after the lookups, so a root of the wrong type throws
            // ClassCastException only once both children are found.
            return new ChatGroupItemBinding((LinearLayout) rootView, itemImageView, itemTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
