/*
 * Connects the activity's grid field and send button: the constructor looks up the required
 * RecyclerView and the send view by id, and a tap on send calls sendResult. unbind reverses this
 * by clearing the field and removing the click listener.
 */
package kr.co.weltalio.amasia.common.gallery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class GalleryDetailSingleChoiceActivity_ViewBinding implements Unbinder {
  private GalleryDetailSingleChoiceActivity target;

  private View sendView;

  @UiThread
  public GalleryDetailSingleChoiceActivity_ViewBinding(final GalleryDetailSingleChoiceActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.send, "method 'sendResult'");
    sendView = view;
    // DebouncingOnClickListener ignores repeat clicks fired in quick succession, so a fast double
    // tap does not call sendResult twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sendResult();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryDetailSingleChoiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // sendView is kept only so this listener can be detached here.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
