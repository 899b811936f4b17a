/*
 * Holds typed references to the views of item_profile_base, whose root is a LinearLayout. inflate
 * builds the tree detached, optionally adds it to the parent, and calls bind. bind resolves the
 * five ids in declaration order. It returns a binding only when all five exist and otherwise
 * throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ProfileBaseBinding implements ViewBinding {
    
    @NonNull
    private final LinearLayout root;
    
    @NonNull
    public final ImageView moreIconImageView;
    
    /**
     * An AppCompatTextView, like titleTextView. A plain TextView under R.id.moreTextView would
     * fail the assignment in bind with a ClassCastException.
     */
    @NonNull
    public final AppCompatTextView moreTextView;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    /**
     * A ConstraintLayout inside the LinearLayout root. bind finds it by id, like the other
     * children, and does not use it to locate them.
     */
    @NonNull
    public final ConstraintLayout titleArea;
    
    @NonNull
    public final AppCompatTextView titleTextView;
    
    /**
     * Private, so only bind constructs instances, after every lookup succeeded, and all five
     * fields are non-null.
     */
    private ProfileBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView
                              moreIconImageView, @NonNull AppCompatTextView moreTextView,
                              @NonNull RecyclerView recyclerView, @NonNull
                              ConstraintLayout titleArea, @NonNull AppCompatTextView
                              titleTextView) {
        this.root = rootView;
        this.moreIconImageView = moreIconImageView;
        this.moreTextView = moreTextView;
        this.recyclerView = recyclerView;
        this.titleArea = titleArea;
        this.titleTextView = titleTextView;
    }

    /**
     * Returns the LinearLayout root, which holds the title area and the RecyclerView found by
     * bind.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Always inflates detached so the result is the layout root. If attachToParent is true, parent
     * must be non-null or addView throws.
     */
    @NonNull
    public static ProfileBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_profile_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree with these ids. The search covers the children of rootView, not the
     * root itself.
     */
    @NonNull
    public static ProfileBaseBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // A null lookup breaks out with id unchanged, so the exception that follows names exactly
        // the view that was missing.
        missingId: {
            id = R.id.moreIconImageView;
            ImageView moreIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (moreIconImageView == null) {
                break missingId;
            }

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

            id = R.id.titleArea;
            ConstraintLayout titleArea = ViewBindings.findChildViewById(rootView, id);
            if (titleArea == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root. Any other root class throws a
            // ClassCastException here.
            return new ProfileBaseBinding((LinearLayout) rootView, moreIconImageView, moreTextView,
                    recyclerView, titleArea, titleTextView);
        }
        // getResourceName gives the id's full name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
