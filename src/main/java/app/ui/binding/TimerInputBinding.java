/*
 * Wraps a timer-input layout: an edit box, a submit button, a timer text, an error text and a
 * guideline under a ConstraintLayout root. It has only bind, no inflate, so it is attached to a
 * view tree that already exists. bind returns it only after all five children are found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;

public final class TimerInputBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView errorTextView;

  /**
   * A Guideline positions other views rather than showing content, yet it is still a required
   * lookup, so removing it from the layout breaks binding.
   */
  public final Guideline guideline;

  public final AppCompatEditText inputEditText;

  public final DefaultButton submitBtn;

  public final AppCompatTextView timerTextView;

  private TimerInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView errorTextView, @NonNull Guideline guideline,
      @NonNull AppCompatEditText inputEditText, @NonNull DefaultButton submitBtn,
      @NonNull AppCompatTextView timerTextView) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.guideline = guideline;
    this.inputEditText = inputEditText;
    this.submitBtn = submitBtn;
    this.timerTextView = timerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups are ordered. If guideline is missing, errorTextView is found first, then the block
    // exits with id set to R.id.guideline and the last three views are not searched.
    missingId: {
      id = R.id.errorTextView;
      AppCompatTextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      // The view with ID submitBtn must be a DefaultButton, or the assignment of the generic
      // lookup result throws ClassCastException.
      DefaultButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      AppCompatTextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      return new TimerInputBinding((ConstraintLayout) rootView, errorTextView, guideline,
          inputEditText, submitBtn, timerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
