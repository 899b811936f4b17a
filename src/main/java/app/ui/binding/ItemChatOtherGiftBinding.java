/*
 * Wraps the item_chat_other_gift layout, a ConstraintLayout root with ten required children: a
 * LottieAnimationView, two nested ConstraintLayouts, three AppCompatImageViews and four
 * AppCompatTextViews. inflate builds the view tree and passes its root to bind. bind looks up
 * every child once, in field order, and constructs the binding only when none is missing. The
 * binding keeps the root private behind getRoot and exposes the children as final fields that are
 * never reassigned.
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

import com.airbnb.lottie.LottieAnimationView;
import com.honey.yeobo.R;

public final class ItemChatOtherGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView autoDeleteImageView;

  /**
   * contentAnimationView is a Lottie view. It is looked up the same way as the platform views and
   * is neither started nor configured here.
   */
  @NonNull
  public final LottieAnimationView contentAnimationView;

  @NonNull
  public final ConstraintLayout contentArea;

  @NonNull
  public final AppCompatImageView contentImageView;

  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final AppCompatTextView nicknameTextView;

  @NonNull
  public final AppCompatImageView profileImageView;

  /**
   * subContentArea and contentArea are both ConstraintLayouts under the root; only their ids tell
   * them apart.
   */
  @NonNull
  public final ConstraintLayout subContentArea;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final AppCompatTextView unreadCountTextView;

  private ItemChatOtherGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView autoDeleteImageView,
      @NonNull LottieAnimationView contentAnimationView, @NonNull ConstraintLayout contentArea,
      @NonNull AppCompatImageView contentImageView, @NonNull AppCompatTextView messageTextView,
      @NonNull AppCompatTextView nicknameTextView, @NonNull AppCompatImageView profileImageView,
      @NonNull ConstraintLayout subContentArea, @NonNull AppCompatTextView timeTextView,
      @NonNull AppCompatTextView unreadCountTextView) {
    this.rootView = rootView;
    this.autoDeleteImageView = autoDeleteImageView;
    this.contentAnimationView = contentAnimationView;
    this.contentArea = contentArea;
    this.contentImageView = contentImageView;
    this.messageTextView = messageTextView;
    this.nicknameTextView = nicknameTextView;
    this.profileImageView = profileImageView;
    this.subContentArea = subContentArea;
    this.timeTextView = timeTextView;
    this.unreadCountTextView = unreadCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOtherGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root itself; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_chat_other_gift, parent, false);
    if (attachToParent) {
      // parent must not be null if attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOtherGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ten lookups run in field order, from autoDeleteImageView to unreadCountTextView. Each
      // assignment to id happens before its search, so when the block is left, id names the view
      // that was being searched.
      id = R.id.autoDeleteImageView;
      AppCompatImageView autoDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (autoDeleteImageView == null) {
        break missingId;
      }

      id = R.id.contentAnimationView;
      LottieAnimationView contentAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (contentAnimationView == null) {
        break missingId;
      }

      id = R.id.contentArea;
      ConstraintLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.contentImageView;
      AppCompatImageView contentImageView = ViewBindings.findChildViewById(rootView, id);
      if (contentImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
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

      id = R.id.subContentArea;
      ConstraintLayout subContentArea = ViewBindings.findChildViewById(rootView, id);
      if (subContentArea == null) {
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

      // Requires the root view to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException after all ten lookups have succeeded.
      return new ItemChatOtherGiftBinding((ConstraintLayout) rootView, autoDeleteImageView,
          contentAnimationView, contentArea, contentImageView, messageTextView, nicknameTextView,
          profileImageView, subContentArea, timeTextView, unreadCountTextView);
    }
    // For example, if contentImageView is missing, the three earlier lookups succeed and the
    // fourth breaks out. The message then names contentImageView, even if later views are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
