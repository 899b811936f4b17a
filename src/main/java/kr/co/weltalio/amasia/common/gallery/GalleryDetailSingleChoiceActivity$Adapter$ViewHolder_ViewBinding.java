/*
 * Wires a gallery grid item's views into its view holder: the constructor looks up four required
 * child views of the item layout by id and stores them in the holder's fields. unbind later clears
 * those fields and the stored holder, so none of them keep referencing the views.
 */
package kr.co.weltalio.amasia.common.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class GalleryDetailSingleChoiceActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryDetailSingleChoiceActivity.Adapter.ViewHolder target;

  @UiThread
  public GalleryDetailSingleChoiceActivity$Adapter$ViewHolder_ViewBinding(GalleryDetailSingleChoiceActivity.Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted text
    // names the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    target.selectedView = Utils.findRequiredViewAsType(source, R.id.selected_view, "field 'selectedView'", RelativeLayout.class);
    target.orderTextView = Utils.findRequiredViewAsType(source, R.id.order_textview, "field 'orderTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_textview, "field 'timeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryDetailSingleChoiceActivity.Adapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.selectedView = null;
    target.orderTextView = null;
    target.timeTextView = null;
  }
}
