/*
 * Fills the three view fields of a gallery album row's holder from the inflated row view, and
 * clears them again on unbind. The constructor looks up each view by id and casts it. unbind nulls
 * the stored target before the fields, so a second call throws instead of running again.
 */
package kr.co.weltalio.amasia.common.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class GalleryActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private GalleryActivity.Adapter.ViewHolder target;

  @UiThread
  public GalleryActivity$Adapter$ViewHolder_ViewBinding(GalleryActivity.Adapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the row layout lacks this id or the
    // view has another type.
    target.thumbImageView = Utils.findRequiredViewAsType(source, R.id.thumb_imageview, "field 'thumbImageView'", ImageView.class);
    target.albumNameTextView = Utils.findRequiredViewAsType(source, R.id.album_textview, "field 'albumNameTextView'", TextView.class);
    target.countTextView = Utils.findRequiredViewAsType(source, R.id.count_textview, "field 'countTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GalleryActivity.Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbImageView = null;
    target.albumNameTextView = null;
    target.countTextView = null;
  }
}
