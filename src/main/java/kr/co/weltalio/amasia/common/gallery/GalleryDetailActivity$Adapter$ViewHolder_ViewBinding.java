/*
 * Binds the image, selection overlay and order label of one detail-grid cell to its view holder,
 * and releases them on unbind. Each lookup goes by id with a cast. unbind clears the stored target
 * first, so a repeated unbind throws instead of running twice.
 */
package kr.co.weltalio.amasia.common.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class GalleryDetailActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryDetailActivity.Adapter.ViewHolder target;

  @UiThread
  public GalleryDetailActivity$Adapter$ViewHolder_ViewBinding(GalleryDetailActivity.Adapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    // The overlay is bound as a RelativeLayout, so the view at selected_view must be that type or
    // binding fails.
    target.selectedView = Utils.findRequiredViewAsType(source, R.id.selected_view, "field 'selectedView'", RelativeLayout.class);
    target.orderTextView = Utils.findRequiredViewAsType(source, R.id.order_textview, "field 'orderTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GalleryDetailActivity.Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.selectedView = null;
    target.orderTextView = null;
  }
}
