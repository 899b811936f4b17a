/*
 * Connects MyInfoFemaleDialog to its layout. It stores the checkbox and text view, routes clicks
 * on the checkbox area to onClickCheckboxArea and clicks on the left button to buttonClicked, and
 * resolves the content string into infoText. unbind clears the two view fields and detaches both
 * listeners, leaving infoText as it is. The one-argument constructor searches the dialog window's
 * decor view, so the layout must already be set.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class MyInfoFemaleDialog_ViewBinding implements Unbinder {
  private MyInfoFemaleDialog target;

  /**
   * Neither clickable view is stored on the dialog, so they are kept here only for unbind to
   * detach their listeners.
   */
  private View checkboxAreaView;

  private View leftBtnView;

  @UiThread
  public MyInfoFemaleDialog_ViewBinding(MyInfoFemaleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoFemaleDialog_ViewBinding(final MyInfoFemaleDialog target, View source) {
    this.target = target;

    View view;
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_textview, "field 'infoTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_area, "method 'onClickCheckboxArea'");
    checkboxAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckboxArea();
      }
    });
    // The clicked view is passed on so buttonClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'buttonClicked'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });

    // The string is read from the resources of the source view's context, so it follows that
    // context's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.infoText = res.getString(R.string.myinfo_female_dialog_content);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoFemaleDialog target = this.target;
    // Unbinding twice throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.infoTextView = null;

    // Both listeners are removed so neither clickable view keeps a reference to the dialog.
    checkboxAreaView.setOnClickListener(null);
    checkboxAreaView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
  }
}
