/*
 * Binds the item_common_category_tab_type01 layout, exposing a badge image and a title text under
 * a ConstraintLayout root. Only the three-argument inflate exists, so every caller supplies the
 * parent and chooses whether to attach. bind can also wrap a view inflated elsewhere, as long as
 * it carries both child ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

/**
 * {@link ViewBinding} for {@code item_common_category_tab_type01.xml}.
 */
public final class CategoryTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private CategoryTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeImageView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.badgeImageView = badgeImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but never attached through the inflater. This keeps the parent's layout
    // parameters on the root and returns the root itself.
    View root = inflater.inflate(R.layout.item_common_category_tab_type01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTabItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one throws with its resource name.
    int id;
    // If badgeImageView is missing, titleTextView is never searched, so only the first gap is
    // reported.
    missingId: {
      id = R.id.badgeImageView;
      ImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new CategoryTabItemBinding((ConstraintLayout) rootView, badgeImageView,
          titleTextView);
    }
    // Runs only on the failure path: getResourceName turns the numeric id back into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
