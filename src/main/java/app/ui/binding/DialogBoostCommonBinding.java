/*
 * Binds the dialog_boost_common layout, exposing its title, description, and OK and cancel labels
 * under a LinearLayout root. inflate builds the tree and delegates to bind, which searches below
 * the root for each of the four IDs in turn. bind returns an instance only when every one is
 * present; otherwise it throws with the missing resource name.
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

public final class DialogBoostCommonBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Looked up by the snake_case ID cancel_btn; the field name is its camelCase form, as okBtn is
   * for ok_btn.
   */
  public final TextView cancelBtn;

  public final TextView descTextView;

  public final TextView okBtn;

  public final TextView titleTextView;

  private DialogBoostCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView descTextView, @NonNull TextView okBtn,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.descTextView = descTextView;
    this.okBtn = okBtn;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoostCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoostCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_boost_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoostCommonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below without
    // nested ifs; the return inside it is the only way to leave without throwing.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogBoostCommonBinding((LinearLayout) rootView, cancelBtn, descTextView, okBtn,
          titleTextView);
    }
    // A view the layout does not provide surfaces at once as an exception instead of leaving a
    // null in a field marked NonNull.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
