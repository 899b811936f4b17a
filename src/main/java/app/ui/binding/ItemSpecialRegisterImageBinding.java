/*
 * Wraps the item_special_register_image layout, a FrameLayout root holding badgeTextView,
 * deleteButton and imageView. Only the three-argument inflate is offered; it inflates the layout
 * and passes the root to bind. bind finds all three children once and builds the binding only if
 * each is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ItemSpecialRegisterImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView badgeTextView;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView imageView;

  private ItemSpecialRegisterImageBinding(@NonNull FrameLayout rootView,
      @NonNull TextView badgeTextView, @NonNull ImageButton deleteButton,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.badgeTextView = badgeTextView;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialRegisterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the FrameLayout root; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.item_special_register_image, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialRegisterImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order is badgeTextView, deleteButton, imageView; a missing badgeTextView ends the
      // search before the other two are checked.
      id = R.id.badgeTextView;
      TextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemSpecialRegisterImageBinding((FrameLayout) rootView, badgeTextView,
          deleteButton, imageView);
    }
    // For example, a layout lacking imageView passes the first two lookups, and the message names
    // imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
