/*
 * Wraps the dialog_chat_list_order layout, a LinearLayout root holding three TextViews:
 * latestChatTextView, latestConnectTextView and oldChatTextView. The inflate overloads inflate the
 * layout and pass its root to bind, which resolves all three text views once and builds the
 * binding only if every one is present. The binding holds no other state, and its fields never
 * change after construction.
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

public final class DialogChatListOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView latestChatTextView;

  @NonNull
  public final TextView latestConnectTextView;

  @NonNull
  public final TextView oldChatTextView;

  private DialogChatListOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView latestChatTextView, @NonNull TextView latestConnectTextView,
      @NonNull TextView oldChatTextView) {
    this.rootView = rootView;
    this.latestChatTextView = latestChatTextView;
    this.latestConnectTextView = latestConnectTextView;
    this.oldChatTextView = oldChatTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatListOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatListOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching after inflation keeps root, not the
    // parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.dialog_chat_list_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatListOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.latestChatTextView;
      TextView latestChatTextView = ViewBindings.findChildViewById(rootView, id);
      if (latestChatTextView == null) {
        break missingId;
      }

      id = R.id.latestConnectTextView;
      TextView latestConnectTextView = ViewBindings.findChildViewById(rootView, id);
      if (latestConnectTextView == null) {
        break missingId;
      }

      id = R.id.oldChatTextView;
      TextView oldChatTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldChatTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new DialogChatListOrderBinding((LinearLayout) rootView, latestChatTextView,
          latestConnectTextView, oldChatTextView);
    }
    // id holds the value assigned just before the break. For instance, a missing oldChatTextView
    // yields a message ending in its resource name, of the form package:id/oldChatTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
