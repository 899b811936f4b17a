/*
 * Binds the purchase-more dialog layout, whose root is a LinearLayout, to seven typed children.
 * These are cancel and ok text views, a checkbox and a RelativeLayout area, and title, description
 * and price labels. bind looks them up in a fixed order and builds the binding only when all seven
 * are present. Otherwise it throws an exception naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class PurchaseMoreDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout checkboxArea;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView titleTextView;

  private PurchaseMoreDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull CheckBox checkBox, @NonNull RelativeLayout checkboxArea,
      @NonNull TextView descriptionTextView, @NonNull TextView okButton,
      @NonNull TextView priceTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkBox = checkBox;
    this.checkboxArea = checkboxArea;
    this.descriptionTextView = descriptionTextView;
    this.okButton = okButton;
    this.priceTextView = priceTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached and without
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the layout's own root as the result, since attachToRoot is false. A given parent still
    // supplies layout parameters, and attaching needs that parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_purchase_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseMoreDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Several field names differ from their ids: cancelButton is cancel_btn, checkBox is
      // check_box, checkboxArea is checkbox_area and okButton is ok_btn. Error messages show the
      // id form.
      id = R.id.cancel_btn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_box;
      // The checkbox is looked up before checkbox_area, so if both are absent the message names
      // check_box.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkbox_area;
      RelativeLayout checkboxArea = ViewBindings.findChildViewById(rootView, id);
      if (checkboxArea == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, this cast requires a LinearLayout root; any
      // other root type throws a ClassCastException.
      return new PurchaseMoreDialogBinding((LinearLayout) rootView, cancelButton, checkBox,
          checkboxArea, descriptionTextView, okButton, priceTextView, titleTextView);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
