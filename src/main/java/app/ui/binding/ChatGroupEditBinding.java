/*
 * Holds typed references to the five views of the item_chat_group_edit layout so callers can reach
 * them without doing their own lookups. Callers either go through inflate, which builds the layout
 * and hands its root to bind, or call bind directly on a root inflated elsewhere. bind looks each
 * view up by id and either returns a fully filled instance or throws naming the first missing id.
 * Every public field is therefore set once and is never null afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

/**
 * Instances can come only from bind, because the constructor is private.
 */
public final class ChatGroupEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dragImageView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final ImageView minusImageView;

  @NonNull
  public final LinearLayout newLayout;

  private ChatGroupEditBinding(@NonNull FrameLayout rootView, @NonNull ImageView dragImageView,
      @NonNull LinearLayout editLayout, @NonNull EditText inputEditText,
      @NonNull ImageView minusImageView, @NonNull LinearLayout newLayout) {
    this.rootView = rootView;
    this.dragImageView = dragImageView;
    this.editLayout = editLayout;
    this.inputEditText = inputEditText;
    this.minusImageView = minusImageView;
    this.newLayout = newLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout params from it, but attaching is left to
    // the next step. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_chat_group_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupEditBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block; the id of the missing view is then reported.
    int id;
    // Lookups run in field order. If both dragImageView and newLayout are missing, id still holds
    // R.id.dragImageView when the break fires, and only that name is reported.
    missingId: {
      id = R.id.dragImageView;
      ImageView dragImageView = ViewBindings.findChildViewById(rootView, id);
      if (dragImageView == null) {
        break missingId;
      }

      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.inputEditText;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.minusImageView;
      ImageView minusImageView = ViewBindings.findChildViewById(rootView, id);
      if (minusImageView == null) {
        break missingId;
      }

      id = R.id.newLayout;
      LinearLayout newLayout = ViewBindings.findChildViewById(rootView, id);
      if (newLayout == null) {
        break missingId;
      }

      // This cast requires the layout root to be a FrameLayout.
      return new ChatGroupEditBinding((FrameLayout) rootView, dragImageView, editLayout,
          inputEditText, minusImageView, newLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
