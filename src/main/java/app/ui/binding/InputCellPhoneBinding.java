package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the inputCellPhone include of activity_common_certification (the phone-number input).
 * No caller reads a view inside it, so it holds only the include's root. Only bind exists.
 */
public final class InputCellPhoneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private InputCellPhoneBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputCellPhoneBinding bind(@NonNull View rootView) {
    return new InputCellPhoneBinding(rootView);
  }
}
