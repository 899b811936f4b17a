/*
 * Binds one chat row for a voice message: a content area, a player state icon and label, a
 * progress bar, a time label, an unread count and an autodelete icon. inflate needs a parent and
 * an attach flag, and then calls bind. bind resolves the seven children in order and returns the
 * binding or throws with the first missing id's name. Once built, the binding lets row code update
 * the player state, progress and labels through fields instead of repeated searches.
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

public final class ItemChatMyVoice02Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView autoDeleteImageView;

  @NonNull
  public final ConstraintLayout contentArea;

  @NonNull
  public final AppCompatImageView playerStateImageView;

  @NonNull
  public final AppCompatTextView playerStateTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final AppCompatTextView unreadCountTextView;

  /**
   * The constructor is private, so instances exist only after bind has confirmed all seven views.
   */
  private ItemChatMyVoice02Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView autoDeleteImageView, @NonNull ConstraintLayout contentArea,
      @NonNull AppCompatImageView playerStateImageView,
      @NonNull AppCompatTextView playerStateTextView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView timeTextView, @NonNull AppCompatTextView unreadCountTextView) {
    this.rootView = rootView;
    this.autoDeleteImageView = autoDeleteImageView;
    this.contentArea = contentArea;
    this.playerStateImageView = playerStateImageView;
    this.playerStateTextView = playerStateTextView;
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
  public static ItemChatMyVoice02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root comes back unattached but with layout params from
    // parent, so whatever owns the parent can add it later.
    View root = inflater.inflate(R.layout.item_chat_my_voice_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMyVoice02Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // id carries the last searched id out of the block. For example, if progressBar is absent, the
    // four views before it were found and the message names progressBar.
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

      // Every argument is non-null here; a root that is not a ConstraintLayout makes this cast
      // throw.
      return new ItemChatMyVoice02Binding((ConstraintLayout) rootView, autoDeleteImageView,
          contentArea, playerStateImageView, playerStateTextView, progressBar, timeTextView,
          unreadCountTextView);
    }
    // The failing id is converted to its resource entry name for the message. getResourceName
    // itself throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
