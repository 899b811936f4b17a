/*
 * Holds typed references to the seven required child views of the activity_multi_message_send
 * layout, whose root is a ConstraintLayout. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up each child by id in a fixed order and builds the binding only
 * when all seven are present. On the first miss it throws a NullPointerException naming that id,
 * so a layout that lacks a required view fails as soon as it is bound. All fields are final and
 * set once, in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;
import com.weltalio.ui.common.LovetingWhiteHeader;
import com.weltalio.ui.custom.PhotoApprovalPendingView;

public final class ActivityMultiMessageSendBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the given view to ConstraintLayout only after every
     * child lookup has succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Switch autoDeleteSwitch;

    @NonNull
    public final AppCompatTextView goToFavoriteMessage;

    @NonNull
    public final LovetingWhiteHeader header;

    @NonNull
    public final LinearLayout inputReportArea;

    @NonNull
    public final EditText messageEditText;

    @NonNull
    public final PhotoApprovalPendingView photoImageView;

    @NonNull
    public final DefaultButton submitButton;

    /**
     * Private, so bind is the only way to get an instance, and every argument it passes has
     * already been checked to be non-null.
     */
    private ActivityMultiMessageSendBinding(@NonNull ConstraintLayout rootView,
            @NonNull Switch autoDeleteSwitch, @NonNull AppCompatTextView goToFavoriteMessage,
            @NonNull LovetingWhiteHeader header, @NonNull LinearLayout inputReportArea,
            @NonNull EditText messageEditText, @NonNull PhotoApprovalPendingView photoImageView,
            @NonNull DefaultButton submitButton) {
        this.rootView = rootView;
        this.autoDeleteSwitch = autoDeleteSwitch;
        this.goToFavoriteMessage = goToFavoriteMessage;
        this.header = header;
        this.inputReportArea = inputReportArea;
        this.messageEditText = messageEditText;
        this.photoImageView = photoImageView;
        this.submitButton = submitButton;
    }

    /**
     * Returns the root that was passed to bind, keeping its concrete ConstraintLayout type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
     * from a parent.
     */
    @NonNull
    public static ActivityMultiMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMultiMessageSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply layout params
        // for the root. Attaching is then done by hand, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_multi_message_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so when a view is missing the exception is thrown with
        // the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMultiMessageSendBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view in id.
        int id;
        // Checks run in field order, and each one sets id before its lookup. For example, if
        // header and submitButton are both absent, the exception names header, because it is
        // checked third and submitButton last.
        missingId: {
            id = R.id.autoDeleteSwitch;
            Switch autoDeleteSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoDeleteSwitch == null) {
                break missingId;
            }

            id = R.id.goToFavoriteMessage;
            AppCompatTextView goToFavoriteMessage = ViewBindings.findChildViewById(rootView, id);
            if (goToFavoriteMessage == null) {
                break missingId;
            }

            id = R.id.header;
            LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.inputReportArea;
            LinearLayout inputReportArea = ViewBindings.findChildViewById(rootView, id);
            if (inputReportArea == null) {
                break missingId;
            }

            id = R.id.messageEditText;
            EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
            if (messageEditText == null) {
                break missingId;
            }

            id = R.id.photoImageView;
            PhotoApprovalPendingView photoImageView = ViewBindings.findChildViewById(rootView, id);
            if (photoImageView == null) {
                break missingId;
            }

            id = R.id.submitButton;
            DefaultButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast requires the layout's root
            // to be a ConstraintLayout.
            return new ActivityMultiMessageSendBinding((ConstraintLayout) rootView, autoDeleteSwitch,
                    goToFavoriteMessage, header, inputReportArea, messageEditText, photoImageView,
                    submitButton);
        }
        // getResourceName turns the int id into its full package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
