/*
 * Fills FollowingListFragment's ButterKnife fields from a view tree, and clears them again on
 * unbind. The constructor looks up four views by id, checking type where one is given, and reads
 * the empty message string. unbind nulls the view fields and drops the target, so bindings can be
 * cleared only once.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class FollowingListFragment_ViewBinding implements Unbinder {
  private FollowingListFragment target;

  @UiThread
  public FollowingListFragment_ViewBinding(FollowingListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another class; the
    // message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.emptyMessageTextView = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'emptyMessageTextView'", TextView.class);
    target.tabContainer = Utils.findRequiredView(source, R.id.tab_container, "field 'tabContainer'");

    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is read from the view's context resources. unbind does not clear it, since it
    // holds no view.
    target.emptyMessage = res.getString(R.string.following_empty);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.emptyMessageTextView = null;
    target.tabContainer = null;
  }
}
