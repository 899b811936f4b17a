/*
 * Holds the views of the item_purchase_gift layout: a plain background view, a gift image, name
 * and price text views, and a Lottie animation view. inflate builds the tree and hands its root to
 * bind. bind resolves the five ids in field order and either constructs the holder or throws,
 * naming the first missing id. Only the three-argument inflate exists, and the holder keeps only
 * final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.honey.yeobo.R;

public final class PurchaseGiftItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get base View operations on it unless they cast.
   */
  public final View didSelectBgView;

  public final AppCompatImageView giftImageView;

  public final AppCompatTextView giftNameTextView;

  public final AppCompatTextView giftPriceTextView;

  public final LottieAnimationView lottieAnimationView;

  private PurchaseGiftItemBinding(ConstraintLayout rootView,
      View didSelectBgView, AppCompatImageView giftImageView,
      AppCompatTextView giftNameTextView, AppCompatTextView giftPriceTextView,
      LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.didSelectBgView = didSelectBgView;
    this.giftImageView = giftImageView;
    this.giftNameTextView = giftNameTextView;
    this.giftPriceTextView = giftPriceTextView;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PurchaseGiftItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets the root take layout params from parent, while
    // the returned view stays the item root that bind checks.
    View root = inflater.inflate(R.layout.item_purchase_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurchaseGiftItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.didSelectBgView;
      View didSelectBgView = ViewBindings.findChildViewById(rootView, id);
      if (didSelectBgView == null) {
        break missingId;
      }

      id = R.id.giftImageView;
      AppCompatImageView giftImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftImageView == null) {
        break missingId;
      }

      id = R.id.giftNameTextView;
      AppCompatTextView giftNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftNameTextView == null) {
        break missingId;
      }

      id = R.id.giftPriceTextView;
      AppCompatTextView giftPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftPriceTextView == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // LottieAnimationView comes from the Lottie library. It is found like any other view and
      // must exist in the layout, since a null here ends binding.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      return new PurchaseGiftItemBinding((ConstraintLayout) rootView, didSelectBgView,
          giftImageView, giftNameTextView, giftPriceTextView, lottieAnimationView);
    }
    // The failing id is turned into its resource name for the message. For example, a missing
    // giftPriceTextView gives a message ending in that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
