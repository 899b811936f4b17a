/*
 * Holds typed references to three children of a ConstraintLayout: an error text, an input field
 * and a timer text. Instances come only from bind, which works on an already-inflated view. bind
 * resolves errorTextView, inputEditText and timerTextView in that order and throws a
 * NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

final public class TimerInputBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView errorTextView;
    @NonNull
    public final AppCompatEditText inputEditText;
    @NonNull
    public final AppCompatTextView timerTextView;

    /**
     * Private, so every instance comes from bind with all three views already found.
     */
    private TimerInputBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView errorTextView,
            @NonNull AppCompatEditText inputEditText,
            @NonNull AppCompatTextView timerTextView
    ) {
        this.rootView = rootView;
        this.errorTextView = errorTextView;
        this.inputEditText = inputEditText;
        this.timerTextView = timerTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static TimerInputBinding2 bind(View view) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Breaking out leaves id on the failing lookup, so the exception below reports that
        // resource.
        missingId: {
            id = R.id.errorTextView;
            AppCompatTextView errorTextView = ViewBindings.findChildViewById(view, id);
            if (errorTextView == null) {
                break missingId;
            }

            id = R.id.inputEditText;
            AppCompatEditText inputEditText = ViewBindings.findChildViewById(view, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.timerTextView;
            AppCompatTextView timerTextView = ViewBindings.findChildViewById(view, id);
            if (timerTextView == null) {
                break missingId;
            }

            // view must be a ConstraintLayout. Another root class throws a ClassCastException even
            // when all three children exist.
            return new TimerInputBinding2((ConstraintLayout) view, errorTextView, inputEditText,
                    timerTextView
            );
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
