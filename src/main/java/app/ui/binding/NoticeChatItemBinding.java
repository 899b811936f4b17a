/*
 * Wraps the item_chat_notice_type02 layout, holding its ConstraintLayout root and one TextView.
 * inflate builds the row detached, attaches it only on request, and passes it to bind. bind throws
 * a NullPointerException naming noticeTextView if that id is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class NoticeChatItemBinding implements ViewBinding {
    
    @NonNull
    private final ConstraintLayout root;
    
    @NonNull
    public final TextView noticeTextView;
    
    private NoticeChatItemBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TextView noticeTextView) {
        this.root = rootView;
        this.noticeTextView = noticeTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static NoticeChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false. A true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_chat_notice_type02, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single required child, the lookup of noticeTextView decides alone between success and
     * the exception.
     */
    @NonNull
    public static NoticeChatItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            id = R.id.noticeTextView;
            TextView noticeTextView = ViewBindings.findChildViewById(rootView, id);
            if (noticeTextView == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout, or this cast throws a
            // ClassCastException.
            return new NoticeChatItemBinding((ConstraintLayout) rootView, noticeTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
