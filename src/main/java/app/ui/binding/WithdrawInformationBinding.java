/*
 * Binds the withdrawal information fragment layout, exposing its header, texts, image, two plain
 * views, an inquiry link and a withdrawal button as typed fields. Both inflate overloads end in
 * bind, which looks up ten children by ID in a fixed order; the first ID not found stops the
 * search and is named in a NullPointerException, and the binding is only built when every lookup
 * succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class WithdrawInformationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView goToInquiryButton;

    @NonNull
    public final LovetingWhiteHeader header;

    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView17;

    /**
     * Typed as plain View, so any view class under R.id.view is accepted without a cast failure.
     */
    @NonNull
    public final View view;

    /**
     * Likewise a plain View, taken from R.id.view4.
     */
    @NonNull
    public final View view4;

    /**
     * Comes from R.id.withdrawalBtn and must be a Button, unlike the TextView read under the same
     * ID in the sleep-account layout.
     */
    @NonNull
    public final Button withdrawalButton;

    private WithdrawInformationBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView goToInquiryButton, @NonNull LovetingWhiteHeader header,
                                       @NonNull ImageView imageView13, @NonNull TextView textView14, @NonNull TextView textView15,
                                       @NonNull TextView textView16, @NonNull TextView textView17, @NonNull View view,
                                       @NonNull View view4, @NonNull Button withdrawalButton) {
        this.rootView = rootView;
        this.goToInquiryButton = goToInquiryButton;
        this.header = header;
        this.imageView13 = imageView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.view = view;
        this.view4 = view4;
        this.withdrawalButton = withdrawalButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the root gets no parent-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawInformationBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching is done by addView, which needs parent
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_withdraw_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawInformationBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. Example: if all four text views are found but
        // R.id.view is absent, the block breaks with id equal to R.id.view, and view4 and
        // withdrawalBtn are never checked, so the message names R.id.view alone.
        missingId:
        {
            id = R.id.goToInquiryButton;
            TextView goToInquiryButton = ViewBindings.findChildViewById(rootView, id);
            if (goToInquiryButton == null) {
                break missingId;
            }

            id = R.id.header;
            LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.imageView13;
            // Assigned as ImageView; another view class under this ID throws ClassCastException
            // here rather than the missing-view exception.
            ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
            if (imageView13 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.textView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = R.id.view;
            // No cast happens for a plain View target, so only absence can fail this step.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }


            id = R.id.withdrawalBtn;
            Button withdrawalButton = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalButton == null) {
                break missingId;
            }

            // The ConstraintLayout cast of the root is reached only after all ten lookups pass.
            return new WithdrawInformationBinding((ConstraintLayout) rootView, goToInquiryButton,
                    header, imageView13, textView14, textView15, textView16, textView17, view, view4,
                    withdrawalButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
