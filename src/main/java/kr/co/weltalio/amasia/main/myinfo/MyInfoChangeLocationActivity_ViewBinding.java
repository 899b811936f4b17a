/*
 * Binds the two spinners and the overseas checkbox by id and wires the confirm button to
 * clickedOkBtn. unbind clears those fields and detaches the button listener. The button view is
 * kept in okBtnView so unbind can reach it. A second unbind throws IllegalStateException because
 * target is already null.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class MyInfoChangeLocationActivity_ViewBinding implements Unbinder {
  private MyInfoChangeLocationActivity target;

  private View okBtnView;

  @UiThread
  public MyInfoChangeLocationActivity_ViewBinding(final MyInfoChangeLocationActivity target,
      View source) {
    this.target = target;

    View view;
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'citySpinner'", Spinner.class);
    target.provinceSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_province, "field 'provinceSpinner'", Spinner.class);
    target.overseaCheckbox = Utils.findRequiredViewAsType(source, R.id.oversea_checkbox, "field 'overseaCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.myinfo_change_location_ok_btn, "method 'clickedOkBtn'");
    okBtnView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives right after the first, so a
    // quick double tap does not send updateUserInfo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedOkBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoChangeLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.citySpinner = null;
    target.provinceSpinner = null;
    target.overseaCheckbox = null;

    // Removing the listener drops the anonymous class's reference to target.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
