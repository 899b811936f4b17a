/*
 * Binds the activity_itemstore layout: a header, a looping pager, an owned-pin text, a list and an
 * included ticket area, all under a ConstraintLayout root. inflate builds the tree and delegates
 * to bind, which finds the first four children directly. bind then wraps the ticket area's root
 * through ExplainBinding.bind, so a single call returns both bindings or throws on the first
 * missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.ixsalio.libs.view.loopingviewpager.LoopingViewPager;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class ItemStoreActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LovetingWhiteHeader header;

  /**
   * The view with this ID must be a LoopingViewPager; the generic lookup's result is cast on
   * assignment, so another type throws ClassCastException.
   */
  public final LoopingViewPager loopingViewPager;

  public final AppCompatTextView ownedPinTextView;

  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included ticket area; its children are looked up only beneath that
   * include's root.
   */
  public final ExplainBinding ticketArea;

  private ItemStoreActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LovetingWhiteHeader header, @NonNull LoopingViewPager loopingViewPager,
      @NonNull AppCompatTextView ownedPinTextView, @NonNull RecyclerView recyclerView,
      @NonNull ExplainBinding ticketArea) {
    this.rootView = rootView;
    this.header = header;
    this.loopingViewPager = loopingViewPager;
    this.ownedPinTextView = ownedPinTextView;
    this.recyclerView = recyclerView;
    this.ticketArea = ticketArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next check, while the parent still informs the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_itemstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loopingViewPager;
      LoopingViewPager loopingViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loopingViewPager == null) {
        break missingId;
      }

      id = R.id.ownedPinTextView;
      AppCompatTextView ownedPinTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownedPinTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ticketArea;
      View ticketArea = ViewBindings.findChildViewById(rootView, id);
      if (ticketArea == null) {
        break missingId;
      }
      // Runs only after the four direct lookups have passed; any exception from
      // ExplainBinding.bind propagates from here unchanged, and the constructor call below is then
      // never reached.
      ExplainBinding binding_ticketArea = ExplainBinding.bind(ticketArea);

      return new ItemStoreActivityBinding((ConstraintLayout) rootView, header, loopingViewPager,
          ownedPinTextView, recyclerView, binding_ticketArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
