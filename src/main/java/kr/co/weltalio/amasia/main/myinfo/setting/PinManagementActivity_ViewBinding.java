/*
 * Connects PinManagementActivity's view fields and click handler to views found in a source view.
 * Each view is looked up by id as required, and typed fields are cast to their widget class. The
 * two tab buttons, the exchange layout and the top button each get a debouncing click listener
 * that forwards to OnClickeBtn. unbind reverses this by clearing the activity's fields, removing
 * the listeners and dropping the target.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class PinManagementActivity_ViewBinding implements Unbinder {
  private PinManagementActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewSaveBtn;

  private View viewUseBtn;

  private View viewExchangeLayout;

  private View viewTopBtn;

  /**
   * The binding order does not matter for correctness; each lookup is independent and fails at
   * once if the id is absent from the source view.
   */
  @UiThread
  public PinManagementActivity_ViewBinding(final PinManagementActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.manage_pin_save_btn, "field 'saveBtn' and method 'OnClickeBtn'");
    target.saveBtn = Utils.castView(view, R.id.manage_pin_save_btn, "field 'saveBtn'", Button.class);
    viewSaveBtn = view;
    // Debouncing suppresses rapid repeat clicks before they reach OnClickeBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.OnClickeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_pin_use_btn, "field 'useBtn' and method 'OnClickeBtn'");
    target.useBtn = Utils.castView(view, R.id.manage_pin_use_btn, "field 'useBtn'", Button.class);
    viewUseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.OnClickeBtn(v);
      }
    });
    // The underline views are stored as plain View, so no cast is needed.
    target.saveBtnLine = Utils.findRequiredView(source, R.id.manage_pin_btn_line1, "field 'saveBtnLine'");
    target.useBtnLine = Utils.findRequiredView(source, R.id.manage_pin_btn_line2, "field 'useBtnLine'");
    target.pinCount = Utils.findRequiredViewAsType(source, R.id.manage_pin_text, "field 'pinCount'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.manage_pin_listview, "field 'listView'", ListView.class);
    target.listTextInfo = Utils.findRequiredViewAsType(source, R.id.manage_pin_list_info, "field 'listTextInfo'", TextView.class);
    // The exchange layout and the top button are click targets only and have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.manage_pin_exchange_layout, "method 'OnClickeBtn'");
    viewExchangeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.OnClickeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_pin_top_btn, "method 'OnClickeBtn'");
    viewTopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.OnClickeBtn(v);
      }
    });
  }

  /**
   * After the first call, target is null, so a second call returns without touching anything.
   */
  @Override
  public void unbind() {
    PinManagementActivity target = this.target;
    if (target == null) return;
    this.target = null;

    target.saveBtn = null;
    target.useBtn = null;
    target.saveBtnLine = null;
    target.useBtnLine = null;
    target.pinCount = null;
    target.listView = null;
    target.listTextInfo = null;

    viewSaveBtn.setOnClickListener(null);
    viewSaveBtn = null;
    viewUseBtn.setOnClickListener(null);
    viewUseBtn = null;
    viewExchangeLayout.setOnClickListener(null);
    viewExchangeLayout = null;
    viewTopBtn.setOnClickListener(null);
    viewTopBtn = null;
  }
}
