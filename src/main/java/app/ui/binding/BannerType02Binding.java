/*
 * Gives typed access to the two children of the banner item layout: a looping pager and a page
 * label. inflate builds the layout and passes its root to bind. bind looks up each child by id in
 * a fixed order and returns a binding that holds both, or throws an exception naming the first id
 * it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.ixsalio.libs.view.loopingviewpager.LoopingViewPager;

public final class BannerType02Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoopingViewPager loopingViewPager;

  @NonNull
  public final AppCompatTextView pageTextView;

  private BannerType02Binding(@NonNull ConstraintLayout rootView,
      @NonNull LoopingViewPager loopingViewPager, @NonNull AppCompatTextView pageTextView) {
    this.rootView = rootView;
    this.loopingViewPager = loopingViewPager;
    this.pageTextView = pageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerType02Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching it. The parent can then supply
    // layout parameters, and the returned view is still the layout's own root, which bind needs.
    // Attaching, when asked for, happens on the next line, so a non-null parent is required in
    // that case.
    View root = inflater.inflate(R.layout.item_banner_type02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerType02Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.loopingViewPager;
      LoopingViewPager loopingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loopingViewPager == null) {
        break missingId;
      }

      id = R.id.pageTextView;
      AppCompatTextView pageTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTextView == null) {
        break missingId;
      }

      return new BannerType02Binding((ConstraintLayout) rootView, loopingViewPager, pageTextView);
    }
    // Example: if the pager is found but the label is not, id still holds R.id.pageTextView here,
    // so getResourceName puts that id's name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
