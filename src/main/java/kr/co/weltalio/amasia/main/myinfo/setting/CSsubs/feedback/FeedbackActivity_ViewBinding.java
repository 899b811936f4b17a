/*
 * Connects FeedbackActivity's list and header fields to views found by id under a root view. It
 * also routes clicks on the new button through a debouncing listener, which drops rapid repeat
 * taps, to onClickNewBtn. The button is kept so that unbind can detach that listener. unbind
 * clears the fields and may be called only once.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View newBtnView;

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LovetingWhiteHeader.class);
    view = Utils.findRequiredView(source, R.id.new_btn, "method 'onClickNewBtn'");
    // Kept only so that unbind can remove the click listener later.
    newBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.header = null;

    // Detaching the listener stops the button from calling into the released activity.
    newBtnView.setOnClickListener(null);
    newBtnView = null;
  }
}
