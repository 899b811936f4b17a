/*
 * Binds the pin purchase dialog: a ConstraintLayout root holding a store link, owned-pin and title
 * texts, and three included item layouts of one shared type. bind checks each plain child by ID.
 * For each include, it finds the include's root and builds a PurchasePinItemBinding from it, so
 * the three entries expose nested bindings rather than raw views. The title lookup comes last,
 * after all three includes have been bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class PurchasePinDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind sets it from the root itself, not from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat goToItemStore;

  @NonNull
  public final AppCompatTextView ownedPinTextView;

  @NonNull
  public final PurchasePinItemBinding purchasePinLayout1;

  @NonNull
  public final PurchasePinItemBinding purchasePinLayout2;

  @NonNull
  public final PurchasePinItemBinding purchasePinLayout3;

  @NonNull
  public final AppCompatTextView titleTextView;

  private PurchasePinDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayoutCompat goToItemStore,
      @NonNull AppCompatTextView ownedPinTextView,
      @NonNull PurchasePinItemBinding purchasePinLayout1,
      @NonNull PurchasePinItemBinding purchasePinLayout2,
      @NonNull PurchasePinItemBinding purchasePinLayout3,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.goToItemStore = goToItemStore;
    this.ownedPinTextView = ownedPinTextView;
    this.purchasePinLayout1 = purchasePinLayout1;
    this.purchasePinLayout2 = purchasePinLayout2;
    this.purchasePinLayout3 = purchasePinLayout3;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasePinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasePinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_purchase_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasePinDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException even if every child exists.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.goToItemStore;
      LinearLayoutCompat goToItemStore = ViewBindings.findChildViewById(rootView, id);
      if (goToItemStore == null) {
        break missingId;
      }

      id = R.id.ownedPinTextView;
      AppCompatTextView ownedPinTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownedPinTextView == null) {
        break missingId;
      }

      id = R.id.purchase_pin_layout1;
      // The include's root is fetched as a plain View; its children are resolved by the item
      // binding's own bind call on the next line.
      View purchasePinLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (purchasePinLayout1 == null) {
        break missingId;
      }
      PurchasePinItemBinding pinItem1 = PurchasePinItemBinding.bind(purchasePinLayout1);

      id = R.id.purchase_pin_layout2;
      View purchasePinLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (purchasePinLayout2 == null) {
        break missingId;
      }
      PurchasePinItemBinding pinItem2 = PurchasePinItemBinding.bind(purchasePinLayout2);

      // Each of the three includes has a distinct ID, so one item binding type yields three
      // independent bindings, and a missing third include is reported under its own ID even after
      // the first two are bound.
      id = R.id.purchase_pin_layout3;
      View purchasePinLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (purchasePinLayout3 == null) {
        break missingId;
      }
      PurchasePinItemBinding pinItem3 = PurchasePinItemBinding.bind(purchasePinLayout3);

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new PurchasePinDialogBinding((ConstraintLayout) rootView, rootLayout, goToItemStore,
          ownedPinTextView, pinItem1, pinItem2, pinItem3, titleTextView);
    }
    // Reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
