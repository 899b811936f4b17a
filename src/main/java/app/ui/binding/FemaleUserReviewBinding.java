/*
 * Binds the female user review dialog layout, exposing its close icon, explanation text, review
 * title, title and a LinearLayout that serves as the submit control. A one-argument inflate
 * creates a detached tree. A three-argument inflate can attach the tree to a parent, and both end
 * in bind, which resolves all five children or throws. The root is a LinearLayout, and getRoot
 * returns it with that type so callers can pass it to a dialog without casting.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class FemaleUserReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView explainTextView;

  @NonNull
  public final TextView reviewTitleTextView;

  /**
   * Typed as LinearLayout rather than a button class. Click handling has to be set on this
   * container.
   */
  @NonNull
  public final LinearLayout submitButton;

  @NonNull
  public final TextView titleTextView;

  private FemaleUserReviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView explainTextView, @NonNull TextView reviewTitleTextView,
      @NonNull LinearLayout submitButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.explainTextView = explainTextView;
    this.reviewTitleTextView = reviewTitleTextView;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FemaleUserReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflated root gets no layout params from a
    // parent. The code that later hosts the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FemaleUserReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout params. Adding the view happens in the branch
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_female_user_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FemaleUserReviewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup share the single throw below. id always holds
    // the last id tried.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.explainTextView;
      TextView explainTextView = ViewBindings.findChildViewById(rootView, id);
      if (explainTextView == null) {
        break missingId;
      }

      id = R.id.reviewTitleTextView;
      TextView reviewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleTextView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // The lookup's result type is inferred from this declaration. A view with this id of another
      // class causes a ClassCastException here rather than a null.
      LinearLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FemaleUserReviewBinding((LinearLayout) rootView, closeButton, explainTextView,
          reviewTitleTextView, submitButton, titleTextView);
    }
    // The message carries the resource name rather than the raw integer, so the absent view can be
    // identified from the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
