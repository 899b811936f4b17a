/*
 * Holds the title, message, left and right text views of the dialog_sub_popup layout under a
 * LinearLayout root. Either inflate overload ends in bind, which finds the four text views by ID
 * and throws on the first one absent, naming it. Because all four are declared as plain TextView,
 * any TextView subclass in the layout satisfies the lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class SubPopupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView titleTextView;

  private SubPopupDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftTextView, @NonNull TextView messageTextView,
      @NonNull TextView rightTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.leftTextView = leftTextView;
    this.messageTextView = messageTextView;
    this.rightTextView = rightTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the returned root is free to be handed to
    // whatever container the caller chooses.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment disabled the inflater returns the inflated LinearLayout rather than the
    // parent, which bind then receives.
    View root = inflater.inflate(R.layout.dialog_sub_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubPopupDialogBinding bind(@NonNull View rootView) {
    // The last looked-up ID is reported if a required view is missing.
    int id;
    // Lookups run left, message, right, title; the first null breaks out to the throw with id
    // naming that view.
    missingId: {
      id = R.id.leftTextView;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only once all four text views were found; the root must be a LinearLayout for the
      // cast.
      return new SubPopupDialogBinding((LinearLayout) rootView, leftTextView, messageTextView,
          rightTextView, titleTextView);
    }
    // For example, if only titleTextView is absent, id is R.id.titleTextView here and its resource
    // name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
