/*
 * Wraps the item_profile_base_horizontal layout, a LinearLayout root holding a ConstraintLayout
 * titleArea, the text views titleTextView and moreTextView, the image view moreIconImageView, and
 * a RecyclerView. inflate turns the layout into views and hands the root to bind. bind resolves
 * the five children once and only then builds the binding, so callers never receive a binding with
 * a missing view. The root stays private and is reached through getRoot, while the children are
 * public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ItemProfileBaseHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moreIconImageView;

  @NonNull
  public final AppCompatTextView moreTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout titleArea;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ItemProfileBaseHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView moreIconImageView, @NonNull AppCompatTextView moreTextView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout titleArea,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.moreIconImageView = moreIconImageView;
    this.moreTextView = moreTextView;
    this.recyclerView = recyclerView;
    this.titleArea = titleArea;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBaseHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; attachToRoot false keeps the returned view
    // equal to the layout root.
    View root = inflater.inflate(R.layout.item_profile_base_horizontal, parent, false);
    if (attachToParent) {
      // addView is called on parent, so attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBaseHorizontalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // moreIconImageView is looked up first. Because the chain stops at the first null, a missing
      // titleArea is reported only if the three views before it were found.
      id = R.id.moreIconImageView;
      ImageView moreIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreIconImageView == null) {
        break missingId;
      }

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

      id = R.id.titleArea;
      ConstraintLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a ConstraintLayout or any other root throws
      // ClassCastException.
      return new ItemProfileBaseHorizontalBinding((LinearLayout) rootView, moreIconImageView,
          moreTextView, recyclerView, titleArea, titleTextView);
    }
    // id here is whichever of the five ids was assigned last before the break, so its resource
    // name identifies the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
