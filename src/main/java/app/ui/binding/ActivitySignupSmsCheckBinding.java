/*
 * Binds the activity_signup_sms_check layout in the same way as the other bindings. inflate builds
 * the tree from the layout and passes its root to bind, which resolves seven child views by ID
 * before the private constructor stores them. Construction succeeds only if all seven views are
 * present and the root is a ConstraintLayout; otherwise an exception is thrown before any binding
 * exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class ActivitySignupSmsCheckBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind sets it by casting its argument once every child lookup has
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText certcodeEditText;

  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final Button smsCheckCheckoutBtn;

  @NonNull
  public final TextView smsCheckChronometerText;

  @NonNull
  public final ImageView smsCheckCodeCount;

  @NonNull
  public final Button smsCheckResendBtn;

  @NonNull
  public final TextView textView;

  private ActivitySignupSmsCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText certcodeEditText, @NonNull LovetingWhiteHeader header,
      @NonNull Button smsCheckCheckoutBtn, @NonNull TextView smsCheckChronometerText,
      @NonNull ImageView smsCheckCodeCount, @NonNull Button smsCheckResendBtn,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.certcodeEditText = certcodeEditText;
    this.header = header;
    this.smsCheckCheckoutBtn = smsCheckCheckoutBtn;
    this.smsCheckChronometerText = smsCheckChronometerText;
    this.smsCheckCodeCount = smsCheckCodeCount;
    this.smsCheckResendBtn = smsCheckResendBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root gets no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivitySignupSmsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupSmsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater uses parent only for layout params; addView then
    // attaches when asked, and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_signup_sms_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupSmsCheckBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each one, so the exception below names the
    // first absent view; e.g. without sms_check_chronometer_text, the three earlier lookups
    // succeed and that ID is reported.
    missingId: {
      id = R.id.certcode_edittext;
      EditText certcodeEditText = ViewBindings.findChildViewById(rootView, R.id.certcode_edittext);
      if (certcodeEditText == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.sms_check_checkout_btn;
      Button smsCheckCheckoutBtn = ViewBindings.findChildViewById(rootView, R.id.sms_check_checkout_btn);
      if (smsCheckCheckoutBtn == null) {
        break missingId;
      }

      id = R.id.sms_check_chronometer_text;
      TextView smsCheckChronometerText = ViewBindings.findChildViewById(rootView, R.id.sms_check_chronometer_text);
      if (smsCheckChronometerText == null) {
        break missingId;
      }

      id = R.id.sms_check_code_count;
      ImageView smsCheckCodeCount = ViewBindings.findChildViewById(rootView, R.id.sms_check_code_count);
      if (smsCheckCodeCount == null) {
        break missingId;
      }

      id = R.id.sms_check_resend_btn;
      Button smsCheckResendBtn = ViewBindings.findChildViewById(rootView, R.id.sms_check_resend_btn);
      if (smsCheckResendBtn == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      if (textView == null) {
        break missingId;
      }

      // Reached only after every lookup is non-null; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new ActivitySignupSmsCheckBinding((ConstraintLayout) rootView, certcodeEditText,
          header, smsCheckCheckoutBtn, smsCheckChronometerText, smsCheckCodeCount,
          smsCheckResendBtn, textView);
    }
    // getResourceName turns the int ID back into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
