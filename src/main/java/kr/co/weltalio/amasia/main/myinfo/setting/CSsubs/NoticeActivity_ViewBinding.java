/*
 * Connects NoticeActivity's radio group and expandable list fields to views looked up by id under
 * a root view. The constructor fails if either view is missing or of another type. unbind nulls
 * both fields and may run only once.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    target.topicBtnGroup = Utils.findRequiredViewAsType(source, R.id.notice_topic_radio_group, "field 'topicBtnGroup'", RadioGroup.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.notice_expandable_ListView, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicBtnGroup = null;
    target.expandableListView = null;
  }
}
