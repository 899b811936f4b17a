/*
 * View binding for ExchangeApplicationActivity. The constructor looks up each required view by ID
 * and assigns it to the matching activity field, then wires three buttons to clickedBtn through
 * debouncing listeners. The activity's bound fields are null until this constructor runs. unbind
 * reverses both steps: it nulls the fields and removes the listeners. It may be called only once
 * per binding.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class ExchangeApplicationActivity_ViewBinding implements Unbinder {
  private ExchangeApplicationActivity target;

  private View viewExchangePinEditXBtn;

  private View viewExchangeOkBtn;

  private View viewCommissionInfoBtn;

  @UiThread
  public ExchangeApplicationActivity_ViewBinding(final ExchangeApplicationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.exchangePinEdit = Utils.findRequiredViewAsType(source, R.id.exchange_pin_edit, "field 'exchangePinEdit'", EditText.class);
    target.allPin = Utils.findRequiredViewAsType(source, R.id.exchange_all_pin, "field 'allPin'", TextView.class);
    target.exchangePin = Utils.findRequiredViewAsType(source, R.id.exchange_pin, "field 'exchangePin'", TextView.class);
    target.quickExchangeCheck = Utils.findRequiredViewAsType(source, R.id.exchange_check_box_quick, "field 'quickExchangeCheck'", CheckBox.class);
    target.exchangInfo = Utils.findRequiredViewAsType(source, R.id.exchange_application_info, "field 'exchangInfo'", TextView.class);
    target.exchangegGlobalInfo = Utils.findRequiredViewAsType(source, R.id.exchange_application_global_info, "field 'exchangegGlobalInfo'", TextView.class);
    target.bankNameTextView = Utils.findRequiredViewAsType(source, R.id.exchange_bank_name, "field 'bankNameTextView'", TextView.class);
    target.accountNameTextView = Utils.findRequiredViewAsType(source, R.id.exchange_accuont_name, "field 'accountNameTextView'", TextView.class);
    target.accountNumberTextView = Utils.findRequiredViewAsType(source, R.id.exchange_account_number, "field 'accountNumberTextView'", TextView.class);
    target.globalView = Utils.findRequiredView(source, R.id.global_info, "field 'globalView'");
    target.koreanView = Utils.findRequiredView(source, R.id.korean_info, "field 'koreanView'");
    target.minimumPinHintTextView = Utils.findRequiredViewAsType(source, R.id.minimum_pin_hint, "field 'minimumPinHintTextView'", TextView.class);
    target.explainArea = Utils.findRequiredViewAsType(source, R.id.explainArea, "field 'explainArea'", LinearLayout.class);
    // Each wired view is kept in a field so that unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.exchange_pin_edit_x_Btn, "method 'clickedBtn'");
    viewExchangePinEditXBtn = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap on a button calls clickedBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_ok_btn, "method 'clickedBtn'");
    viewExchangeOkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commission_info_btn, "method 'clickedBtn'");
    viewCommissionInfoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedBtn(p0);
      }
    });
  }

  /**
   * Nulls target first, so a second unbind hits the check and throws. It then clears every bound
   * field so the activity no longer holds its views. Finally it removes the click listeners, whose
   * anonymous classes hold a reference to the activity.
   */
  @Override
  public void unbind() {
    ExchangeApplicationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangePinEdit = null;
    target.allPin = null;
    target.exchangePin = null;
    target.quickExchangeCheck = null;
    target.exchangInfo = null;
    target.exchangegGlobalInfo = null;
    target.bankNameTextView = null;
    target.accountNameTextView = null;
    target.accountNumberTextView = null;
    target.globalView = null;
    target.koreanView = null;
    target.minimumPinHintTextView = null;
    target.explainArea = null;

    viewExchangePinEditXBtn.setOnClickListener(null);
    viewExchangePinEditXBtn = null;
    viewExchangeOkBtn.setOnClickListener(null);
    viewExchangeOkBtn = null;
    viewCommissionInfoBtn.setOnClickListener(null);
    viewCommissionInfoBtn = null;
  }
}
