/*
 * Binds the views of the activity_usage_restriction layout under a RelativeLayout root: a view
 * named line, six numbered info text views and two buttons. Both inflate overloads build the tree
 * and pass its root to bind. bind checks the nine ids in a fixed order and constructs the holder
 * only when all are found; a missing one raises a NullPointerException carrying that id's resource
 * name. The fields are final and set once, so the holder mirrors a single inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.util.IconButton;

public final class UsageRestrictionBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final View line;

  public final TextView usageRestrictionInfo1;

  public final TextView usageRestrictionInfo2;

  public final TextView usageRestrictionInfo3;

  public final TextView usageRestrictionInfo4;

  public final TextView usageRestrictionInfo5;

  public final TextView usageRestrictionInfo6;

  /**
   * usageRestrictionQBtn is a platform Button, while the shut-down control is an IconButton from a
   * separate utility package. The two are looked up the same way.
   */
  public final Button usageRestrictionQBtn;

  public final IconButton usageRestrictionShutDownBtn;

  private UsageRestrictionBinding(RelativeLayout rootView, View line,
      TextView usageRestrictionInfo1, TextView usageRestrictionInfo2,
      TextView usageRestrictionInfo3, TextView usageRestrictionInfo4,
      TextView usageRestrictionInfo5, TextView usageRestrictionInfo6,
      Button usageRestrictionQBtn, IconButton usageRestrictionShutDownBtn) {
    this.rootView = rootView;
    this.line = line;
    this.usageRestrictionInfo1 = usageRestrictionInfo1;
    this.usageRestrictionInfo2 = usageRestrictionInfo2;
    this.usageRestrictionInfo3 = usageRestrictionInfo3;
    this.usageRestrictionInfo4 = usageRestrictionInfo4;
    this.usageRestrictionInfo5 = usageRestrictionInfo5;
    this.usageRestrictionInfo6 = usageRestrictionInfo6;
    this.usageRestrictionQBtn = usageRestrictionQBtn;
    this.usageRestrictionShutDownBtn = usageRestrictionShutDownBtn;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached and gets no layout params from a
   * container.
   */
  public static UsageRestrictionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UsageRestrictionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the RelativeLayout root. parent.addView
    // runs afterwards only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_usage_restriction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UsageRestrictionBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The six info lookups run from 1 through 6. If info3 and info5 were both missing, only
      // info3's name would appear, because the block is left at the first null.
      id = R.id.usage_restriction_info1;
      TextView usageRestrictionInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (usageRestrictionInfo1 == null) {
        break missingId;
      }

      id = R.id.usage_restriction_info2;
      TextView usageRestrictionInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (usageRestrictionInfo2 == null) {
        break missingId;
      }

      id = R.id.usage_restriction_info3;
      TextView usageRestrictionInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (usageRestrictionInfo3 == null) {
        break missingId;
      }

      id = R.id.usage_restriction_info4;
      TextView usageRestrictionInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (usageRestrictionInfo4 == null) {
        break missingId;
      }

      id = R.id.usage_restriction_info5;
      TextView usageRestrictionInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (usageRestrictionInfo5 == null) {
        break missingId;
      }

      id = R.id.usage_restriction_info6;
      TextView usageRestrictionInfo6 = ViewBindings.findChildViewById(rootView, id);
      if (usageRestrictionInfo6 == null) {
        break missingId;
      }

      id = R.id.usage_restriction_q_btn;
      Button usageRestrictionQBtn = ViewBindings.findChildViewById(rootView, id);
      if (usageRestrictionQBtn == null) {
        break missingId;
      }

      // The lookup is generic, so if the view under this id is some other class, the assignment to
      // IconButton fails with ClassCastException rather than giving null.
      id = R.id.usage_restriction_shut_down_btn;
      IconButton usageRestrictionShutDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (usageRestrictionShutDownBtn == null) {
        break missingId;
      }

      // Reached only when all nine views are non-null. The root must be a RelativeLayout for the
      // cast to succeed.
      return new UsageRestrictionBinding((RelativeLayout) rootView, line, usageRestrictionInfo1,
          usageRestrictionInfo2, usageRestrictionInfo3, usageRestrictionInfo4,
          usageRestrictionInfo5, usageRestrictionInfo6, usageRestrictionQBtn,
          usageRestrictionShutDownBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
