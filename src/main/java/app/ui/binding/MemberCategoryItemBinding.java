/*
 * Binds the item_member_category_type01 layout, exposing its root ConstraintLayout, five ImageView
 * children (badge, like, profile back, profile, voice) and three text views (default info,
 * location info, status). inflate creates the tree and passes it to bind, and bind resolves all
 * eight children once so later code uses the fields without searching the hierarchy again. A call
 * to bind either yields an instance whose every field is non-null or throws.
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

public final class MemberCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeImageView;

  @NonNull
  public final AppCompatTextView defaultInfoTextView;

  @NonNull
  public final ImageView likeImageView;

  @NonNull
  public final AppCompatTextView locationInfoTextView;

  /**
   * Declared as ImageView, so the layout element with this id must be an ImageView or subclass;
   * another view class would fail with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ImageView profileBackView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final AppCompatTextView statusTextView;

  @NonNull
  public final ImageView voiceImageView;

  private MemberCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeImageView, @NonNull AppCompatTextView defaultInfoTextView,
      @NonNull ImageView likeImageView, @NonNull AppCompatTextView locationInfoTextView,
      @NonNull ImageView profileBackView, @NonNull ImageView profileImageView,
      @NonNull AppCompatTextView statusTextView, @NonNull ImageView voiceImageView) {
    this.rootView = rootView;
    this.badgeImageView = badgeImageView;
    this.defaultInfoTextView = defaultInfoTextView;
    this.likeImageView = likeImageView;
    this.locationInfoTextView = locationInfoTextView;
    this.profileBackView = profileBackView;
    this.profileImageView = profileImageView;
    this.statusTextView = statusTextView;
    this.voiceImageView = voiceImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent immediately; false leaves attaching to the
    // caller, while a non-null parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_member_category_type01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCategoryItemBinding bind(@NonNull View rootView) {
    // Lookups run as badge, defaultInfo, like, locationInfo, profileBack, profileImage, status,
    // voice; because id keeps the current one, a layout missing both likeImageView and
    // voiceImageView produces an error naming likeImageView.
    int id;
    missingId: {
      id = R.id.badgeImageView;
      ImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.defaultInfoTextView;
      AppCompatTextView defaultInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultInfoTextView == null) {
        break missingId;
      }

      id = R.id.likeImageView;
      ImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
      if (likeImageView == null) {
        break missingId;
      }

      id = R.id.locationInfoTextView;
      AppCompatTextView locationInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoTextView == null) {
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

      id = R.id.voiceImageView;
      ImageView voiceImageView = ViewBindings.findChildViewById(rootView, id);
      if (voiceImageView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new MemberCategoryItemBinding((ConstraintLayout) rootView, badgeImageView,
          defaultInfoTextView, likeImageView, locationInfoTextView, profileBackView, profileImageView,
          statusTextView, voiceImageView);
    }
    // Failing with a NullPointerException that carries the resource name means no partially filled
    // binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
