/*
 * Binds the signup profile layout, R.layout.activity_signup_profile, to typed view references.
 * Both inflate methods build the view tree and pass its root to bind, which also accepts a tree
 * inflated elsewhere. bind looks up 24 child views by id and passes them, with the root cast to
 * ScrollView, to the private constructor. An instance therefore exists only when every lookup
 * succeeded. All fields are final, so an instance keeps pointing at the same view objects for its
 * whole lifetime.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class ActivitySignupProfileBinding implements ViewBinding {
  /**
   * Holds the layout root. It is private and reached only through getRoot, which narrows the
   * ViewBinding return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btDeleteEmail;

  @NonNull
  public final ImageButton btDeleteId;

  @NonNull
  public final ImageButton btDeleteInvitecode;

  @NonNull
  public final ImageButton btDeleteNickname;

  @NonNull
  public final ImageButton btDeletePwd;

  @NonNull
  public final ImageButton btDeletePwdConfirm;

  /**
   * Because this field is typed LovetingWhiteHeader, the view with id header must be that class or
   * a subclass. Any other class there fails with ClassCastException at the assignment in bind, not
   * with the missing-view error.
   */
  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final LinearLayoutCompat inputEmailArea;

  @NonNull
  public final LinearLayoutCompat inputInviteCodeArea;

  @NonNull
  public final CheckBox passwordShowPwdCheckBox1;

  @NonNull
  public final CheckBox passwordShowPwdCheckBox2;

  @NonNull
  public final Button profileBtnNext;

  @NonNull
  public final EditText signupEmail;

  @NonNull
  public final TextView signupEmailError;

  @NonNull
  public final EditText signupId;

  @NonNull
  public final TextView signupIdError;

  @NonNull
  public final EditText signupInvitecode;

  @NonNull
  public final TextView signupInvitecodeError;

  @NonNull
  public final EditText signupNickname;

  @NonNull
  public final TextView signupNicknameError;

  @NonNull
  public final EditText signupPwd;

  @NonNull
  public final EditText signupPwdConfirm;

  @NonNull
  public final TextView signupPwdConfirmError;

  @NonNull
  public final TextView signupPwdError;

  /**
   * The constructor is private, so bind is the only way to build an instance. Many neighbouring
   * parameters share a type, so a swapped pair in the call from bind would still compile but bind
   * the wrong views; keep both argument lists in the same order.
   */
  private ActivitySignupProfileBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton btDeleteEmail, @NonNull ImageButton btDeleteId,
      @NonNull ImageButton btDeleteInvitecode, @NonNull ImageButton btDeleteNickname,
      @NonNull ImageButton btDeletePwd, @NonNull ImageButton btDeletePwdConfirm,
      @NonNull LovetingWhiteHeader header, @NonNull LinearLayoutCompat inputEmailArea,
      @NonNull LinearLayoutCompat inputInviteCodeArea,
      @NonNull CheckBox passwordShowPwdCheckBox1, @NonNull CheckBox passwordShowPwdCheckBox2,
      @NonNull Button profileBtnNext, @NonNull EditText signupEmail,
      @NonNull TextView signupEmailError, @NonNull EditText signupId,
      @NonNull TextView signupIdError, @NonNull EditText signupInvitecode,
      @NonNull TextView signupInvitecodeError, @NonNull EditText signupNickname,
      @NonNull TextView signupNicknameError, @NonNull EditText signupPwd,
      @NonNull EditText signupPwdConfirm, @NonNull TextView signupPwdConfirmError,
      @NonNull TextView signupPwdError) {
    this.rootView = rootView;
    this.btDeleteEmail = btDeleteEmail;
    this.btDeleteId = btDeleteId;
    this.btDeleteInvitecode = btDeleteInvitecode;
    this.btDeleteNickname = btDeleteNickname;
    this.btDeletePwd = btDeletePwd;
    this.btDeletePwdConfirm = btDeletePwdConfirm;
    this.header = header;
    this.inputEmailArea = inputEmailArea;
    this.inputInviteCodeArea = inputInviteCodeArea;
    this.passwordShowPwdCheckBox1 = passwordShowPwdCheckBox1;
    this.passwordShowPwdCheckBox2 = passwordShowPwdCheckBox2;
    this.profileBtnNext = profileBtnNext;
    this.signupEmail = signupEmail;
    this.signupEmailError = signupEmailError;
    this.signupId = signupId;
    this.signupIdError = signupIdError;
    this.signupInvitecode = signupInvitecode;
    this.signupInvitecodeError = signupInvitecodeError;
    this.signupNickname = signupNickname;
    this.signupNicknameError = signupNicknameError;
    this.signupPwd = signupPwd;
    this.signupPwdConfirm = signupPwdConfirm;
    this.signupPwdConfirmError = signupPwdConfirmError;
    this.signupPwdError = signupPwdError;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with a null parent the root's layout_ attributes get no
   * parent-specific params. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivitySignupProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is passed
    // only so the inflater builds layout params for the root. Attaching is done by hand below so
    // that the layout's own root, which bind needs, is returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_signup_profile, parent, false);
    // This requires a non-null parent whenever attachToParent is true; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ScrollView holding all required ids. Another root type fails
   * the cast at the end with ClassCastException.
   */
  @NonNull
  public static ActivitySignupProfileBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, for the message below.
    int id;
    // The labeled block serves as an early exit. Each step assigns id first, searches rootView's
    // descendants, and breaks to the throw on null. The block's last statement returns, so the
    // throw is reached only through a break.
    missingId: {
      id = R.id.bt_delete_email;
      // Lookups run in the order shown, so only the first missing view is reported. For example,
      // with bt_delete_email and header both absent, id still equals R.id.bt_delete_email at the
      // break and the message names that one.
      ImageButton btDeleteEmail = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteEmail == null) {
        break missingId;
      }

      id = R.id.bt_delete_id;
      ImageButton btDeleteId = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteId == null) {
        break missingId;
      }

      id = R.id.bt_delete_invitecode;
      ImageButton btDeleteInvitecode = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteInvitecode == null) {
        break missingId;
      }

      id = R.id.bt_delete_nickname;
      ImageButton btDeleteNickname = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteNickname == null) {
        break missingId;
      }

      id = R.id.bt_delete_pwd;
      ImageButton btDeletePwd = ViewBindings.findChildViewById(rootView, id);
      if (btDeletePwd == null) {
        break missingId;
      }

      id = R.id.bt_delete_pwd_confirm;
      ImageButton btDeletePwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btDeletePwdConfirm == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inputEmailArea;
      LinearLayoutCompat inputEmailArea = ViewBindings.findChildViewById(rootView, id);
      if (inputEmailArea == null) {
        break missingId;
      }

      id = R.id.inputInviteCodeArea;
      LinearLayoutCompat inputInviteCodeArea = ViewBindings.findChildViewById(rootView, id);
      if (inputInviteCodeArea == null) {
        break missingId;
      }

      id = R.id.password_show_pwd_checkBox1;
      CheckBox passwordShowPwdCheckBox1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordShowPwdCheckBox1 == null) {
        break missingId;
      }

      id = R.id.password_show_pwd_checkBox2;
      CheckBox passwordShowPwdCheckBox2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordShowPwdCheckBox2 == null) {
        break missingId;
      }

      id = R.id.profile_btn_next;
      Button profileBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (profileBtnNext == null) {
        break missingId;
      }

      id = R.id.signup_email;
      EditText signupEmail = ViewBindings.findChildViewById(rootView, id);
      if (signupEmail == null) {
        break missingId;
      }

      id = R.id.signup_email_error;
      TextView signupEmailError = ViewBindings.findChildViewById(rootView, id);
      if (signupEmailError == null) {
        break missingId;
      }

      id = R.id.signup_id;
      EditText signupId = ViewBindings.findChildViewById(rootView, id);
      if (signupId == null) {
        break missingId;
      }

      id = R.id.signup_id_error;
      TextView signupIdError = ViewBindings.findChildViewById(rootView, id);
      if (signupIdError == null) {
        break missingId;
      }

      id = R.id.signup_invitecode;
      EditText signupInvitecode = ViewBindings.findChildViewById(rootView, id);
      if (signupInvitecode == null) {
        break missingId;
      }

      id = R.id.signup_invitecode_error;
      TextView signupInvitecodeError = ViewBindings.findChildViewById(rootView, id);
      if (signupInvitecodeError == null) {
        break missingId;
      }

      id = R.id.signup_nickname;
      EditText signupNickname = ViewBindings.findChildViewById(rootView, id);
      if (signupNickname == null) {
        break missingId;
      }

      id = R.id.signup_nickname_error;
      TextView signupNicknameError = ViewBindings.findChildViewById(rootView, id);
      if (signupNicknameError == null) {
        break missingId;
      }

      id = R.id.signup_pwd;
      EditText signupPwd = ViewBindings.findChildViewById(rootView, id);
      if (signupPwd == null) {
        break missingId;
      }

      id = R.id.signup_pwd_confirm;
      EditText signupPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (signupPwdConfirm == null) {
        break missingId;
      }

      id = R.id.signup_pwd_confirm_error;
      TextView signupPwdConfirmError = ViewBindings.findChildViewById(rootView, id);
      if (signupPwdConfirmError == null) {
        break missingId;
      }

      id = R.id.signup_pwd_error;
      TextView signupPwdError = ViewBindings.findChildViewById(rootView, id);
      if (signupPwdError == null) {
        break missingId;
      }

      return new ActivitySignupProfileBinding((ScrollView) rootView, btDeleteEmail, btDeleteId,
          btDeleteInvitecode, btDeleteNickname, btDeletePwd, btDeletePwdConfirm, header,
          inputEmailArea, inputInviteCodeArea, passwordShowPwdCheckBox1, passwordShowPwdCheckBox2,
          profileBtnNext, signupEmail, signupEmailError, signupId, signupIdError, signupInvitecode,
          signupInvitecodeError, signupNickname, signupNicknameError, signupPwd, signupPwdConfirm,
          signupPwdConfirmError, signupPwdError);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name. It throws
    // Resources.NotFoundException instead if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as a NullPointerException, so no reader of a @NonNull
    // field ever sees null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
