/*
 * Exposes the views of the item_itemstore_purchase_pin layout as fields: two AppCompatImageView
 * images and three AppCompatTextView texts under a ConstraintLayout root. inflate creates the
 * tree, optionally attaches it, and forwards it to bind. bind resolves each child by id and fails
 * fast with the first missing id. Every field is final and set once in the private constructor, so
 * a holder always refers to the same views.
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

public final class PurchasePinItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView badgeImageView;

  @NonNull
  public final AppCompatTextView pinBonusCountTextView;

  @NonNull
  public final AppCompatTextView pinCountTextView;

  @NonNull
  public final AppCompatImageView pinIconImgView;

  @NonNull
  public final AppCompatTextView priceTextView;

  private PurchasePinItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView badgeImageView, @NonNull AppCompatTextView pinBonusCountTextView,
      @NonNull AppCompatTextView pinCountTextView, @NonNull AppCompatImageView pinIconImgView,
      @NonNull AppCompatTextView priceTextView) {
    this.rootView = rootView;
    this.badgeImageView = badgeImageView;
    this.pinBonusCountTextView = pinBonusCountTextView;
    this.pinCountTextView = pinCountTextView;
    this.pinIconImgView = pinIconImgView;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with true would return the parent instead of the new root. Inflating with false and
   * adding by hand keeps root pointing at the layout's own top view in both cases. The manual add
   * needs a non-null parent when the flag is true.
   */
  @NonNull
  public static PurchasePinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_itemstore_purchase_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasePinItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The local is declared as AppCompatImageView, so the view under badgeImageView must be that
      // class or the checked cast on assignment throws.
      id = R.id.badgeImageView;
      AppCompatImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.pinBonusCountTextView;
      AppCompatTextView pinBonusCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinBonusCountTextView == null) {
        break missingId;
      }

      id = R.id.pinCountTextView;
      AppCompatTextView pinCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinCountTextView == null) {
        break missingId;
      }

      id = R.id.pinIconImgView;
      AppCompatImageView pinIconImgView = ViewBindings.findChildViewById(rootView, id);
      if (pinIconImgView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. Any break skips this line and goes to the
      // throw below.
      return new PurchasePinItemBinding((ConstraintLayout) rootView, badgeImageView,
          pinBonusCountTextView, pinCountTextView, pinIconImgView, priceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
