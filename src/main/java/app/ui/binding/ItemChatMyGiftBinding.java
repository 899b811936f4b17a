/*
 * Binds the item_chat_my_gift layout to eight typed child views under a ConstraintLayout root: two
 * ConstraintLayout areas, two image views, a Lottie animation view and three text views. The
 * three-argument inflate creates the tree and passes its root to bind. bind searches each child by
 * ID and builds the binding only if all eight exist; otherwise it throws naming the first missing
 * ID. Because the fields are final and found once, a caller that keeps the binding with its tree
 * avoids repeating the ID searches.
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

public final class ItemChatMyGiftBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this object, which the
   * caller places in the view hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView autoDeleteImageView;

  @NonNull
  public final LottieAnimationView contentAnimationView;

  @NonNull
  public final ConstraintLayout contentArea;

  @NonNull
  public final AppCompatImageView contentImageView;

  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final ConstraintLayout subContentArea;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final AppCompatTextView unreadCountTextView;

  private ItemChatMyGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView autoDeleteImageView,
      @NonNull LottieAnimationView contentAnimationView, @NonNull ConstraintLayout contentArea,
      @NonNull AppCompatImageView contentImageView, @NonNull AppCompatTextView messageTextView,
      @NonNull ConstraintLayout subContentArea, @NonNull AppCompatTextView timeTextView,
      @NonNull AppCompatTextView unreadCountTextView) {
    this.rootView = rootView;
    this.autoDeleteImageView = autoDeleteImageView;
    this.contentAnimationView = contentAnimationView;
    this.contentArea = contentArea;
    this.contentImageView = contentImageView;
    this.messageTextView = messageTextView;
    this.subContentArea = subContentArea;
    this.timeTextView = timeTextView;
    this.unreadCountTextView = unreadCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only a three-argument form exists; parent supplies layout params for the root while inflating
   * and must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ItemChatMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the item's own root instead of the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.item_chat_my_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMyGiftBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched; because it is set before every lookup, the value at a break
    // identifies the missing view.
    int id;
    missingId: {
      id = R.id.autoDeleteImageView;
      AppCompatImageView autoDeleteImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (autoDeleteImageView == null) {
        break missingId;
      }

      id = R.id.contentAnimationView;
      // The cast requires the layout to declare a LottieAnimationView, or a subclass of it, under
      // contentAnimationView; any other type makes it throw ClassCastException instead of the
      // missing-view error.
      LottieAnimationView contentAnimationView =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (contentAnimationView == null) {
        break missingId;
      }

      id = R.id.contentArea;
      ConstraintLayout contentArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.contentImageView;
      AppCompatImageView contentImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      AppCompatTextView messageTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.subContentArea;
      ConstraintLayout subContentArea =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (subContentArea == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      AppCompatTextView timeTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.unreadCountTextView;
      AppCompatTextView unreadCountTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; if the layout root is not a
      // ConstraintLayout, this cast throws.
      return new ItemChatMyGiftBinding((ConstraintLayout) rootView, autoDeleteImageView,
          contentAnimationView, contentArea, contentImageView, messageTextView, subContentArea,
          timeTextView, unreadCountTextView);
    }
    // With contentArea missing, for example, the lookups of autoDeleteImageView and
    // contentAnimationView succeed, the third breaks, and the message ends with the full resource
    // name of contentArea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
