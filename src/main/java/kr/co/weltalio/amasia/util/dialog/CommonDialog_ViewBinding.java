/*
 * Connects CommonDialog to its layout. It looks up the three message views and both buttons by id
 * into the dialog's fields, and sends clicks on the cancel button to cancelClicked; unbind clears
 * the fields and that listener. The one-argument constructor searches the dialog window's decor
 * view, and a missing id makes construction fail with the quoted field name.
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

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  private View cancelBtnView;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    View view;
    target.info1TextView = Utils.findRequiredViewAsType(source, R.id.info1, "field 'info1TextView'", TextView.class);
    target.info2TextView = Utils.findRequiredViewAsType(source, R.id.info2, "field 'info2TextView'", TextView.class);
    target.info3TextView = Utils.findRequiredViewAsType(source, R.id.info3, "field 'info3TextView'", TextView.class);
    // okBtn gets no click handler here; CommonDialog attaches its own in onCreate after binding.
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'okBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'cancelClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread re-enables
    // clicks, so cancelClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info1TextView = null;
    target.info2TextView = null;
    target.info3TextView = null;
    target.okBtn = null;
    target.cancelBtn = null;

    // Removing the listener releases the reference to the dialog held by the anonymous handler.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
