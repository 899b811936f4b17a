/*
 * Wraps a layout whose only bound view is its ConstraintLayout root, so bind does no child lookups
 * and just checks and casts the given view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.honey.yeobo.R;

public final class CommonUnknownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CommonUnknownBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_unknown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonUnknownBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null would be stored as the root. Instead it
    // throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonUnknownBinding((ConstraintLayout) rootView);
  }
}
