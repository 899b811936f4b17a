/*
 * Binds SwitchButton's 'on' field to its view and routes clicks on the layout view, through a
 * DebouncingOnClickListener, to SwitchButton.onClick. unbind clears the field and removes that
 * listener.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class SwitchButton_ViewBinding implements Unbinder {
  private SwitchButton target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View viewLayout;

  @UiThread
  public SwitchButton_ViewBinding(final SwitchButton target, View source) {
    this.target = target;

    View view;
    target.on = Utils.findRequiredViewAsType(source, R.id.on, "field 'on'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout, "method 'onClick'");
    viewLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SwitchButton target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.on = null;

    viewLayout.setOnClickListener(null);
    viewLayout = null;
  }
}
