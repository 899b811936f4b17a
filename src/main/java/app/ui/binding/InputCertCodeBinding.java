package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the inputCertCode include of activity_common_certification (the certification-code input).
 * No caller reads a view inside it, so it holds only the include's root. Only bind exists.
 */
public final class InputCertCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private InputCertCodeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InputCertCodeBinding bind(@NonNull View rootView) {
    return new InputCertCodeBinding(rootView);
  }
}
