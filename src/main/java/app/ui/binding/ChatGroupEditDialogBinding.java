/*
 * Wraps the dialog_chat_group_edit layout so callers reach its cancel label, list and save label
 * as typed fields. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up every required child in a fixed order. It either returns a fully populated instance or
 * throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ChatGroupEditDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView cancelTextView;

  public final RecyclerView recyclerView;

  public final TextView saveTextView;

  private ChatGroupEditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextView, @NonNull RecyclerView recyclerView,
      @NonNull TextView saveTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.recyclerView = recyclerView;
    this.saveTextView = saveTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_group_edit, parent, false);
    // The inflater is always told not to attach, so attaching is done here by hand; a true flag
    // with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupEditDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.saveTextView;
      TextView saveTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveTextView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ChatGroupEditDialogBinding((LinearLayout) rootView, cancelTextView, recyclerView,
          saveTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
