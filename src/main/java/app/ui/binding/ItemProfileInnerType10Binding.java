/*
 * Binds the item_profile_inner_type10 layout. The three-argument inflate builds the tree and
 * passes its root to bind, which finds six child views by ID and hands them, with the
 * ConstraintLayout root, to the private constructor. If any view is absent, a NullPointerException
 * names the first missing ID, so a binding exists only for a complete tree.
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

public final class ItemProfileInnerType10Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeImageView;

  /**
   * Typed as AppCompatTextView, so the layout's defaultInfoTextView element must be that class or
   * a subclass or bind throws ClassCastException; the same rule holds for locationInfoTextView.
   */
  @NonNull
  public final AppCompatTextView defaultInfoTextView;

  @NonNull
  public final ImageView likeImageView;

  @NonNull
  public final AppCompatTextView locationInfoTextView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final ImageView voiceImageView;

  private ItemProfileInnerType10Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeImageView, @NonNull AppCompatTextView defaultInfoTextView,
      @NonNull ImageView likeImageView, @NonNull AppCompatTextView locationInfoTextView,
      @NonNull ImageView profileImageView, @NonNull ImageView voiceImageView) {
    this.rootView = rootView;
    this.badgeImageView = badgeImageView;
    this.defaultInfoTextView = defaultInfoTextView;
    this.likeImageView = likeImageView;
    this.locationInfoTextView = locationInfoTextView;
    this.profileImageView = profileImageView;
    this.voiceImageView = voiceImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an explicit parent and flag; with a parent given and attachToParent false, the root
   * receives that parent's layout params but is not added to it.
   */
  @NonNull
  public static ItemProfileInnerType10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView does it, and throws NullPointerException
    // if asked to attach to a null parent.
    View root = inflater.inflate(R.layout.item_profile_inner_type10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileInnerType10Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the throw after this block reports the failing view;
    // e.g. if voiceImageView were absent, the five earlier lookups would succeed and the message
    // would name voiceImageView.
    missingId: {
      id = R.id.badgeImageView;
      ImageView badgeImageView = ViewBindings.findChildViewById(rootView, R.id.badgeImageView);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.defaultInfoTextView;
      AppCompatTextView defaultInfoTextView = ViewBindings.findChildViewById(rootView, R.id.defaultInfoTextView);
      if (defaultInfoTextView == null) {
        break missingId;
      }

      id = R.id.likeImageView;
      ImageView likeImageView = ViewBindings.findChildViewById(rootView, R.id.likeImageView);
      if (likeImageView == null) {
        break missingId;
      }

      id = R.id.locationInfoTextView;
      AppCompatTextView locationInfoTextView = ViewBindings.findChildViewById(rootView, R.id.locationInfoTextView);
      if (locationInfoTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, R.id.profileImageView);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.voiceImageView;
      ImageView voiceImageView = ViewBindings.findChildViewById(rootView, R.id.voiceImageView);
      if (voiceImageView == null) {
        break missingId;
      }

      // Reached only with six non-null views; the root cast throws ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      return new ItemProfileInnerType10Binding((ConstraintLayout) rootView, badgeImageView,
          defaultInfoTextView, likeImageView, locationInfoTextView, profileImageView, voiceImageView
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
