/*
 * Binds activity_signup_review: a root ConstraintLayout with a LovetingWhiteHeader, an
 * AppCompatImageView logo, three explanation text views and a DefaultButton. The single-argument
 * inflate forwards with no parent; the full inflate creates the tree and calls bind, which finds
 * all six children once, in a fixed order, and either builds the binding or throws with the first
 * missing resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class SignupReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton button;

  /**
   * The three explanation text views are separate required fields tied to the ids
   * explainTextView01, explainTextView02 and explainTextView03; a layout lacking any one of them
   * fails in bind.
   */
  @NonNull
  public final AppCompatTextView explainTextView01;

  @NonNull
  public final AppCompatTextView explainTextView02;

  @NonNull
  public final AppCompatTextView explainTextView03;

  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final AppCompatImageView logoImageView;

  private SignupReviewBinding(@NonNull ConstraintLayout rootView, @NonNull DefaultButton button,
      @NonNull AppCompatTextView explainTextView01, @NonNull AppCompatTextView explainTextView02,
      @NonNull AppCompatTextView explainTextView03, @NonNull LovetingWhiteHeader header,
      @NonNull AppCompatImageView logoImageView) {
    this.rootView = rootView;
    this.button = button;
    this.explainTextView01 = explainTextView01;
    this.explainTextView02 = explainTextView02;
    this.explainTextView03 = explainTextView03;
    this.header = header;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root stays detached with no parent-derived LayoutParams until
    // the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself here; the explicit addView attaches only when
    // requested and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_signup_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupReviewBinding bind(@NonNull View rootView) {
    // Lookups run button, the three explanation views, header, logo; id keeps the current one, so
    // a missing header with a missing logo reports header.
    int id;
    missingId: {
      id = R.id.button;
      DefaultButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.explainTextView01;
      AppCompatTextView explainTextView01 = ViewBindings.findChildViewById(rootView, id);
      if (explainTextView01 == null) {
        break missingId;
      }

      id = R.id.explainTextView02;
      AppCompatTextView explainTextView02 = ViewBindings.findChildViewById(rootView, id);
      if (explainTextView02 == null) {
        break missingId;
      }

      id = R.id.explainTextView03;
      AppCompatTextView explainTextView03 = ViewBindings.findChildViewById(rootView, id);
      if (explainTextView03 == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; rootView must be a ConstraintLayout for the
      // cast to hold.
      return new SignupReviewBinding((ConstraintLayout) rootView, button, explainTextView01,
          explainTextView02, explainTextView03, header, logoImageView);
    }
    // No partially built binding is returned: the first missing child ends bind with a
    // NullPointerException carrying its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
