/*
 * Binds the fragment_renewhome layout, exposing eight views under a ConstraintLayout root, among
 * them a LottieAnimationView, a RecyclerView and two LinearLayout containers. Both inflate
 * overloads end in bind. bind checks the eight children in a fixed order and either returns a
 * fully populated binding or throws naming the first missing id. The public fields are final, so
 * they keep pointing at the views found when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.honey.yeobo.R;

/**
 * {@link ViewBinding} for {@code fragment_renewhome.xml}.
 */
public final class RenewHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkInIcon;

  @NonNull
  public final ImageView checkInTypo;

  @NonNull
  public final LinearLayout goToCheckInButton;

  @NonNull
  public final ImageView goToUserSearchButton;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView titleImageView;

  private RenewHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkInIcon,
      @NonNull ImageView checkInTypo, @NonNull LinearLayout goToCheckInButton,
      @NonNull ImageView goToUserSearchButton, @NonNull LinearLayout header,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView titleImageView) {
    this.rootView = rootView;
    this.checkInIcon = checkInIcon;
    this.checkInTypo = checkInTypo;
    this.goToCheckInButton = goToCheckInButton;
    this.goToUserSearchButton = goToUserSearchButton;
    this.header = header;
    this.lottieAnimationView = lottieAnimationView;
    this.recyclerView = recyclerView;
    this.titleImageView = titleImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot take layout parameters for the root from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root itself, which bind needs. A given
    // parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_renewhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one throws with its resource name.
    int id;
    // The lookup order fixes which id is reported. If header and titleImageView are both missing,
    // the fifth lookup breaks first and the message names header.
    missingId: {
      id = R.id.checkInIcon;
      ImageView checkInIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkInIcon == null) {
        break missingId;
      }

      id = R.id.checkInTypo;
      ImageView checkInTypo = ViewBindings.findChildViewById(rootView, id);
      if (checkInTypo == null) {
        break missingId;
      }

      // findChildViewById returns its result as the declared type. A view of another class under
      // this id therefore fails with ClassCastException at the assignment rather than reaching the
      // null check.
      id = R.id.goToCheckInButton;
      LinearLayout goToCheckInButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCheckInButton == null) {
        break missingId;
      }

      id = R.id.goToUserSearchButton;
      ImageView goToUserSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (goToUserSearchButton == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleImageView;
      AppCompatImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the root is then cast to
      // ConstraintLayout.
      return new RenewHomeBinding((ConstraintLayout) rootView, checkInIcon, checkInTypo,
          goToCheckInButton, goToUserSearchButton, header, lottieAnimationView, recyclerView,
          titleImageView);
    }
    // id holds the failed lookup's id, which getResourceName expands to its full package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
