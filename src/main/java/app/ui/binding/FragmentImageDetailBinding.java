/*
 * Wraps the fragment_image_detail layout: a ConstraintLayout root with two ImageButtons, an
 * AppCompatImageView, an AppCompatTextView and a LoopingInterceptViewPager. Both inflate overloads
 * lead into bind, which looks up the five children in a fixed order and returns a binding only
 * when all of them exist. Every public field is therefore non-null for the binding's lifetime.
 * getRoot returns the same root view that was passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.custom.LoopingInterceptViewPager;

public final class FragmentImageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton blockButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView countTextView;

  @NonNull
  public final ImageButton reportButton;

  @NonNull
  public final LoopingInterceptViewPager viewPager;

  private FragmentImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton blockButton, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView countTextView, @NonNull ImageButton reportButton,
      @NonNull LoopingInterceptViewPager viewPager) {
    this.rootView = rootView;
    this.blockButton = blockButton;
    this.closeButton = closeButton;
    this.countTextView = countTextView;
    this.reportButton = reportButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout's own root; the optional parent
    // still shapes that root's layout params.
    View root = inflater.inflate(R.layout.fragment_image_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run blockButton, closeButton, countTextView, reportButton, viewPager. The first
      // null ends the chain, so the views after it are never searched.
      id = R.id.blockButton;
      ImageButton blockButton = ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countTextView;
      AppCompatTextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.reportButton;
      ImageButton reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.viewPager;
      LoopingInterceptViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentImageDetailBinding((ConstraintLayout) rootView, blockButton, closeButton,
          countTextView, reportButton, viewPager);
    }
    // Uses the id left by the failed lookup. If closeButton were absent, id would equal
    // R.id.closeButton here and the message would carry its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
