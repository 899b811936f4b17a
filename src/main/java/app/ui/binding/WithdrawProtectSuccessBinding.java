/*
 * Binds the fragment_withdraw_protect_success layout, giving typed access to its explanation text,
 * header and submit button under a ConstraintLayout root. inflate builds the tree without letting
 * the inflater attach it, adds it to the parent only on request, and hands it to bind. bind checks
 * the three children in order and throws on the first one absent, so a returned binding has all of
 * them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class WithdrawProtectSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView explainTextView;

  @NonNull
  public final LovetingWhiteHeader header;

  /**
   * Declared as DefaultButton, so the view with ID submitButton must be of that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DefaultButton submitButton;

  private WithdrawProtectSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView explainTextView, @NonNull LovetingWhiteHeader header,
      @NonNull DefaultButton submitButton) {
    this.rootView = rootView;
    this.explainTextView = explainTextView;
    this.header = header;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawProtectSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, returning a root that belongs to no view group
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawProtectSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated ConstraintLayout instead of the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_withdraw_protect_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawProtectSuccessBinding bind(@NonNull View rootView) {
    // The last looked-up ID is reported if a required view is missing.
    int id;
    // Each lookup records its ID in id first, so a null result that breaks out of this block
    // leaves the failing ID for the message below.
    missingId: {
      id = R.id.explainTextView;
      TextView explainTextView = ViewBindings.findChildViewById(rootView, id);
      if (explainTextView == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.submitButton;
      DefaultButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Only reached once all three children were found; the cast requires the root to be a
      // ConstraintLayout.
      return new WithdrawProtectSuccessBinding((ConstraintLayout) rootView, explainTextView, header,
          submitButton);
    }
    // For example, if explainTextView and header exist but submitButton does not, the message
    // carries the resource name of R.id.submitButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
