/*
 * Binds the fragment_email_verify layout, which holds a button, countdown, help and resend labels,
 * a warning text and three included input fields. inflate creates the tree and calls bind, which
 * resolves plain children directly. For each included area, bind finds its root view and hands it
 * to InputFieldBinding.bind, so one call yields this binding plus three nested ones. Lookups run
 * in a fixed order, and the first missing view, here or inside an include, ends binding with an
 * exception.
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

public final class EmailVerifyFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final DefaultButton button;

  public final AppCompatTextView countdownTextView;

  public final AppCompatTextView goToHelpButton;

  /**
   * Nested binding for one included field; its children are found only under that include's root,
   * so the three areas can reuse the same inner IDs without picking up each other's views.
   */
  public final InputFieldBinding inputCertCodeArea;

  public final InputFieldBinding inputEmailArea;

  public final InputFieldBinding inputIdArea;

  public final AppCompatTextView resendButton;

  public final AppCompatTextView warningTextView;

  private EmailVerifyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton button, @NonNull AppCompatTextView countdownTextView,
      @NonNull AppCompatTextView goToHelpButton, @NonNull InputFieldBinding inputCertCodeArea,
      @NonNull InputFieldBinding inputEmailArea, @NonNull InputFieldBinding inputIdArea,
      @NonNull AppCompatTextView resendButton, @NonNull AppCompatTextView warningTextView) {
    this.rootView = rootView;
    this.button = button;
    this.countdownTextView = countdownTextView;
    this.goToHelpButton = goToHelpButton;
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
  public static EmailVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_email_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailVerifyFragmentBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.inputCertCodeArea;
      // Read as a plain View because only the include's root is needed here; its typed children
      // come from the nested bind.
      View inputCertCodeArea = ViewBindings.findChildViewById(rootView, id);
      if (inputCertCodeArea == null) {
        break missingId;
      }
      // May itself throw. If the included layout lacks one of its own children, the exception
      // comes from InputFieldBinding.bind and names that inner ID, not inputCertCodeArea, and the
      // remaining lookups here are not attempted. Its root must also be a ConstraintLayout for
      // that bind's cast.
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

      // All eight lookups and three nested binds have succeeded at this point; the cast needs the
      // fragment layout's root to be a ConstraintLayout.
      return new EmailVerifyFragmentBinding((ConstraintLayout) rootView, button, countdownTextView,
          goToHelpButton, binding_inputCertCodeArea, binding_inputEmailArea, binding_inputIdArea,
          resendButton, warningTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
