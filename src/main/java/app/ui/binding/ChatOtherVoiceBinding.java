/*
 * Gives typed access to the nine child views of the item_chat_other_voice layout, which include a
 * nested contentArea container, a profile image, player state icon and text, a progress bar, and
 * time and unread count labels. inflate builds the tree and delegates to bind. bind looks up each
 * child by id in a fixed order and either returns a fully populated instance or throws naming the
 * first id it could not find. Once built, an instance only hands out the views it found, and it
 * never searches again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ChatOtherVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView autoDeleteImageView;

  @NonNull
  public final ConstraintLayout contentArea;

  @NonNull
  public final AppCompatTextView nicknameTextView;

  @NonNull
  public final AppCompatImageView playerStateImageView;

  @NonNull
  public final AppCompatTextView playerStateTextView;

  @NonNull
  public final AppCompatImageView profileImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final AppCompatTextView unreadCountTextView;

  /**
   * Takes views that bind has already checked for null; this constructor does no checks of its
   * own.
   */
  private ChatOtherVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView autoDeleteImageView, @NonNull ConstraintLayout contentArea,
      @NonNull AppCompatTextView nicknameTextView,
      @NonNull AppCompatImageView playerStateImageView,
      @NonNull AppCompatTextView playerStateTextView, @NonNull AppCompatImageView profileImageView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView timeTextView,
      @NonNull AppCompatTextView unreadCountTextView) {
    this.rootView = rootView;
    this.autoDeleteImageView = autoDeleteImageView;
    this.contentArea = contentArea;
    this.nicknameTextView = nicknameTextView;
    this.playerStateImageView = playerStateImageView;
    this.playerStateTextView = playerStateTextView;
    this.profileImageView = profileImageView;
    this.progressBar = progressBar;
    this.timeTextView = timeTextView;
    this.unreadCountTextView = unreadCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatOtherVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params and is never attached here. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chat_other_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the lookups succeed either way.
    return bind(root);
  }

  @NonNull
  public static ChatOtherVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up and breaks out on null. Falling out of the block
    // therefore means the id still names the view that was absent.
    missingId: {
      id = R.id.autoDeleteImageView;
      // ViewBindings.findChildViewById searches the root's children and their descendants but
      // never matches the root itself. If the root is not a ViewGroup, the first lookup returns
      // null and autoDeleteImageView is reported missing.
      AppCompatImageView autoDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (autoDeleteImageView == null) {
        break missingId;
      }

      id = R.id.contentArea;
      // contentArea is itself a ConstraintLayout inside the root. The lookup reaches it, and any
      // views nested in it, because the search recurses through children.
      ConstraintLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.nicknameTextView;
      AppCompatTextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.playerStateImageView;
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
      AppCompatImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ChatOtherVoiceBinding((ConstraintLayout) rootView, autoDeleteImageView,
          contentArea, nicknameTextView, playerStateImageView, playerStateTextView,
          profileImageView, progressBar, timeTextView, unreadCountTextView);
    }
    // When several views are missing, only the first in lookup order is named. For example, if
    // both progressBar and timeTextView are absent, the message names progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
