/*
 * Binds the email check screen: a header, a main button, countdown, warning, resend and help
 * texts, and three input areas. Each input area is wrapped in its own InputFieldBinding. inflate
 * builds the tree and calls bind. bind finds the direct views by id; for each input area it finds
 * the included view and passes it to InputFieldBinding.bind before moving on. The result holds
 * three child bindings, so code that works with the email, id or code inputs goes through those
 * inner bindings. A lookup that returns null aborts bind and reports the missing id's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class FragmentEmailCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton button;

  @NonNull
  public final AppCompatTextView countdownTextView;

  @NonNull
  public final AppCompatTextView goToHelpButton;

  @NonNull
  public final LovetingWhiteHeader header;

  /**
   * These three fields are bindings, not views. Each is built by InputFieldBinding.bind from the
   * view found under the id with the same name.
   */
  @NonNull
  public final InputFieldBinding inputCertCodeArea;

  @NonNull
  public final InputFieldBinding inputEmailArea;

  @NonNull
  public final InputFieldBinding inputIdArea;

  @NonNull
  public final AppCompatTextView resendButton;

  @NonNull
  public final AppCompatTextView warningTextView;

  private FragmentEmailCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton button, @NonNull AppCompatTextView countdownTextView,
      @NonNull AppCompatTextView goToHelpButton, @NonNull LovetingWhiteHeader header,
      @NonNull InputFieldBinding inputCertCodeArea, @NonNull InputFieldBinding inputEmailArea,
      @NonNull InputFieldBinding inputIdArea, @NonNull AppCompatTextView resendButton,
      @NonNull AppCompatTextView warningTextView) {
    this.rootView = rootView;
    this.button = button;
    this.countdownTextView = countdownTextView;
    this.goToHelpButton = goToHelpButton;
    this.header = header;
    this.inputCertCodeArea = inputCertCodeArea;
    this.inputEmailArea = inputEmailArea;
    this.inputIdArea = inputIdArea;
    this.resendButton = resendButton;
    this.warningTextView = warningTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form, with no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailCheckBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup, so the shared error path below can always name the
    // view that was missing.
    missingId: {
      id = R.id.button;
      DefaultButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.countdownTextView;
      AppCompatTextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextView == null) {
        break missingId;
      }

      id = R.id.goToHelpButton;
      AppCompatTextView goToHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (goToHelpButton == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inputCertCodeArea;
      // The included area is looked up as a plain View; typed access to its contents comes from
      // the InputFieldBinding built from it on the next step.
      View inputCertCodeArea = ViewBindings.findChildViewById(rootView, id);
      if (inputCertCodeArea == null) {
        break missingId;
      }
      // Runs only after the null check, so InputFieldBinding.bind always receives a non-null view.
      // Nothing here catches an exception it throws, so such an exception ends this bind before
      // the later ids are checked.
      InputFieldBinding binding_inputCertCodeArea = InputFieldBinding.bind(inputCertCodeArea);

      id = R.id.inputEmailArea;
      View inputEmailArea = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailArea == null) {
        break missingId;
      }
      InputFieldBinding binding_inputEmailArea = InputFieldBinding.bind(inputEmailArea);

      id = R.id.inputIdArea;
      View inputIdArea = ViewBindings.findChildViewById(rootView, id);
      if (inputIdArea == null) {
        break missingId;
      }
      InputFieldBinding binding_inputIdArea = InputFieldBinding.bind(inputIdArea);

      id = R.id.resendButton;
      AppCompatTextView resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.warningTextView;
      AppCompatTextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      // The three nested bindings are passed in place of their views, which is why those fields
      // have type InputFieldBinding.
      return new FragmentEmailCheckBinding((ConstraintLayout) rootView, button, countdownTextView,
          goToHelpButton, header, binding_inputCertCodeArea, binding_inputEmailArea,
          binding_inputIdArea, resendButton, warningTextView);
    }
    // The failing id becomes its resource name here. For example, a layout without resendButton is
    // reported by that full name rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
