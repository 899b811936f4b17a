/*
 * Gives typed access to the item_setting_block layout: a GradeImageView, a sex image, and text
 * views for name, age and local. inflate hands the inflated root to bind. bind looks up the five
 * children by their ids, which carry the item_setting_block_ prefix, and either builds an instance
 * or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.ui.GradeImageView;

public final class SettingBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageTextView;

  @NonNull
  public final TextView localTextView;

  @NonNull
  public final ImageView sexImageView;

  /**
   * Declared as GradeImageView, so the element with id item_setting_block_user_image must be of
   * that class for the cast in the generic lookup to pass.
   */
  @NonNull
  public final GradeImageView userImageView;

  @NonNull
  public final TextView userNameTextView;

  private SettingBlockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ageTextView,
      @NonNull TextView localTextView, @NonNull ImageView sexImageView,
      @NonNull GradeImageView userImageView, @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.ageTextView = ageTextView;
    this.localTextView = localTextView;
    this.sexImageView = sexImageView;
    this.userImageView = userImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root. The root is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_setting_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids carry an item_setting_block_ prefix and differ from the field names. The error
      // message therefore reports, for example, item_setting_block_age rather than ageTextView.
      id = R.id.item_setting_block_age;
      TextView ageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.item_setting_block_local;
      TextView localTextView = ViewBindings.findChildViewById(rootView, id);
      if (localTextView == null) {
        break missingId;
      }

      id = R.id.item_setting_block_sex_image;
      ImageView sexImageView = ViewBindings.findChildViewById(rootView, id);
      if (sexImageView == null) {
        break missingId;
      }

      id = R.id.item_setting_block_user_image;
      GradeImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.item_setting_block_user_name;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Three TextView arguments share a type, so their order must match the constructor or the
      // fields would hold the wrong views.
      return new SettingBlockBinding((ConstraintLayout) rootView, ageTextView, localTextView,
          sexImageView, userImageView, userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
