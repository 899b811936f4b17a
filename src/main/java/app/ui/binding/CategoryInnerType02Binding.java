/*
 * Gives typed access to the nickname text and profile image of an inflated item layout whose root
 * is a LinearLayout. inflate builds the tree and delegates to bind, which resolves both children
 * in order and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class CategoryInnerType02Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView nicknameTextView;

  @NonNull
  public final ImageView profileImageView;

  private CategoryInnerType02Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView nicknameTextView, @NonNull ImageView profileImageView) {
    this.rootView = rootView;
    this.nicknameTextView = nicknameTextView;
    this.profileImageView = profileImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryInnerType02Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Here parent is required, so it always supplies layout parameters to the new root, even when
    // attachToParent is false and nothing is added.
    View root = inflater.inflate(R.layout.item_category_inner_type02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryInnerType02Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run nickname first, then profile image; if both are missing, the error names only
    // the nickname ID because the break happens at the first failure.
    missingId: {
      id = R.id.nicknameTextView;
      AppCompatTextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException instead of the
      // missing-view error.
      return new CategoryInnerType02Binding((LinearLayout) rootView, nicknameTextView,
          profileImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
