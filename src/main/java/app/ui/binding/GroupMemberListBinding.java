/*
 * Holds the views of the activity_multi_message_member_list layout: three RecyclerViews, a header,
 * text views, and a submit area made of a LinearLayout plus its own text view. inflate creates the
 * tree and passes the root to bind. bind resolves ten children by id in a fixed order and only
 * then calls the private constructor, so a binding never exists with a view absent. An absent id
 * stops bind with a NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class GroupMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView freeTextView;

  @NonNull
  public final LinearLayout groupLayout;

  /**
   * Bound from id groupRecyclerview, whose lower-case v differs from this field's name.
   */
  @NonNull
  public final RecyclerView groupRecyclerView;

  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatTextView noticeTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A LinearLayout, not a button widget; its label is the separate submitTextView field.
   */
  @NonNull
  public final LinearLayout submitButton;

  @NonNull
  public final AppCompatTextView submitTextView;

  /**
   * Bound from id tab_recyclerview, the third RecyclerView alongside recyclerView and
   * groupRecyclerView.
   */
  @NonNull
  public final RecyclerView tabRecyclerview;

  /**
   * Private and invoked only from bind, after all ten lookups have returned views.
   */
  private GroupMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView freeTextView, @NonNull LinearLayout groupLayout,
      @NonNull RecyclerView groupRecyclerView, @NonNull LovetingWhiteHeader header,
      @NonNull LinearLayout layout, @NonNull AppCompatTextView noticeTextView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout submitButton,
      @NonNull AppCompatTextView submitTextView, @NonNull RecyclerView tabRecyclerview) {
    this.rootView = rootView;
    this.freeTextView = freeTextView;
    this.groupLayout = groupLayout;
    this.groupRecyclerView = groupRecyclerView;
    this.header = header;
    this.layout = layout;
    this.noticeTextView = noticeTextView;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.submitTextView = submitTextView;
    this.tabRecyclerview = tabRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a true attachToParent is honoured by addView below and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multi_message_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMemberListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first null. If both header and tab_recyclerview are absent, only header
    // is named, because it is checked earlier.
    missingId: {
      id = R.id.freeTextView;
      AppCompatTextView freeTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeTextView == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.groupRecyclerview;
      RecyclerView groupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The id is literally layout, a LinearLayout separate from groupLayout.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.noticeTextView;
      AppCompatTextView noticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      LinearLayout submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submitTextView;
      AppCompatTextView submitTextView = ViewBindings.findChildViewById(rootView, id);
      if (submitTextView == null) {
        break missingId;
      }

      id = R.id.tab_recyclerview;
      RecyclerView tabRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tabRecyclerview == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a root of another type throws ClassCastException here.
      return new GroupMemberListBinding((ConstraintLayout) rootView, freeTextView, groupLayout,
          groupRecyclerView, header, layout, noticeTextView, recyclerView, submitButton,
          submitTextView, tabRecyclerview);
    }
    // Runs only after a break, turning the failed id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
