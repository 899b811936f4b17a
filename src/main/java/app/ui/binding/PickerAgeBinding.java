/*
 * Binds the single RecyclerView of the picker_age layout under a ConstraintLayout root. inflate
 * builds the tree and hands its root to bind, which finds the RecyclerView by id and throws a
 * NullPointerException naming it if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class PickerAgeBinding implements ViewBinding {
    /**
     * Root of the picker layout; bind's cast requires the bound view to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView pickerRecyclerView;

    /**
     * Private; only bind creates instances, after the lookup has succeeded.
     */
    private PickerAgeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView pickerRecyclerView) {
        this.rootView = rootView;
        this.pickerRecyclerView = pickerRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerAgeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerAgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.picker_age, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerAgeBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in id.
        int id;
        // With only one required view, the only id that can be reported is pickerRecyclerView.
        missingId: {
            id = R.id.pickerRecyclerView;
            RecyclerView pickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (pickerRecyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new PickerAgeBinding((ConstraintLayout) rootView, pickerRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
