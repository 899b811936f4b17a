/*
 * Holds direct references to the views of the item_chat_other_photo layout, so a list item can be
 * filled without repeated lookups. inflate builds the view tree from that layout and hands its
 * root to bind. bind finds each required child by id in a fixed order and calls the private
 * constructor only after all of them are found. One absent child stops bind with an exception, so
 * a returned binding always has every field set. getRoot returns the root ConstraintLayout that
 * bind received.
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

public final class ChatOtherPhotoItemBinding implements ViewBinding {
  /**
   * The same view passed to bind, narrowed to ConstraintLayout; callers reach it only through
   * getRoot.
   */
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
  public final AppCompatImageView lockIconImageView;

  @NonNull
  public final AppCompatTextView nicknameTextView;

  @NonNull
  public final AppCompatImageView profileImageView;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final AppCompatTextView unreadCountTextView;

  /**
   * Private, so bind is the only way an instance is made, and bind calls it only after every
   * lookup has returned a view.
   */
  private ChatOtherPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView autoDeleteImageView, @NonNull ConstraintLayout contentArea,
      @NonNull AppCompatImageView contentPhotoImageView,
      @NonNull AppCompatImageView expiredIconImageView,
      @NonNull AppCompatImageView lockIconImageView, @NonNull AppCompatTextView nicknameTextView,
      @NonNull AppCompatImageView profileImageView, @NonNull AppCompatTextView timeTextView,
      @NonNull AppCompatTextView unreadCountTextView) {
    this.rootView = rootView;
    this.autoDeleteImageView = autoDeleteImageView;
    this.contentArea = contentArea;
    this.contentPhotoImageView = contentPhotoImageView;
    this.expiredIconImageView = expiredIconImageView;
    this.lockIconImageView = lockIconImageView;
    this.nicknameTextView = nicknameTextView;
    this.profileImageView = profileImageView;
    this.timeTextView = timeTextView;
    this.unreadCountTextView = unreadCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatOtherPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without adding it. When attachToParent is true the root is added just below, which needs a
    // non-null parent for parent.addView to work.
    View root = inflater.inflate(R.layout.item_chat_other_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatOtherPhotoItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each successful lookup falls through to the next, and any null breaks out of this block to
    // the throw below, so the first absent id in this order is the one reported. For example, if
    // both contentArea and timeTextView are absent, the message names contentArea and timeTextView
    // is never checked.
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

      id = R.id.lockIconImageView;
      AppCompatImageView lockIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (lockIconImageView == null) {
        break missingId;
      }

      id = R.id.nicknameTextView;
      AppCompatTextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      AppCompatImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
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

      // The cast assumes the layout root is a ConstraintLayout; any other root type makes bind
      // throw ClassCastException here, even after all lookups passed.
      return new ChatOtherPhotoItemBinding((ConstraintLayout) rootView, autoDeleteImageView,
          contentArea, contentPhotoImageView, expiredIconImageView, lockIconImageView,
          nicknameTextView, profileImageView, timeTextView, unreadCountTextView);
    }
    // Reached only through a break, with id still set to the lookup that returned null;
    // getResourceName turns it into a full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
