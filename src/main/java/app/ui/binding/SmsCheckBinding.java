/*
 * Binds the SMS code check screen: a ConstraintLayout root with an EditText, a header of type
 * LovetingWhiteHeader, two buttons, a text named as a chronometer, an image named as a code count,
 * and a plain text view. inflate produces the tree, and bind resolves the seven children in order.
 * bind throws on the first absent ID, so the public fields of any returned instance are all
 * populated.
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

public final class SmsCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText certcodeEditText;

  /**
   * A custom view type is bound the same way as the platform widgets; the lookup needs only its ID
   * and a matching class.
   */
  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final Button smsCheckCheckoutBtn;

  @NonNull
  public final TextView smsCheckChronometerText;

  /**
   * The layout's view under this ID must be an ImageView or a subclass; otherwise the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView smsCheckCodeCount;

  @NonNull
  public final Button smsCheckResendBtn;

  @NonNull
  public final TextView textView;

  private SmsCheckBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static SmsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root rather than parent, which bind needs;
    // attaching is done by addView only on request.
    View root = inflater.inflate(R.layout.fragment_smscheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the declared order; the first null jumps to the throw below with id still
      // set to that view's ID.
      id = R.id.certcode_edittext;
      EditText certcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (certcodeEditText == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.sms_check_checkout_btn;
      Button smsCheckCheckoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsCheckCheckoutBtn == null) {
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

      id = R.id.sms_check_resend_btn;
      Button smsCheckResendBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsCheckResendBtn == null) {
        break missingId;
      }

      // The generic ID textView is kept as it is; the layout must still declare it, or every bind
      // fails here after the six earlier views succeed.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new SmsCheckBinding((ConstraintLayout) rootView, certcodeEditText, header,
          smsCheckCheckoutBtn, smsCheckChronometerText, smsCheckCodeCount, smsCheckResendBtn,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
