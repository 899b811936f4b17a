/*
 * Binds the gift purchase dialog layout, giving typed access to its title and owned-pin labels, a
 * RecyclerView and a submit button. Callers can use the no-parent inflate, the parent-aware
 * inflate, or bind on an already inflated view. All three end in bind, which resolves four ids in
 * order and throws on the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;

public final class PurchaseGiftDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ownedPinTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DefaultButton submitButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  private PurchaseGiftDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ownedPinTextView, @NonNull RecyclerView recyclerView,
      @NonNull DefaultButton submitButton, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.ownedPinTextView = ownedPinTextView;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root gets no layout
    // parameters from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own root as the result for bind, and a given
    // parent still supplies layout parameters; the root is added to parent afterwards only if
    // asked.
    View root = inflater.inflate(R.layout.dialog_purchase_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseGiftDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ownedPinTextView;
      AppCompatTextView ownedPinTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownedPinTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is only located here; no adapter or layout manager is set on it by this
      // class.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The field submitButton maps to the layout id submitBtn, so a missing button is reported as
      // submitBtn.
      id = R.id.submitBtn;
      DefaultButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new PurchaseGiftDialogBinding((ConstraintLayout) rootView, ownedPinTextView,
          recyclerView, submitButton, titleTextView);
    }
    // This is reached only through a break. getResourceName turns the numeric id left in id into
    // its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
