/*
 * Holds typed references to the five children of the item_chat_system_star layout under a
 * LinearLayout root. inflate builds the tree without attaching, optionally adds it to viewGroup,
 * then passes it to bind. bind fetches the children in a fixed order through nested null checks
 * and builds the holder only when all five are found. The first absent id falls through to the
 * code after the labeled block and is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

// System 메시지 - 별점
public final class ChatSystemStarItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final android.widget.TextView isReadTextView;

    @NonNull
    public final android.widget.TextView messageTextView;

    @NonNull
    public final android.widget.ImageView starImageView;

    @NonNull
    public final android.widget.TextView starTextView;

    @NonNull
    public final android.widget.TextView timeTextView;

    /**
     * Private, so instances come only from bind, which has already checked every reference.
     */
    private ChatSystemStarItemBinding(
            @NonNull LinearLayout root,
            @NonNull android.widget.TextView isReadTextView,
            @NonNull android.widget.TextView messageTextView,
            @NonNull android.widget.ImageView starImageView,
            @NonNull android.widget.TextView starTextView,
            @NonNull android.widget.TextView timeTextView
    ) {
        this.root = root;
        this.isReadTextView = isReadTextView;
        this.messageTextView = messageTextView;
        this.starImageView = starImageView;
        this.starTextView = starTextView;
        this.timeTextView = timeTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChatSystemStarItemBinding inflate(
            @NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            boolean attachToViewGroup

    ) {
        // The view group only supplies layout params here; attaching is left to the branch below
        // so it is done at most once.
        View view = layoutInflater.inflate(R.layout.item_chat_system_star, viewGroup, false);
        if (attachToViewGroup) {
            viewGroup.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ChatSystemStarItemBinding bind(@NonNull View view) {
        // id is reassigned before each lookup so that, on failure, it names the view that was not
        // found. For example, if message_textview is absent, the first check passes, id holds
        // message_textview's id, and the exception names it even when later ids are also absent.
        int id;
        missingId:
        {
            id = R.id.is_read_textview;
            // Each explicit cast throws ClassCastException if the layout puts a different view
            // type under this id.
            android.widget.TextView isReadTextView = (android.widget.TextView) ViewBindings.findChildViewById(view, id);
            if (isReadTextView != null) {
                id = R.id.message_textview;
                android.widget.TextView messageTextView = (android.widget.TextView) ViewBindings.findChildViewById(view, id);
                if (messageTextView != null) {
                    id = R.id.star_imageview;
                    android.widget.ImageView starImageView = (android.widget.ImageView) ViewBindings.findChildViewById(view, id);
                    if (starImageView != null) {
                        id = R.id.star_textview;
                        android.widget.TextView starTextView = (android.widget.TextView) ViewBindings.findChildViewById(view, id);
                        if (starTextView != null) {
                            id = R.id.time_textview;
                            android.widget.TextView timeTextView = (android.widget.TextView) ViewBindings.findChildViewById(view, id);
                            if (timeTextView != null) {
                                // Reached only when all five lookups succeeded; the root cast
                                // throws ClassCastException if the layout's top element is not a
                                // LinearLayout.
                                return new ChatSystemStarItemBinding((LinearLayout) view, isReadTextView, messageTextView, starImageView, starTextView, timeTextView);
                            }
                        }
                    }
                }
            }
            // Reached when any check fails, skipping the return and leaving id on the failed
            // lookup.
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
