/*
 * Holds typed references to the views of the item_chat_my_photo_02 layout: the photo, the time and
 * unread-count texts, and two icon images. inflate builds the view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order. It either returns a fully
 * populated instance or throws, naming the first view it could not find. The fields are final, so
 * an instance keeps the same views for its whole life, and getRoot returns the ConstraintLayout
 * that bind was given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ChatMyPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView autoDeleteImageView;

  @NonNull
  public final ConstraintLayout contentArea;

  @NonNull
  public final AppCompatImageView contentPhotoImageView;

  @NonNull
  public final AppCompatImageView expiredIconImageView;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final AppCompatTextView unreadCountTextView;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * the layout.
   */
  private ChatMyPhotoBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppCompatImageView autoDeleteImageView,
      @NonNull ConstraintLayout contentArea, @NonNull AppCompatImageView contentPhotoImageView,
      @NonNull AppCompatImageView expiredIconImageView, @NonNull AppCompatTextView timeTextView,
      @NonNull AppCompatTextView unreadCountTextView) {
    this.rootView = rootView;
    this.autoDeleteImageView = autoDeleteImageView;
    this.contentArea = contentArea;
    this.contentPhotoImageView = contentPhotoImageView;
    this.expiredIconImageView = expiredIconImageView;
    this.timeTextView = timeTextView;
    this.unreadCountTextView = unreadCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is the view bind needs; parent is still used to build the root's layout
    // params. When attachToParent is true the view is added afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_chat_my_photo_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMyPhotoBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after any break it names the view that was not found.
    // For example, if contentArea is absent, the message ends with the resource name
    // package:id/contentArea.
    int id;
    missingId: {
      id = R.id.autoDeleteImageView;
      AppCompatImageView autoDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (autoDeleteImageView == null) {
        break missingId;
      }

      id = R.id.contentArea;
      ConstraintLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.contentPhotoImageView;
      AppCompatImageView contentPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (contentPhotoImageView == null) {
        break missingId;
      }

      id = R.id.expiredIconImageView;
      AppCompatImageView expiredIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (expiredIconImageView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.unreadCountTextView;
      AppCompatTextView unreadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTextView == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException even when every child was found.
      return new ChatMyPhotoBinding((ConstraintLayout) rootView, autoDeleteImageView, contentArea,
          contentPhotoImageView, expiredIconImageView, timeTextView, unreadCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
