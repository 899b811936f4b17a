/*
 * Binds PushMessageViewActivity's list field to the required listview id. unbind nulls that field
 * and drops the target, so a second call to unbind returns without effect.
 */
package kr.co.weltalio.amasia.main.myinfo.setting;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class PushMessageViewActivity_ViewBinding implements Unbinder {
  private PushMessageViewActivity target;

  @UiThread
  public PushMessageViewActivity_ViewBinding(PushMessageViewActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    PushMessageViewActivity target = this.target;
    if (target == null) return;
    this.target = null;

    target.listView = null;
  }
}
