/*
 * Collects the views of the item_chat_my_emoticon_02 layout into a final holder: two image views,
 * a content container and two text views. inflate builds the tree, attaches it to parent if asked,
 * and passes it to bind. bind resolves the five ids in field order and constructs the holder only
 * when all are present; otherwise it throws with the name of the first missing id. Only a
 * three-argument inflate exists, and parent may be null only when attachToParent is false.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ChatMyEmoticonItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView autoDeleteImageView;

  public final ConstraintLayout contentArea;

  public final AppCompatImageView contentPhotoImageView;

  public final AppCompatTextView timeTextView;

  public final AppCompatTextView unreadCountTextView;

  private ChatMyEmoticonItemBinding(ConstraintLayout rootView,
      AppCompatImageView autoDeleteImageView, ConstraintLayout contentArea,
      AppCompatImageView contentPhotoImageView,
      AppCompatTextView timeTextView,
      AppCompatTextView unreadCountTextView) {
    this.rootView = rootView;
    this.autoDeleteImageView = autoDeleteImageView;
    this.contentArea = contentArea;
    this.contentPhotoImageView = contentPhotoImageView;
    this.timeTextView = timeTextView;
    this.unreadCountTextView = unreadCountTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatMyEmoticonItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params made for that
    // parent, which matters when the view is added to it later. Attaching, if asked, is done on
    // the next lines.
    View root = inflater.inflate(R.layout.item_chat_my_emoticon_02, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatMyEmoticonItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.autoDeleteImageView;
      AppCompatImageView autoDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (autoDeleteImageView == null) {
        break missingId;
      }

      id = R.id.contentArea;
      // contentArea is a ConstraintLayout nested under the root. findChildViewById searches the
      // root's children, so this finds the inner container, not the root itself.
      ConstraintLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.contentPhotoImageView;
      AppCompatImageView contentPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (contentPhotoImageView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.unreadCountTextView;
      AppCompatTextView unreadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException if the layout's top
      // view is another type.
      return new ChatMyEmoticonItemBinding((ConstraintLayout) rootView, autoDeleteImageView,
          contentArea, contentPhotoImageView, timeTextView, unreadCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
