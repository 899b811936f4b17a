/*
 * Holds the views of the activity_find_verify layout: a header, two tab text views inside a tab
 * area, and a container for content. The one-argument inflate creates a detached root, while the
 * three-argument form can attach it to a parent. Both end in bind, which finds the five ids in
 * order and throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class FindVerifyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView findIdTab;

  public final AppCompatTextView findPwTab;

  public final LinearLayoutCompat fragmentContainer;

  public final LovetingWhiteHeader header;

  public final LinearLayoutCompat tabArea;

  private FindVerifyBinding(ConstraintLayout rootView,
      AppCompatTextView findIdTab, AppCompatTextView findPwTab,
      LinearLayoutCompat fragmentContainer, LovetingWhiteHeader header,
      LinearLayoutCompat tabArea) {
    this.rootView = rootView;
    this.findIdTab = findIdTab;
    this.findPwTab = findPwTab;
    this.fragmentContainer = fragmentContainer;
    this.header = header;
    this.tabArea = tabArea;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attaching, the root is created with no layout params from a
   * container.
   */
  public static FindVerifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FindVerifyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated layout root here because attachToRoot is false. Had it been true,
    // the inflater would return parent instead, and the lookups and the cast would run on the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_find_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FindVerifyBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.findIdTab;
      AppCompatTextView findIdTab = ViewBindings.findChildViewById(rootView, id);
      if (findIdTab == null) {
        break missingId;
      }

      id = R.id.findPwTab;
      AppCompatTextView findPwTab = ViewBindings.findChildViewById(rootView, id);
      if (findPwTab == null) {
        break missingId;
      }

      // This id is written with an underscore while the field is camelCase. Renaming the id in the
      // layout means updating this reference too.
      id = R.id.fragment_container;
      LinearLayoutCompat fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tabArea;
      LinearLayoutCompat tabArea = ViewBindings.findChildViewById(rootView, id);
      if (tabArea == null) {
        break missingId;
      }

      // All five views were found. The root must be a ConstraintLayout or the cast throws.
      return new FindVerifyBinding((ConstraintLayout) rootView, findIdTab, findPwTab,
          fragmentContainer, header, tabArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
