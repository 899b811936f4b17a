/*
 * Gives typed access to the code input, the resend and verify buttons, the
 * sms_check_chronometer_text and sms_check_code_count views and a description text in
 * activity_find_account_sms_check. inflate builds the layout without letting the inflater attach
 * it and hands the root to bind, which resolves the six children in field order. The first missing
 * child stops bind with an exception naming its resource, so a binding with null views is never
 * returned. The no-parent inflate overload yields a detached root for the caller to place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class FindAccountSmsCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText certcodeEditText;

  @NonNull
  public final Button resendButton;

  @NonNull
  public final Button verifyButton;

  @NonNull
  public final TextView smsCheckChronometerText;

  /**
   * Declared as ImageView, so the view with ID sms_check_code_count must be an ImageView or a
   * subclass of it, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView smsCheckCodeCount;

  /**
   * Bound to the child with the generic ID textView; renaming that ID in the layout means changing
   * the lookup in bind as well.
   */
  @NonNull
  public final TextView descriptionTextView;

  private FindAccountSmsCheckBinding(@NonNull LinearLayout rootView,
      @NonNull EditText certcodeEditText, @NonNull Button resendButton,
      @NonNull Button verifyButton, @NonNull TextView smsCheckChronometerText,
      @NonNull ImageView smsCheckCodeCount, @NonNull TextView descriptionTextView) {
    this.rootView = rootView;
    this.certcodeEditText = certcodeEditText;
    this.resendButton = resendButton;
    this.verifyButton = verifyButton;
    this.smsCheckChronometerText = smsCheckChronometerText;
    this.smsCheckCodeCount = smsCheckCodeCount;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindAccountSmsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent, so the returned root is never
    // attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindAccountSmsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root instead of the parent;
    // attaching, if requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_find_account_sms_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindAccountSmsCheckBinding bind(@NonNull View rootView) {
    // The last looked-up ID is reported if a required view is missing.
    int id;
    // A null from any lookup breaks out to the throw after this block; id at that point names the
    // view that was not found, e.g. R.id.find_id_verify_btn if the edit text and resend button
    // exist but the verify button does not.
    missingId: {
      id = R.id.certcode_edittext;
      EditText certcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (certcodeEditText == null) {
        break missingId;
      }

      id = R.id.find_id_resend_btn;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.find_id_verify_btn;
      Button verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      id = R.id.sms_check_chronometer_text;
      TextView smsCheckChronometerText = ViewBindings.findChildViewById(rootView, id);
      if (smsCheckChronometerText == null) {
        break missingId;
      }

      id = R.id.sms_check_code_count;
      ImageView smsCheckCodeCount = ViewBindings.findChildViewById(rootView, id);
      if (smsCheckCodeCount == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point; the root cast requires a
      // LinearLayout.
      return new FindAccountSmsCheckBinding((LinearLayout) rootView, certcodeEditText, resendButton,
          verifyButton, smsCheckChronometerText, smsCheckCodeCount, descriptionTextView);
    }
    // The resource name, not the numeric ID, goes into the message, so the failing child can be
    // found in the layout file by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
