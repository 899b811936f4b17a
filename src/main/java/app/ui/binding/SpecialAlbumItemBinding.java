/*
 * Binds the item_spceial_album layout: a card holding a post image and description, a time label,
 * a status label, a like button with icon and count, a photo count with its container, a lock
 * overlay and a bottom area. Only the three-argument inflate is provided; it builds the card and
 * passes it to bind. bind resolves all eleven children in name order and returns them as typed
 * fields, or throws on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class SpecialAlbumItemBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns that type and bind casts the inflated root to it.
   */
  private final CardView rootView;

  public final ConstraintLayout bottomArea;

  /**
   * Typed as a LinearLayout, not a button widget; the likeButton ID must sit on a LinearLayout or
   * the assignment in bind throws ClassCastException.
   */
  public final LinearLayout likeButton;

  public final TextView likeCount;

  public final ImageView likeIcon;

  /**
   * Bound unconditionally, so it exists on every item whether or not it is shown.
   */
  public final ConstraintLayout lockOverlay;

  public final TextView photoCount;

  public final LinearLayout photoCountContainer;

  public final TextView postDescription;

  public final ImageView postImage;

  public final TextView statusButton;

  public final TextView timeLabel;

  private SpecialAlbumItemBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout bottomArea, @NonNull LinearLayout likeButton,
      @NonNull TextView likeCount, @NonNull ImageView likeIcon,
      @NonNull ConstraintLayout lockOverlay, @NonNull TextView photoCount,
      @NonNull LinearLayout photoCountContainer, @NonNull TextView postDescription,
      @NonNull ImageView postImage, @NonNull TextView statusButton,
      @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.likeButton = likeButton;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.lockOverlay = lockOverlay;
    this.photoCount = photoCount;
    this.photoCountContainer = photoCountContainer;
    this.postDescription = postDescription;
    this.postImage = postImage;
    this.statusButton = statusButton;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens only through the check below, which needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_spceial_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialAlbumItemBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in sequence and each can end the block. If lockOverlay is missing,
    // bottomArea through likeIcon are found, id is R.id.lockOverlay when the break happens, and
    // the six later views are never searched.
    missingId: {
      id = R.id.bottomArea;
      ConstraintLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.likeButton;
      LinearLayout likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likeIcon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.lockOverlay;
      ConstraintLayout lockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlay == null) {
        break missingId;
      }

      id = R.id.photoCount;
      TextView photoCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCount == null) {
        break missingId;
      }

      id = R.id.photoCountContainer;
      LinearLayout photoCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoCountContainer == null) {
        break missingId;
      }

      id = R.id.postDescription;
      TextView postDescription = ViewBindings.findChildViewById(rootView, id);
      if (postDescription == null) {
        break missingId;
      }

      id = R.id.postImage;
      ImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.statusButton;
      TextView statusButton = ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds, so no field of the result is null.
      return new SpecialAlbumItemBinding((CardView) rootView, bottomArea, likeButton, likeCount,
          likeIcon, lockOverlay, photoCount, photoCountContainer, postDescription, postImage,
          statusButton, timeLabel);
    }
    // Only the first missing ID is reported even when several are absent, since searching stops at
    // the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
