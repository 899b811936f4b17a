/*
 * Binds the item_profile_status_inner_type01 layout, a ConstraintLayout root holding two image
 * views and two AppCompat text views. The image views are profileBackView and profileImageView,
 * and the text views show default info and status. inflate builds the layout and delegates to
 * bind, which resolves the four children by id in field order. bind returns an instance only when
 * every one exists, and otherwise throws with the resource name of the first one missing.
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

public final class ProfileStatusInnerType01Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView defaultInfoTextView;

  /**
   * profileBackView and profileImageView are both ImageView and are told apart only by id.
   * Swapping their ids in the layout would still bind without error but would swap the fields.
   */
  @NonNull
  public final ImageView profileBackView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final AppCompatTextView statusTextView;

  private ProfileStatusInnerType01Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView defaultInfoTextView, @NonNull ImageView profileBackView,
      @NonNull ImageView profileImageView, @NonNull AppCompatTextView statusTextView) {
    this.rootView = rootView;
    this.defaultInfoTextView = defaultInfoTextView;
    this.profileBackView = profileBackView;
    this.profileImageView = profileImageView;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileStatusInnerType01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself. addView does it when asked, so the parent must
    // be present in that case.
    View root = inflater.inflate(R.layout.item_profile_status_inner_type01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileStatusInnerType01Binding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block; the id of the missing view is then reported.
    int id;
    // If only profileImageView is missing, the two earlier lookups succeed, id becomes
    // R.id.profileImageView and the message names that id.
    missingId: {
      id = R.id.defaultInfoTextView;
      AppCompatTextView defaultInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultInfoTextView == null) {
        break missingId;
      }

      id = R.id.profileBackView;
      ImageView profileBackView = ViewBindings.findChildViewById(rootView, id);
      if (profileBackView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      AppCompatTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ProfileStatusInnerType01Binding((ConstraintLayout) rootView, defaultInfoTextView,
          profileBackView, profileImageView, statusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
