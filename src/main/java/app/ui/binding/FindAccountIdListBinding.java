/*
 * Gives typed access to the header, explanation text, account list and two buttons of the
 * activity_find_account_id_list layout. The one-argument inflate forwards to the three-argument
 * one with no parent; that overload inflates the layout and passes the result to bind. bind finds
 * all five children by ID in field order and throws on the first one that is absent. The root must
 * be a LinearLayout, since bind casts it to that type when building the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class FindAccountIdListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView explainTextView;

  @NonNull
  public final Button findPwdButton;

  @NonNull
  public final Button loginButton;

  /**
   * Filled from the view with ID find_account_user_List_view; field names here do not always match
   * their IDs, so match fields against the layout by the IDs used in bind.
   */
  @NonNull
  public final ListView accountList;

  @NonNull
  public final LovetingWhiteHeader header;

  private FindAccountIdListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView explainTextView, @NonNull Button findPwdButton,
      @NonNull Button loginButton, @NonNull ListView accountList,
      @NonNull LovetingWhiteHeader header) {
    this.rootView = rootView;
    this.explainTextView = explainTextView;
    this.findPwdButton = findPwdButton;
    this.loginButton = loginButton;
    this.accountList = accountList;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindAccountIdListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent to resolve against and the
    // view is not attached anywhere; placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindAccountIdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated tree rather than the parent, so bind always
    // receives the LinearLayout root.
    View root = inflater.inflate(R.layout.activity_find_account_id_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindAccountIdListBinding bind(@NonNull View rootView) {
    // The last looked-up ID is reported if a required view is missing.
    int id;
    // Lookups run in field order; any null result breaks out of this block to the throw below with
    // id holding the ID whose lookup just failed.
    missingId: {
      id = R.id.explainTextView;
      TextView explainTextView = ViewBindings.findChildViewById(rootView, id);
      if (explainTextView == null) {
        break missingId;
      }

      // The two buttons are matched by IDs that differ only in their suffix; swapping them here
      // would swap which field refers to which button.
      id = R.id.find_account_user_List_find_pwd_btn;
      Button findPwdButton = ViewBindings.findChildViewById(rootView, id);
      if (findPwdButton == null) {
        break missingId;
      }

      id = R.id.find_account_user_List_login_btn;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.find_account_user_List_view;
      ListView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the cast requires the root passed to bind
      // to be a LinearLayout.
      return new FindAccountIdListBinding((LinearLayout) rootView, explainTextView, findPwdButton,
          loginButton, accountList, header);
    }
    // Converts the failing ID to its resource name, so a missing header, for example, is reported
    // by its name rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
