/*
 * Connects PublisherListFragment to its layout. The constructor finds the recycler view and the
 * follow-list button in the given root view and wires the button to the fragment's hide method.
 * unbind undoes this and can succeed only once per binding.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class PublisherListFragment_ViewBinding implements Unbinder {
  private PublisherListFragment target;

  private View followlistButton;

  @UiThread
  public PublisherListFragment_ViewBinding(final PublisherListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming the field or method when the id is missing from the
    // layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.followlist_btn, "method 'hide'");
    followlistButton = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws; clearing the fields and the click listener stops the binding from
    // holding the fragment and its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target = null;
    followlistButton.setOnClickListener(null);
    followlistButton = null;
  }
}
