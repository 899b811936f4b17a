/*
 * Binds the two children of the item_profile_base_quick layout, an AppCompatTextView and a
 * RecyclerView, under a LinearLayout root. inflate builds the tree, optionally adds it to parent,
 * then calls bind. bind checks moreTextView before recyclerView and throws a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ItemProfileBaseQuickBinding implements ViewBinding {
    /**
     * bind's cast requires the bound root to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView moreTextView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; reached only from bind, after both lookups have returned non-null.
     */
    private ItemProfileBaseQuickBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView moreTextView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.moreTextView = moreTextView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProfileBaseQuickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflate followed by an explicit addView, so parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_profile_base_quick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProfileBaseQuickBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in id.
        int id;
        // If both views are absent, the message names moreTextView, the first one checked.
        missingId: {
            id = R.id.moreTextView;
            AppCompatTextView moreTextView = ViewBindings.findChildViewById(rootView, id);
            if (moreTextView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Both lookups succeeded here; the cast throws ClassCastException if the root is not a
            // LinearLayout.
            return new ItemProfileBaseQuickBinding((LinearLayout) rootView, moreTextView,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
