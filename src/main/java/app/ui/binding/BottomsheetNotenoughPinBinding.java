/*
 * Binds the bottomsheet_notenough_pin layout to a typed holder of its seven named child views: an
 * explanation text, a title, an icon, and two LinearLayouts (goToChatButton, goToOfferWallButton),
 * each paired with its own title TextView. The inflate overloads build the tree and pass the root
 * to bind. bind finds each child by ID in declaration order and builds the instance only when all
 * seven exist; otherwise it throws with the name of the first absent ID. The root is cast to
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class BottomsheetNotenoughPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView explainTextView;

  @NonNull
  public final LinearLayout goToChatButton;

  @NonNull
  public final TextView goToChatButtonTitleTextView;

  @NonNull
  public final LinearLayout goToOfferWallButton;

  @NonNull
  public final TextView goToOfferWallButtonTitleTextView;

  @NonNull
  public final ImageView iconImageView01;

  @NonNull
  public final TextView titleTextView;

  private BottomsheetNotenoughPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView explainTextView, @NonNull LinearLayout goToChatButton,
      @NonNull TextView goToChatButtonTitleTextView, @NonNull LinearLayout goToOfferWallButton,
      @NonNull TextView goToOfferWallButtonTitleTextView, @NonNull ImageView iconImageView01,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.explainTextView = explainTextView;
    this.goToChatButton = goToChatButton;
    this.goToChatButtonTitleTextView = goToChatButtonTitleTextView;
    this.goToOfferWallButton = goToOfferWallButton;
    this.goToOfferWallButtonTitleTextView = goToOfferWallButtonTitleTextView;
    this.iconImageView01 = iconImageView01;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's layout attributes get no parent
   * to resolve against and the caller adds the returned root wherever it needs.
   */
  @NonNull
  public static BottomsheetNotenoughPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetNotenoughPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the layout root rather than the parent; the parent only
    // supplies layout params until addView attaches the root below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_notenough_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetNotenoughPinBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step sets it before searching, so a break
    // leaves the failing ID behind for the error message.
    int id;
    missingId: {
      id = R.id.explainTextView;
      TextView explainTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explainTextView == null) {
        break missingId;
      }

      id = R.id.goToChatButton;
      // A view found under this ID but of another type makes the cast throw ClassCastException
      // rather than report a missing view.
      LinearLayout goToChatButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goToChatButton == null) {
        break missingId;
      }

      id = R.id.goToChatButtonTitleTextView;
      TextView goToChatButtonTitleTextView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goToChatButtonTitleTextView == null) {
        break missingId;
      }

      id = R.id.goToOfferWallButton;
      LinearLayout goToOfferWallButton =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goToOfferWallButton == null) {
        break missingId;
      }

      id = R.id.goToOfferWallButtonTitleTextView;
      TextView goToOfferWallButtonTitleTextView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goToOfferWallButtonTitleTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView01;
      ImageView iconImageView01 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView01 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Only reached when none of the seven lookups broke out; the ConstraintLayout cast of the
      // root can still throw if the layout root has another type.
      return new BottomsheetNotenoughPinBinding((ConstraintLayout) rootView, explainTextView,
          goToChatButton, goToChatButtonTitleTextView, goToOfferWallButton,
          goToOfferWallButtonTitleTextView, iconImageView01, titleTextView);
    }
    // If goToOfferWallButton were missing, id would hold R.id.goToOfferWallButton and the message
    // would end with its full resource name, while the two lookups after it would never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
