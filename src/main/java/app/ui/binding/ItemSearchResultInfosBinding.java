/*
 * Binds the item_search_result_infos layout, a LinearLayout root with one Material ChipGroup under
 * ID chipGroup; inflate builds the tree and bind returns the binding, or throws with that ID's
 * resource name if the group is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.honey.yeobo.R;

public final class ItemSearchResultInfosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  private ItemSearchResultInfosBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroup) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists; parent must be non-null when attachToParent is true, since the root
   * is then added to it with addView.
   */
  @NonNull
  public static ItemSearchResultInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_result_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultInfosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.chipGroup);
      if (chipGroup == null) {
        // id is needed only for the error message, so it is set just on this failure path before
        // the break.
        id = R.id.chipGroup;
        break missingId;
      }
      return new ItemSearchResultInfosBinding((LinearLayout) rootView, chipGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
