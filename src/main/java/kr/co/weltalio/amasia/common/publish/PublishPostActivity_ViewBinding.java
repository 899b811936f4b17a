/*
 * Binds PublishPostActivity's views and button clicks. The constructor finds the refresh layout,
 * list and header by id and writes them into the activity's fields, then attaches debounced click
 * listeners that call sendStarBtnCB and chatBtnCB. unbind undoes all of this and may run only
 * once.
 */
package kr.co.weltalio.amasia.common.publish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.weltalio.ui.common.LovetingWhiteHeader;

public class PublishPostActivity_ViewBinding implements Unbinder {
  private PublishPostActivity target;

  /**
   * Kept so unbind can detach the click listeners.
   */
  private View starButton;

  private View chatButton;

  @UiThread
  public PublishPostActivity_ViewBinding(final PublishPostActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, naming the field
    // in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipy, "field 'refreshLayout'", SwipyRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LovetingWhiteHeader.class);
    view = Utils.findRequiredView(source, R.id.star_btn, "method 'sendStarBtnCB'");
    starButton = view;
    // DebouncingOnClickListener collapses rapid repeat taps so a quick double tap does not call
    // sendStarBtnCB twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendStarBtnCB();
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_btn, "method 'chatBtnCB'");
    chatButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatBtnCB();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPostActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.header = null;

    starButton.setOnClickListener(null);
    starButton = null;
    chatButton.setOnClickListener(null);
    chatButton = null;
  }
}
