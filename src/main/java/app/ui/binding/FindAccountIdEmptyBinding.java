/*
 * Binds the activity_find_account_id_empty layout: a LinearLayout root with an explanation text
 * and two buttons. The one-argument inflate builds the layout with no parent, and the
 * three-argument form may attach it to one. Both end in bind, which resolves the three views by id
 * and returns an instance only when all of them are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class FindAccountIdEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView explainTextView;

  @NonNull
  public final Button findIdEmptyContactButton;

  @NonNull
  public final Button findIdEmptySignupButton;

  private FindAccountIdEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView explainTextView, @NonNull Button findIdEmptyContactButton,
      @NonNull Button findIdEmptySignupButton) {
    this.rootView = rootView;
    this.explainTextView = explainTextView;
    this.findIdEmptyContactButton = findIdEmptyContactButton;
    this.findIdEmptySignupButton = findIdEmptySignupButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindAccountIdEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindAccountIdEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView, not by the inflater, so parent must be non-null when
    // it is true.
    View root = inflater.inflate(R.layout.activity_find_account_id_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindAccountIdEmptyBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block; the id of the missing view is then reported.
    int id;
    missingId: {
      id = R.id.explainTextView;
      TextView explainTextView = ViewBindings.findChildViewById(rootView, id);
      if (explainTextView == null) {
        break missingId;
      }

      // The layout id find_id_empty_contact_btn maps to the field findIdEmptyContactButton, and
      // find_id_empty_signup_btn maps the same way below. Renaming either side means editing these
      // lookups.
      id = R.id.find_id_empty_contact_btn;
      Button findIdEmptyContactButton = ViewBindings.findChildViewById(rootView, id);
      if (findIdEmptyContactButton == null) {
        break missingId;
      }

      id = R.id.find_id_empty_signup_btn;
      Button findIdEmptySignupButton = ViewBindings.findChildViewById(rootView, id);
      if (findIdEmptySignupButton == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new FindAccountIdEmptyBinding((LinearLayout) rootView, explainTextView,
          findIdEmptyContactButton, findIdEmptySignupButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
