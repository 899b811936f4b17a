/*
 * Wraps one input-field layout: a title, an edit box, a delete button, an error text and a bottom
 * line under a ConstraintLayout root. It offers bind only, with no inflate, so it is built from a
 * view that already exists. EmailVerifyFragmentBinding builds it this way for each of its three
 * included areas.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class InputFieldBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so only View methods such as visibility or background are available on
   * it.
   */
  public final View bottomLine;

  public final ImageButton btDeleteId;

  public final EditText inputEditText;

  public final TextView inputIdErrorTextView;

  public final TextView titleTextView;

  private InputFieldBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ImageButton btDeleteId, @NonNull EditText inputEditText,
      @NonNull TextView inputIdErrorTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btDeleteId = btDeleteId;
    this.inputEditText = inputEditText;
    this.inputIdErrorTextView = inputIdErrorTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    int id;
    // The search covers only views under rootView, so several copies of this layout on one screen
    // each resolve their own children even though they share IDs.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bt_delete_id;
      ImageButton btDeleteId = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteId == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.inputIdErrorTextView;
      TextView inputIdErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputIdErrorTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new InputFieldBinding((ConstraintLayout) rootView, bottomLine, btDeleteId,
          inputEditText, inputIdErrorTextView, titleTextView);
    }
    // The message names this layout's inner ID, so a failure while binding an included field
    // points here rather than at the enclosing layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
