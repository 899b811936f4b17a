/*
 * Inflates a bottom sheet layout and exposes a check box, a close control, an explanation area
 * with three text lines, an icon, a title and a subscribe link as typed fields. inflate builds the
 * view tree and hands it to bind. bind resolves the nine children in declaration order and either
 * returns a fully populated binding or throws, naming the first id it could not find. The check
 * box's id is read from the R class imported at the top, while the layout and every other id use
 * the fully qualified R class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class BottomsheetSearchingPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final LinearLayout explainArea;

  @NonNull
  public final TextView explainTextView01;

  @NonNull
  public final TextView explainTextView02;

  @NonNull
  public final TextView explainTextView03;

  @NonNull
  public final TextView goToSubscribe;

  @NonNull
  public final ImageView iconImageView01;

  @NonNull
  public final TextView titleTextView;

  /**
   * The constructor is private, so every instance passes through bind's null checks first.
   */
  private BottomsheetSearchingPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView closeButton, @NonNull LinearLayout explainArea,
      @NonNull TextView explainTextView01, @NonNull TextView explainTextView02,
      @NonNull TextView explainTextView03, @NonNull TextView goToSubscribe,
      @NonNull ImageView iconImageView01, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.closeButton = closeButton;
    this.explainArea = explainArea;
    this.explainTextView01 = explainTextView01;
    this.explainTextView02 = explainTextView02;
    this.explainTextView03 = explainTextView03;
    this.goToSubscribe = goToSubscribe;
    this.iconImageView01 = iconImageView01;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSearchingPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSearchingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The addView below attaches the root only when the caller
    // asks, and the inflated root is returned either way.
    View root = inflater.inflate(com.honey.yeobo.R.layout.bottomsheet_searching_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSearchingPassBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the failing id.
    missingId: {
      // Lookups run in declaration order, so if both checkbox and titleTextView are absent, only
      // checkbox is reported.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.honey.yeobo.R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.honey.yeobo.R.id.explainArea;
      LinearLayout explainArea = ViewBindings.findChildViewById(rootView, id);
      if (explainArea == null) {
        break missingId;
      }

      id = com.honey.yeobo.R.id.explainTextView01;
      TextView explainTextView01 = ViewBindings.findChildViewById(rootView, id);
      if (explainTextView01 == null) {
        break missingId;
      }

      id = com.honey.yeobo.R.id.explainTextView02;
      TextView explainTextView02 = ViewBindings.findChildViewById(rootView, id);
      if (explainTextView02 == null) {
        break missingId;
      }

      id = com.honey.yeobo.R.id.explainTextView03;
      TextView explainTextView03 = ViewBindings.findChildViewById(rootView, id);
      if (explainTextView03 == null) {
        break missingId;
      }

      id = com.honey.yeobo.R.id.goToSubscribe;
      TextView goToSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (goToSubscribe == null) {
        break missingId;
      }

      id = com.honey.yeobo.R.id.iconImageView01;
      ImageView iconImageView01 = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView01 == null) {
        break missingId;
      }

      id = com.honey.yeobo.R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new BottomsheetSearchingPassBinding((ConstraintLayout) rootView, checkbox, closeButton,
          explainArea, explainTextView01, explainTextView02, explainTextView03, goToSubscribe,
          iconImageView01, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
