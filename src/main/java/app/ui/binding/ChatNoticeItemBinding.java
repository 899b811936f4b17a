/*
 * Binds the item_chat_notice layout, giving typed access to its icon, title, notice text and
 * toggle image under a ConstraintLayout root. Only the three-argument inflate is offered, so
 * callers always state a parent and whether to attach. inflate hands the new root to bind, which
 * resolves the four children or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ChatNoticeItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iconImageView;

  public final TextView noticeTextView;

  public final TextView titleTextView;

  public final ImageView toggleButton;

  private ChatNoticeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull TextView noticeTextView,
      @NonNull TextView titleTextView, @NonNull ImageView toggleButton) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.noticeTextView = noticeTextView;
    this.titleTextView = titleTextView;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent, while the check below decides whether to attach.
    View root = inflater.inflate(R.layout.item_chat_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatNoticeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup misses and breaks out of
    // this block, id still names that view. If titleTextView is absent, for example, the two
    // earlier finds succeed and id holds R.id.titleTextView.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.noticeTextView;
      TextView noticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ImageView toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      return new ChatNoticeItemBinding((ConstraintLayout) rootView, iconImageView, noticeTextView,
          titleTextView, toggleButton);
    }
    // Turns the numeric ID into its resource name, giving a message such as Missing required view
    // with ID: <package>:id/titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
