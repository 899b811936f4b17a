/*
 * Connects BasicDialog to its inflated layout. The constructor looks up each view by id, stores it
 * in the dialog's package-level fields and gives the left button a click handler that calls
 * clickedLeftBtn; unbind reverses all of this. The one-argument constructor searches from the
 * dialog window's decor view, so the layout must already be set. A missing id makes construction
 * fail with the quoted field name in the message.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class BasicDialog_ViewBinding implements Unbinder {
  private BasicDialog target;

  private View leftBtnView;

  @UiThread
  public BasicDialog_ViewBinding(BasicDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicDialog_ViewBinding(final BasicDialog target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.basic_dialog_title_text, "field 'titleTextView'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.basic_dialog_info_text, "field 'infoTextView'", TextView.class);
    target.infoTextview2 = Utils.findRequiredViewAsType(source, R.id.basic_dialog_info2_text, "field 'infoTextview2'", TextView.class);
    // The left button is both stored and given a click handler, so its view is also kept in
    // leftBtnView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.basic_dialog_left_btn, "field 'leftBtn' and method 'clickedLeftBtn'");
    target.leftBtn = Utils.castView(view, R.id.basic_dialog_left_btn, "field 'leftBtn'", Button.class);
    leftBtnView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its posted re-enable
    // runs on the main thread, so rapid taps reach clickedLeftBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedLeftBtn();
      }
    });
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.basic_dialog_right_btn, "field 'rightBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicDialog target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.infoTextView = null;
    target.infoTextview2 = null;
    target.leftBtn = null;
    target.rightBtn = null;

    // Detaching the listener stops the button from keeping a reference to the dialog after unbind.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
