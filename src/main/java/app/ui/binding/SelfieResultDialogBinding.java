/*
 * Binds the selfie result dialog layout, exposing its text, image and button children as typed
 * fields. inflate creates the view tree and passes it to bind, which checks four children in a
 * fixed order and stops at the first one missing, throwing with its ID; only when all four are
 * found is the binding built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;

public final class SelfieResultDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView explainTextView;

    @NonNull
    public final AppCompatImageView resultImageView;

    /**
     * Found under R.id.retry; the field name does not match the layout ID.
     */
    @NonNull
    public final AppCompatTextView retryTextView;

    /**
     * Found under R.id.submitBtn and typed as DefaultButton, so the view under that ID must be of
     * that class.
     */
    @NonNull
    public final DefaultButton submitButton;

    private SelfieResultDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView explainTextView,
            @NonNull AppCompatImageView resultImageView,
            @NonNull AppCompatTextView retryTextView,
            @NonNull DefaultButton submitButton) {
        this.rootView = rootView;
        this.explainTextView = explainTextView;
        this.resultImageView = resultImageView;
        this.retryTextView = retryTextView;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelfieResultDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params; attachToParent true relies on the
        // addView below and thus on a non-null parent.
        View root = inflater.inflate(R.layout.dialog_selfie_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelfieResultDialogBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups sets which ID is reported: if both the result image and the submit
        // button are missing, the break happens at resultImageView and its ID is named.
        missingId: {
            id = R.id.explainTextView;
            AppCompatTextView explainTextView = ViewBindings.findChildViewById(rootView, id);
            if (explainTextView == null) {
                break missingId;
            }

            id = R.id.resultImageView;
            AppCompatImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
            if (resultImageView == null) {
                break missingId;
            }

            id = R.id.retry;
            AppCompatTextView retryTextView = ViewBindings.findChildViewById(rootView, id);
            if (retryTextView == null) {
                break missingId;
            }

            id = R.id.submitBtn;
            DefaultButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all four lookups pass.
            return new SelfieResultDialogBinding((ConstraintLayout) rootView, explainTextView,
                    resultImageView, retryTextView, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
