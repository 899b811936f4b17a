/*
 * Binds the fragment_withdraw_lose_benefit layout. inflate builds the view tree and passes its
 * root to bind, which looks up six child views by ID in a fixed order and hands them, with the
 * ConstraintLayout root, to the private constructor. If any lookup returns null, no binding is
 * created and a NullPointerException names the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class FragmentWithdrawLoseBenefitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView femaleUnregisterPin;

  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textView17;

  /**
   * Typed as plain View, so bind accepts any view class under the view4 ID and checks only that
   * the view is present.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final Button withdrawalBtn;

  private FragmentWithdrawLoseBenefitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView femaleUnregisterPin, @NonNull LovetingWhiteHeader header,
      @NonNull ImageView imageView13, @NonNull TextView textView17, @NonNull View view4,
      @NonNull Button withdrawalBtn) {
    this.rootView = rootView;
    this.femaleUnregisterPin = femaleUnregisterPin;
    this.header = header;
    this.imageView13 = imageView13;
    this.textView17 = textView17;
    this.view4 = view4;
    this.withdrawalBtn = withdrawalBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawLoseBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawLoseBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the optional parent only supplies layout params, and addView attaches
    // afterwards, throwing NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_withdraw_lose_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawLoseBenefitBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves the failing ID in id; e.g.
    // with header present but imageView13 absent, the message names imageView13 and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.female_unregister_pin;
      TextView femaleUnregisterPin = ViewBindings.findChildViewById(rootView, R.id.female_unregister_pin);
      if (femaleUnregisterPin == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, R.id.imageView13);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, R.id.textView17);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.view4;
      // Because the target type is View, this lookup cannot raise the ClassCastException that the
      // typed lookups can.
      View view4 = ViewBindings.findChildViewById(rootView, R.id.view4);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.withdrawalBtn;
      Button withdrawalBtn = ViewBindings.findChildViewById(rootView, R.id.withdrawalBtn);
      if (withdrawalBtn == null) {
        break missingId;
      }

      // Reached only when all six views were found; casting the root throws ClassCastException if
      // it is not a ConstraintLayout.
      return new FragmentWithdrawLoseBenefitBinding((ConstraintLayout) rootView, femaleUnregisterPin,
          header, imageView13, textView17, view4, withdrawalBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
