/*
 * Binds the sleep-account withdrawal fragment layout, exposing its header and two text-based
 * controls as typed fields. The no-parent inflate delegates to the full inflate, which builds the
 * view tree and hands it to bind; bind resolves three children by ID in order and throws with the
 * first missing ID, otherwise building the binding.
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
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class WithdrawAccountSleepBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LovetingWhiteHeader header;

    /**
     * Held as a TextView; bind assigns it from R.id.submitButton.
     */
    @NonNull
    public final TextView submitButton;

    /**
     * Filled from R.id.withdrawalBtn, also as a TextView.
     */
    @NonNull
    public final TextView withdrawalButton;

    private WithdrawAccountSleepBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull LovetingWhiteHeader header, @NonNull TextView submitButton, @NonNull TextView withdrawalButton) {
        this.rootView = rootView;
        this.header = header;
        this.submitButton = submitButton;
        this.withdrawalButton = withdrawalButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WithdrawAccountSleepBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so there is no attachment and no parent-specific layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WithdrawAccountSleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false leaves attachment to addView; that call needs a non-null
        // parent when the flag is true.
        View root = inflater.inflate(R.layout.fragment_withdraw_account_sleep, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WithdrawAccountSleepBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block carries the ID of the failed lookup in id; with header missing,
        // that ID is named even if the other two are missing too.
        missingId:
        {
            id = R.id.header;
            LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.submitButton;
            TextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.withdrawalBtn;
            TextView withdrawalButton = ViewBindings.findChildViewById(rootView, id);
            if (withdrawalButton == null) {
                break missingId;
            }

            return new WithdrawAccountSleepBinding((ConstraintLayout) rootView, header, submitButton, withdrawalButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
