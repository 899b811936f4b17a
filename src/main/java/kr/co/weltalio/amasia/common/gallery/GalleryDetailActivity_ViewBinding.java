/*
 * Binds the detail picker's RecyclerView and sends clicks on the send view to sendResult, then
 * undoes both on unbind. The send view is kept in a field so that unbind can remove its listener.
 */
package kr.co.weltalio.amasia.common.gallery;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class GalleryDetailActivity_ViewBinding implements Unbinder {
  private GalleryDetailActivity target;

  private View sendView;

  @UiThread
  public GalleryDetailActivity_ViewBinding(final GalleryDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    sendView = Utils.findRequiredView(source, R.id.send, "method 'sendResult'");
    // The debouncing listener ignores a rapid second tap, so sendResult, which finishes the
    // activity, does not run twice for one double tap.
    sendView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendResult();
      }
    });
  }

  @Override
  public void unbind() {
    GalleryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    sendView.setOnClickListener(null);
    sendView = null;
  }
}
