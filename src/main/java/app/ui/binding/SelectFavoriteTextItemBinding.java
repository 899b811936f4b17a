/*
 * Binds the item_select_favorite_text_message layout, a LinearLayout root holding a CheckBox and a
 * message text view. inflate passes the inflated root to bind. bind finds the checkbox and then
 * the message text, and throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class SelectFavoriteTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView messageTextView;

  private SelectFavoriteTextItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFavoriteTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is referenced through the fully qualified R, not the imported one. The imported R
    // supplies only the checkbox id below.
    View root = inflater.inflate(com.honey.yeobo.R.layout.item_select_favorite_text_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFavoriteTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the imported R class. The lookup succeeds only if its value equals the
      // id that the inflated layout assigned to the checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.honey.yeobo.R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      return new SelectFavoriteTextItemBinding((LinearLayout) rootView, checkbox, messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
