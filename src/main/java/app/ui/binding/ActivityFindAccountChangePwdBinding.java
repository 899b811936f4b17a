/*
 * Gives typed access to the views of the activity_find_account_change_pwd layout. The static
 * inflate methods build the view tree from that layout and pass its root to bind. bind looks up
 * ten child views by ID and hands them, together with the root, to the private constructor. A
 * binding is created only when all ten views exist; the first absent ID aborts construction with
 * an exception that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class ActivityFindAccountChangePwdBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once by the constructor from a lookup that bind has already
   * checked for null, so callers can use it without null checks.
   */
  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final EditText passwordChangeEditText1;

  @NonNull
  public final EditText passwordChangeEditText2;

  @NonNull
  public final Button passwordChangeNextBtn;

  @NonNull
  public final TextView passwordChangePwdError1;

  @NonNull
  public final TextView passwordChangePwdError2;

  @NonNull
  public final CheckBox passwordChangeShowPwdCheckBox1;

  @NonNull
  public final CheckBox passwordChangeShowPwdCheckBox2;

  @NonNull
  public final TextView passwordChangeTextView1;

  @NonNull
  public final TextView passwordChangeTextView2;

  /**
   * Private, so instances come only from bind, which has already verified every argument.
   */
  private ActivityFindAccountChangePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LovetingWhiteHeader header, @NonNull EditText passwordChangeEditText1,
      @NonNull EditText passwordChangeEditText2, @NonNull Button passwordChangeNextBtn,
      @NonNull TextView passwordChangePwdError1, @NonNull TextView passwordChangePwdError2,
      @NonNull CheckBox passwordChangeShowPwdCheckBox1,
      @NonNull CheckBox passwordChangeShowPwdCheckBox2, @NonNull TextView passwordChangeTextView1,
      @NonNull TextView passwordChangeTextView2) {
    this.rootView = rootView;
    this.header = header;
    this.passwordChangeEditText1 = passwordChangeEditText1;
    this.passwordChangeEditText2 = passwordChangeEditText2;
    this.passwordChangeNextBtn = passwordChangeNextBtn;
    this.passwordChangePwdError1 = passwordChangePwdError1;
    this.passwordChangePwdError2 = passwordChangePwdError2;
    this.passwordChangeShowPwdCheckBox1 = passwordChangeShowPwdCheckBox1;
    this.passwordChangeShowPwdCheckBox2 = passwordChangeShowPwdCheckBox2;
    this.passwordChangeTextView1 = passwordChangeTextView1;
    this.passwordChangeTextView2 = passwordChangeTextView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until whoever adds it supplies them.
   */
  @NonNull
  public static ActivityFindAccountChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindAccountChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only lets it build matching layout
    // params. Attaching is done by the explicit addView below, so a null parent with
    // attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_find_account_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindAccountChangePwdBinding bind(@NonNull View rootView) {
    // id is overwritten just before each lookup, so when a break leaves the labelled block it
    // still holds the ID that failed; because lookups run in field order, only the first absent
    // view is reported.
    int id;
    missingId: {
      id = R.id.header;
      // findChildViewById returns null when nothing under rootView matches; its generic result is
      // cast to the declared type, so a view of the wrong class throws ClassCastException instead.
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.password_change_edit_text1;
      EditText passwordChangeEditText1 = ViewBindings.findChildViewById(rootView, R.id.password_change_edit_text1);
      if (passwordChangeEditText1 == null) {
        break missingId;
      }

      id = R.id.password_change_edit_text2;
      EditText passwordChangeEditText2 = ViewBindings.findChildViewById(rootView, R.id.password_change_edit_text2);
      if (passwordChangeEditText2 == null) {
        break missingId;
      }

      id = R.id.password_change_next_btn;
      Button passwordChangeNextBtn = ViewBindings.findChildViewById(rootView, R.id.password_change_next_btn);
      if (passwordChangeNextBtn == null) {
        break missingId;
      }

      id = R.id.password_change_pwd_error1;
      TextView passwordChangePwdError1 = ViewBindings.findChildViewById(rootView, R.id.password_change_pwd_error1);
      if (passwordChangePwdError1 == null) {
        break missingId;
      }

      id = R.id.password_change_pwd_error2;
      TextView passwordChangePwdError2 = ViewBindings.findChildViewById(rootView, R.id.password_change_pwd_error2);
      if (passwordChangePwdError2 == null) {
        break missingId;
      }

      id = R.id.password_change_show_pwd_checkBox1;
      CheckBox passwordChangeShowPwdCheckBox1 = ViewBindings.findChildViewById(rootView, R.id.password_change_show_pwd_checkBox1);
      if (passwordChangeShowPwdCheckBox1 == null) {
        break missingId;
      }

      id = R.id.password_change_show_pwd_checkBox2;
      CheckBox passwordChangeShowPwdCheckBox2 = ViewBindings.findChildViewById(rootView, R.id.password_change_show_pwd_checkBox2);
      if (passwordChangeShowPwdCheckBox2 == null) {
        break missingId;
      }

      id = R.id.password_change_textView1;
      TextView passwordChangeTextView1 = ViewBindings.findChildViewById(rootView, R.id.password_change_textView1);
      if (passwordChangeTextView1 == null) {
        break missingId;
      }

      id = R.id.password_change_textView2;
      TextView passwordChangeTextView2 = ViewBindings.findChildViewById(rootView, R.id.password_change_textView2);
      if (passwordChangeTextView2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new ActivityFindAccountChangePwdBinding((ConstraintLayout) rootView, header,
          passwordChangeEditText1, passwordChangeEditText2, passwordChangeNextBtn,
          passwordChangePwdError1, passwordChangePwdError2, passwordChangeShowPwdCheckBox1,
          passwordChangeShowPwdCheckBox2, passwordChangeTextView1, passwordChangeTextView2);
    }
    // Example: if the layout lacked password_change_edit_text2, id would hold that constant and
    // the message would end with its resource name in package:id/password_change_edit_text2 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
