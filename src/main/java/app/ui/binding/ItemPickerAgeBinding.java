/*
 * Binds a single picker row: a LinearLayout root containing one TextView, which bind finds by id
 * right after inflation. With only one child, bind checks it directly without the labeled-block
 * pattern, and throws with its resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ItemPickerAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pickerItem;

  private ItemPickerAgeBinding(@NonNull LinearLayout rootView, @NonNull TextView pickerItem) {
    this.rootView = rootView;
    this.pickerItem = pickerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picker_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerAgeBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so the
    // TextView must sit inside the LinearLayout.
    TextView pickerItem = ViewBindings.findChildViewById(rootView, R.id.pickerItem);
    if (pickerItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.pickerItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout.
    return new ItemPickerAgeBinding((LinearLayout) rootView, pickerItem);
  }
}
