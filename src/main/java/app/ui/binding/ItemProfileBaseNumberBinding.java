/*
 * Wraps the item_profile_base_number layout, a LinearLayout root with two text views, a
 * RecyclerView and a topArea child that is itself bound through ProfileInnerType01Binding. bind
 * resolves the flat children directly, then finds topArea as a plain View and delegates its
 * contents to ProfileInnerType01Binding.bind. As a result, the binding carries a nested binding
 * rather than a view in that slot. inflate produces the view tree and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ItemProfileBaseNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView moreTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * topArea holds a nested binding object, not the view found under the topArea id.
   */
  @NonNull
  public final ProfileInnerType01Binding topArea;

  private ItemProfileBaseNumberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView moreTextView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleTextView, @NonNull ProfileInnerType01Binding topArea) {
    this.rootView = rootView;
    this.moreTextView = moreTextView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.topArea = topArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBaseNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root; parent only informs its layout
    // params.
    View root = inflater.inflate(R.layout.item_profile_base_number, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBaseNumberBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.moreTextView;
      AppCompatTextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topArea;
      // topArea is fetched as a plain View because its typed children come from the nested binding
      // below.
      View topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here, so it reaches the caller
      // directly instead of becoming a message about topArea.
      ProfileInnerType01Binding binding_topArea = ProfileInnerType01Binding.bind(topArea);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemProfileBaseNumberBinding((LinearLayout) rootView, moreTextView, recyclerView,
          titleTextView, binding_topArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
