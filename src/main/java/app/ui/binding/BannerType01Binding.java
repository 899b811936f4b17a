/*
 * Holds typed references to the views of the include_banner_type01 layout, so callers reach its
 * text and icon views without repeated lookups. inflate creates the layout and hands its root to
 * bind. bind resolves each child by id and either builds the holder or throws, naming the first
 * view that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class BannerType01Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView descriptionTextView;

  public final ImageView iconImageView;

  private BannerType01Binding(ConstraintLayout rootView,
      AppCompatTextView descriptionTextView, ImageView iconImageView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.iconImageView = iconImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BannerType01Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false puts
    // off attaching. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.include_banner_type01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BannerType01Binding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type fails with
      // ClassCastException.
      return new BannerType01Binding((ConstraintLayout) rootView, descriptionTextView,
          iconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
