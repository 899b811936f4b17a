/*
 * Holds typed references to the views of the dialog_chat_list_menu layout, so callers do not look
 * ids up repeatedly. Both inflate overloads build the tree detached, attach it to the parent only
 * on request, and then pass it to bind. bind resolves all eleven child ids and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it hands every view to the
 * private constructor, so a binding exists only when every reference was found, and the references
 * never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ChatListMenuDialogBinding implements ViewBinding {
    
    /**
     * The LinearLayout that bind received and cast. It is kept private so callers reach it only
     * through getRoot.
     */
    @NonNull
    private final LinearLayout root;
    
    @NonNull
    public final TextView blockTextView;
    
    @NonNull
    public final TextView changeRoomNameTextView;
    
    @NonNull
    public final TextView exitTextView;
    
    @NonNull
    public final TextView followTextView;
    
    @NonNull
    public final LinearLayout groupLayout;
    
    @NonNull
    public final LinearLayout groupRecyclerviewLayout;
    
    @NonNull
    public final TextView nameTextView;
    
    /**
     * Typed as Switch, so the view under R.id.pinSwitch must be a Switch or a subclass. Otherwise
     * the assignment in bind fails with a ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final Switch pinSwitch;
    
    @NonNull
    public final LinearLayout pinSwitchLayout;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final TextView reportTextView;
    
    private ChatListMenuDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView
                                     blockTextView, @NonNull TextView
                                     changeRoomNameTextView, @NonNull TextView
                                     exitTextView, @NonNull TextView followTextView,
                                     @NonNull LinearLayout groupLayout,
                                     @NonNull LinearLayout groupRecyclerviewLayout,
                                     @NonNull TextView nameTextView, @NonNull Switch
                                     pinSwitch, @NonNull LinearLayout pinSwitchLayout,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull TextView reportTextView) {
        this.root = rootView;
        this.blockTextView = blockTextView;
        this.changeRoomNameTextView = changeRoomNameTextView;
        this.exitTextView = exitTextView;
        this.followTextView = followTextView;
        this.groupLayout = groupLayout;
        this.groupRecyclerviewLayout = groupRecyclerviewLayout;
        this.nameTextView = nameTextView;
        this.pinSwitch = pinSwitch;
        this.pinSwitchLayout = pinSwitchLayout;
        this.recyclerView = recyclerView;
        this.reportTextView = reportTextView;
    }

    /**
     * Returns the layout root, which is the view a dialog or parent should show. The child fields
     * all sit inside this tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent and false, so the tree stays detached. The caller must add getRoot() to
     * a window or container itself.
     */
    @NonNull
    public static ChatListMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent fixed at false, so inflate returns the layout's own root and
     * not the parent. The parent is still passed so the root's layout params can be made for it. A
     * true attachToParent with a null parent throws a NullPointerException at addView.
     */
    @NonNull
    public static ChatListMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_chat_list_menu, parent, false);
        // Attaching here, after inflation, keeps root pointing at the layout root that bind casts
        // and stores.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds these ids, not only one from inflate.
     * ViewBindings.findChildViewById searches the children of rootView, so a match on rootView
     * itself does not count.
     */
    @NonNull
    public static ChatListMenuDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // On a null lookup, break leaves the block with id still set to the failing resource. The
        // return is skipped, so the code after the block runs only on failure.
        missingId: {
            id = R.id.blockTextView;
            TextView blockTextView = ViewBindings.findChildViewById(rootView, id);
            if (blockTextView == null) {
                break missingId;
            }

            id = R.id.changeRoomNameTextView;
            TextView changeRoomNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (changeRoomNameTextView == null) {
                break missingId;
            }

            id = R.id.exitTextView;
            TextView exitTextView = ViewBindings.findChildViewById(rootView, id);
            if (exitTextView == null) {
                break missingId;
            }

            id = R.id.followTextView;
            TextView followTextView = ViewBindings.findChildViewById(rootView, id);
            if (followTextView == null) {
                break missingId;
            }

            id = R.id.groupLayout;
            LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupLayout == null) {
                break missingId;
            }

            id = R.id.groupRecyclerviewLayout;
            LinearLayout groupRecyclerviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (groupRecyclerviewLayout == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.pinSwitch;
            Switch pinSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pinSwitch == null) {
                break missingId;
            }

            id = R.id.pinSwitchLayout;
            LinearLayout pinSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (pinSwitchLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reportTextView;
            TextView reportTextView = ViewBindings.findChildViewById(rootView, id);
            if (reportTextView == null) {
                break missingId;
            }

            // Assumes the layout root is a LinearLayout. A root of another class throws a
            // ClassCastException here even when every child was found.
            return new ChatListMenuDialogBinding((LinearLayout) rootView, blockTextView,
                    changeRoomNameTextView, exitTextView, followTextView, groupLayout,
                    groupRecyclerviewLayout, nameTextView, pinSwitch, pinSwitchLayout, recyclerView,
                    reportTextView);
        }
        // getResourceName turns the numeric id into its package:type/entry form. For example, a
        // missing exitTextView is reported by name and not as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
