/*
 * Holds typed references to the inflated date-separator row so callers skip repeated lookups.
 * inflate builds the view tree and passes it to bind, which checks the child by ID and either
 * returns the binding or throws naming the absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ChatDateSeparatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView dateTextView;

    private ChatDateSeparatorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
                                     @NonNull TextView dateTextView) {
        this.rootView = rootView;
        this.layout = layout;
        this.dateTextView = dateTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatDateSeparatorBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by the addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_date_separator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatDateSeparatorBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to the ID being sought, which the exception
        // then names.
        missingId: {
            // Runs before the lookup, so a root that is not a LinearLayout fails with
            // ClassCastException instead of the missing-view message.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.date_separator_date_textview;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }

            return new ChatDateSeparatorBinding((LinearLayout) rootView, layout, dateTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
