/*
 * Binds the five required child views of the dialog_country layout, whose root is a
 * RelativeLayout, into final fields. inflate creates the view tree and passes its root to bind;
 * bind can also be called directly on a view inflated elsewhere. bind looks up each child by id in
 * a fixed order. On the first miss it throws a NullPointerException carrying that id's resource
 * name instead of returning a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class DialogCountryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so a view of any type under this id satisfies bind.
     */
    @NonNull
    public final View countryDialogLine;

    @NonNull
    public final ListView countryDialogListView;

    @NonNull
    public final EditText countryDialogSearchEdit;

    @NonNull
    public final ImageView countryDialogSearchImg;

    @NonNull
    public final Button countryDialogXBtn;

    /**
     * Called only from bind, after every lookup has returned non-null.
     */
    private DialogCountryBinding(@NonNull RelativeLayout rootView, @NonNull View countryDialogLine,
            @NonNull ListView countryDialogListView, @NonNull EditText countryDialogSearchEdit,
            @NonNull ImageView countryDialogSearchImg, @NonNull Button countryDialogXBtn) {
        this.rootView = rootView;
        this.countryDialogLine = countryDialogLine;
        this.countryDialogListView = countryDialogListView;
        this.countryDialogSearchEdit = countryDialogSearchEdit;
        this.countryDialogSearchImg = countryDialogSearchImg;
        this.countryDialogXBtn = countryDialogXBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. The addView below is the only attach step, and it needs
        // parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCountryBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in id.
        int id;
        // Each check overwrites id before its lookup. For example, if the list view and the close
        // button are both missing, the message names country_dialog_list_view, because it is
        // checked second.
        missingId: {
            id = R.id.country_dialog_line;
            View countryDialogLine = ViewBindings.findChildViewById(rootView, id);
            if (countryDialogLine == null) {
                break missingId;
            }

            id = R.id.country_dialog_list_view;
            ListView countryDialogListView = ViewBindings.findChildViewById(rootView, id);
            if (countryDialogListView == null) {
                break missingId;
            }

            id = R.id.country_dialog_search_edit;
            EditText countryDialogSearchEdit = ViewBindings.findChildViewById(rootView, id);
            if (countryDialogSearchEdit == null) {
                break missingId;
            }

            id = R.id.country_dialog_search_img;
            ImageView countryDialogSearchImg = ViewBindings.findChildViewById(rootView, id);
            if (countryDialogSearchImg == null) {
                break missingId;
            }

            id = R.id.country_dialog_x_btn;
            Button countryDialogXBtn = ViewBindings.findChildViewById(rootView, id);
            if (countryDialogXBtn == null) {
                break missingId;
            }

            // The cast requires the root view to be a RelativeLayout. It is evaluated only after
            // all five children have been found.
            return new DialogCountryBinding((RelativeLayout) rootView, countryDialogLine,
                    countryDialogListView, countryDialogSearchEdit, countryDialogSearchImg,
                    countryDialogXBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
