/*
 * Inflates the intro screen layout and holds typed references to its background image, logo,
 * animation view, text, two buttons and two container areas. Each inflate overload passes the new
 * tree to bind. bind looks up every required child by id in a fixed order and builds the binding
 * only when all of them are found. The first lookup that returns null stops the search, and its id
 * becomes a resource name in the exception message, so a broken layout fails on the first bind
 * rather than on a later field access.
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

import com.airbnb.lottie.LottieAnimationView;
import com.honey.yeobo.R;

/**
 * Every public field is final and set once through bind, so an instance always refers to the
 * single view tree it was built from.
 */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView companyFtcTextView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final Button signupButton;

  @NonNull
  public final ConstraintLayout signupButtonArea;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final ConstraintLayout topArea;

  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImageView, @NonNull TextView companyFtcTextView,
      @NonNull Button loginButton, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull Button signupButton, @NonNull ConstraintLayout signupButtonArea,
      @NonNull ImageView splashLogo, @NonNull ConstraintLayout topArea) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.companyFtcTextView = companyFtcTextView;
    this.loginButton = loginButton;
    this.lottieAnimationView = lottieAnimationView;
    this.signupButton = signupButton;
    this.signupButtonArea = signupButtonArea;
    this.splashLogo = splashLogo;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no parent-derived layout params and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Each step stores the id before searching, so a break leaves id pointing at exactly the view
    // that failed. For example, a layout without loginButton passes the first two checks and then
    // reports loginButton.
    missingId: {
      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.companyFtcTextview;
      TextView companyFtcTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyFtcTextView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.signupButton;
      Button signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.signupButtonArea;
      ConstraintLayout signupButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (signupButtonArea == null) {
        break missingId;
      }

      id = R.id.splashlogo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.topArea;
      ConstraintLayout topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point, so none of the constructor's arguments is
      // null.
      return new ActivityIntroBinding((ConstraintLayout) rootView, backgroundImageView,
          companyFtcTextView, loginButton, lottieAnimationView, signupButton, signupButtonArea,
          splashLogo, topArea);
    }
    // getResourceName returns the full package:type/entry name, so the message names the missing
    // view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
