/*
 * Connects the activity's two view fields to the views found by id in the source view, and clears
 * them again on unbind. Lookups go through findRequiredViewAsType, which fails if a view is
 * missing or has the wrong type; a second unbind throws because target is already null.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public class OtherPreferenceActivity_ViewBinding implements Unbinder {
  private OtherPreferenceActivity target;

  @UiThread
  public OtherPreferenceActivity_ViewBinding(OtherPreferenceActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LovetingWhiteHeader.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OtherPreferenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.header = null;
  }
}
