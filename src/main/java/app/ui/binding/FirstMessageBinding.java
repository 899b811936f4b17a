/*
 * Gives typed access to the activity_first_message layout, whose root is a LinearLayout holding a
 * header and a register text view. The single-argument inflate delegates to the three-argument
 * form, and both end in bind. There a missing child raises an exception carrying that child's
 * resource name.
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
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class FirstMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final TextView registerTextView;

  private FirstMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LovetingWhiteHeader header, @NonNull TextView registerTextView) {
    this.rootView = rootView;
    this.header = header;
    this.registerTextView = registerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_first_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.registerTextView;
      TextView registerTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerTextView == null) {
        break missingId;
      }

      // Here the root must be a LinearLayout, unlike the ConstraintLayout roots used by the chat
      // and profile bindings. A layout whose root changes type would fail at this cast.
      return new FirstMessageBinding((LinearLayout) rootView, header, registerTextView);
    }
    // Reached only through a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
