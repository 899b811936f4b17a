/*
 * Binds R.layout.item_manage_favorite_text_message, a LinearLayout holding two TextViews and one
 * EditText, to typed fields. The class name differs from that layout name, so look for the layout
 * file by its resource name. inflate builds the tree and passes its root to bind. bind throws a
 * NullPointerException naming the first of the three ids not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ZenbeLioTextMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final TextView errorTextView;

  /**
   * Typed EditText, so the view at messageTextView must be an EditText or a subclass; a plain
   * TextView there fails the cast in bind.
   */
  @NonNull
  public final EditText messageTextView;

  private ZenbeLioTextMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTextView, @NonNull TextView errorTextView,
      @NonNull EditText messageTextView) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.errorTextView = errorTextView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenbeLioTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Manual attaching keeps the returned view the layout root, and a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_manage_favorite_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenbeLioTextMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      EditText messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a LinearLayout.
      return new ZenbeLioTextMessageBinding((LinearLayout) rootView, countTextView,
          errorTextView, messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
