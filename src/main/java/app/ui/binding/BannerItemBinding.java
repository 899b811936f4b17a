/*
 * Wraps the view tree of the item_banner_type01 layout so callers reach its looping pager and page
 * indicator through typed final fields instead of repeated id lookups. inflate builds the tree and
 * hands it to bind, which finds both children and throws if either is absent. getRoot then gives
 * the top ConstraintLayout to whatever hosts the item.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.ixsalio.libs.view.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;

/**
 * {@link ViewBinding} for {@code item_banner_type01.xml}.
 */
public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoopingViewPager loopingViewPager;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  private BannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoopingViewPager loopingViewPager, @NonNull PageIndicatorView pageIndicatorView) {
    this.rootView = rootView;
    this.loopingViewPager = loopingViewPager;
    this.pageIndicatorView = pageIndicatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new layout root rather than
    // the parent. The parent only supplies layout parameters, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.item_banner_type01, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one throws with its resource name.
    int id;
    // A failed lookup breaks out with id still holding the id being sought, so the message names
    // the first missing child in lookup order. For example, a layout lacking only
    // pageIndicatorView ends with id equal to R.id.pageIndicatorView.
    missingId: {
      id = R.id.loopingViewPager;
      LoopingViewPager loopingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loopingViewPager == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      // The root is cast without a check, so a view that is not a ConstraintLayout throws
      // ClassCastException even after both lookups succeed.
      return new BannerItemBinding((ConstraintLayout) rootView, loopingViewPager,
          pageIndicatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
