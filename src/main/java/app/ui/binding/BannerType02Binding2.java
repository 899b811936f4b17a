/*
 * Binds the include_banner_type02 layout, whose ConstraintLayout root must contain one ImageView
 * with ID bannerImageView; inflate builds the tree and passes its root to bind, which returns the
 * binding or throws naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class BannerType02Binding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  private BannerType02Binding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImageView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists here, so callers always state a parent and whether to
   * attach; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static BannerType02Binding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_banner_type02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerType02Binding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView bannerImageView = (ImageView) ViewBindings.findChildViewById(rootView,
          R.id.bannerImageView);
      if (bannerImageView == null) {
        // With a single lookup, id is set only on the failure path, just before the break, which
        // is enough for the throw below to read it.
        id = R.id.bannerImageView;
        break missingId;
      }
      return new BannerType02Binding2((ConstraintLayout) rootView, bannerImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
