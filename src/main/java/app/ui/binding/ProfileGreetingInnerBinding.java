/*
 * Binds the inner greeting card of a profile item. It exposes ten views: badge and profile images,
 * three text views, player state icon and text, a progress bar, and two nested ConstraintLayout
 * areas. inflate creates the tree under a given parent's layout rules and passes it to bind. bind
 * finds each child by id and builds the binding only when all are present; otherwise it throws
 * with the first missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ProfileGreetingInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeImageView;

  /**
   * contentArea and userInfoArea are ConstraintLayouts nested below the root. Views inside them
   * are still found, because the lookup searches all descendants of the root.
   */
  @NonNull
  public final ConstraintLayout contentArea;

  @NonNull
  public final AppCompatTextView defaultInfoTextView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatTextView greetingTextView;

  @NonNull
  public final AppCompatImageView playerStateImageView;

  @NonNull
  public final AppCompatTextView playerStateTextView;

  /**
   * profileImageView and badgeImageView are plain ImageView, whereas the player state icon is
   * AppCompatImageView. Each lookup must agree with the class the layout declares.
   */
  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout userInfoArea;

  private ProfileGreetingInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeImageView, @NonNull ConstraintLayout contentArea,
      @NonNull AppCompatTextView defaultInfoTextView,
      @NonNull AppCompatTextView descriptionTextView,
      @NonNull AppCompatTextView greetingTextView,
      @NonNull AppCompatImageView playerStateImageView,
      @NonNull AppCompatTextView playerStateTextView, @NonNull ImageView profileImageView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout userInfoArea) {
    this.rootView = rootView;
    this.badgeImageView = badgeImageView;
    this.contentArea = contentArea;
    this.defaultInfoTextView = defaultInfoTextView;
    this.descriptionTextView = descriptionTextView;
    this.greetingTextView = greetingTextView;
    this.playerStateImageView = playerStateImageView;
    this.playerStateTextView = playerStateTextView;
    this.profileImageView = profileImageView;
    this.progressBar = progressBar;
    this.userInfoArea = userInfoArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileGreetingInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params. The view joins the parent solely through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_greeting_inner_type01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileGreetingInnerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id. Lookups after it are
    // skipped, so only one missing view is ever reported.
    missingId: {
      // findChildViewById checks the root's children and their descendants, not the root. A root
      // that is not a ViewGroup yields null here, so badgeImageView is reported missing.
      id = R.id.badgeImageView;
      ImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.contentArea;
      ConstraintLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.defaultInfoTextView;
      AppCompatTextView defaultInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultInfoTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.greetingTextView;
      AppCompatTextView greetingTextView = ViewBindings.findChildViewById(rootView, id);
      if (greetingTextView == null) {
        break missingId;
      }

      id = R.id.playerStateImageView;
      // The declared type fixes the inferred cast. A view of an unrelated class under this id
      // throws ClassCastException instead of breaking out.
      AppCompatImageView playerStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (playerStateImageView == null) {
        break missingId;
      }

      id = R.id.playerStateTextView;
      AppCompatTextView playerStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerStateTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.userInfoArea;
      ConstraintLayout userInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (userInfoArea == null) {
        break missingId;
      }

      // Every argument is non-null at this point. The root must be a ConstraintLayout, or the cast
      // throws.
      return new ProfileGreetingInnerBinding((ConstraintLayout) rootView, badgeImageView,
          contentArea, defaultInfoTextView, descriptionTextView, greetingTextView,
          playerStateImageView, playerStateTextView, profileImageView, progressBar, userInfoArea);
    }
    // getResourceName converts the id to its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
