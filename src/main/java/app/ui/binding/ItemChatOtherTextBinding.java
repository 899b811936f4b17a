/*
 * Binds the eleven required child views of the item_chat_other_text layout under a
 * ConstraintLayout root: four AppCompatTextViews, two AppCompatImageViews, two TextViews, a
 * LinearLayout, a ProgressBar and a plain View. inflate creates the tree under an optional parent
 * and passes its root to bind. bind resolves the children by id in alphabetical field order and
 * builds the binding only if all eleven are found. The first missing id ends the search and is
 * reported in a NullPointerException with its resource name, so the order of checks decides which
 * id a broken layout reports.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ItemChatOtherTextBinding implements ViewBinding {
    /**
     * Root of the item layout. bind casts the given view to ConstraintLayout only after all
     * lookups have succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView autoDeleteImageView;

    @NonNull
    public final LinearLayout contentArea;

    @NonNull
    public final AppCompatTextView messageTextView;

    @NonNull
    public final AppCompatTextView nicknameTextView;

    @NonNull
    public final AppCompatImageView profileImageView;

    @NonNull
    public final AppCompatTextView timeTextView;

    @NonNull
    public final TextView translateExplainTextView;

    /**
     * Declared as plain View, so a view of any type with this id satisfies bind.
     */
    @NonNull
    public final View translateLine;

    @NonNull
    public final ProgressBar translateProgress;

    @NonNull
    public final TextView translateTextview;

    @NonNull
    public final AppCompatTextView unreadCountTextView;

    /**
     * All eleven arguments come from bind's successful lookups, and the private constructor keeps
     * bind as the only path to an instance.
     */
    private ItemChatOtherTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView autoDeleteImageView, @NonNull LinearLayout contentArea,
            @NonNull AppCompatTextView messageTextView, @NonNull AppCompatTextView nicknameTextView,
            @NonNull AppCompatImageView profileImageView, @NonNull AppCompatTextView timeTextView,
            @NonNull TextView translateExplainTextView, @NonNull View translateLine,
            @NonNull ProgressBar translateProgress, @NonNull TextView translateTextview,
            @NonNull AppCompatTextView unreadCountTextView) {
        this.rootView = rootView;
        this.autoDeleteImageView = autoDeleteImageView;
        this.contentArea = contentArea;
        this.messageTextView = messageTextView;
        this.nicknameTextView = nicknameTextView;
        this.profileImageView = profileImageView;
        this.timeTextView = timeTextView;
        this.translateExplainTextView = translateExplainTextView;
        this.translateLine = translateLine;
        this.translateProgress = translateProgress;
        this.translateTextview = translateTextview;
        this.unreadCountTextView = unreadCountTextView;
    }

    /**
     * Returns the root given to bind, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only the three-argument form exists. With parent null and attachToParent false, the root
     * gets no parent layout params.
     */
    @NonNull
    public static ItemChatOtherTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached against parent so that parent can supply layout params. Attaching, if
        // asked for, is the separate addView step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_chat_other_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing child throws with the root already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static ItemChatOtherTextBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in id.
        int id;
        // Example: in a layout that lacks both timeTextView and translateLine, the sixth check
        // fails first. The five views already found are dropped, and the message names
        // timeTextView.
        missingId: {
            id = R.id.autoDeleteImageView;
            AppCompatImageView autoDeleteImageView = ViewBindings.findChildViewById(rootView, id);
            if (autoDeleteImageView == null) {
                break missingId;
            }

            id = R.id.contentArea;
            LinearLayout contentArea = ViewBindings.findChildViewById(rootView, id);
            if (contentArea == null) {
                break missingId;
            }

            id = R.id.messageTextView;
            AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.nicknameTextView;
            AppCompatTextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nicknameTextView == null) {
                break missingId;
            }

            id = R.id.profileImageView;
            AppCompatImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
            if (profileImageView == null) {
                break missingId;
            }

            id = R.id.timeTextView;
            AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
            if (timeTextView == null) {
                break missingId;
            }

            // The four translate ids are checked one after another. Each is required, so a layout
            // without any one of them cannot be bound here.
            id = R.id.translateExplainTextView;
            TextView translateExplainTextView = ViewBindings.findChildViewById(rootView, id);
            if (translateExplainTextView == null) {
                break missingId;
            }

            id = R.id.translateLine;
            View translateLine = ViewBindings.findChildViewById(rootView, id);
            if (translateLine == null) {
                break missingId;
            }

            id = R.id.translateProgress;
            ProgressBar translateProgress = ViewBindings.findChildViewById(rootView, id);
            if (translateProgress == null) {
                break missingId;
            }

            id = R.id.translateTextview;
            TextView translateTextview = ViewBindings.findChildViewById(rootView, id);
            if (translateTextview == null) {
                break missingId;
            }

            id = R.id.unreadCountTextView;
            AppCompatTextView unreadCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (unreadCountTextView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null. The cast requires a
            // ConstraintLayout root.
            return new ItemChatOtherTextBinding((ConstraintLayout) rootView, autoDeleteImageView,
                    contentArea, messageTextView, nicknameTextView, profileImageView, timeTextView,
                    translateExplainTextView, translateLine, translateProgress, translateTextview,
                    unreadCountTextView);
        }
        // getResourceName gives the failed id in package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
