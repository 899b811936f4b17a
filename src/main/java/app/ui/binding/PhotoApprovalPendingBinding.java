/*
 * Binds the pending photo approval view, which holds a badge label, a delete icon, a corner radius
 * image and a plus icon. inflate builds the tree without attaching it and then attaches it only on
 * request. bind then resolves the four children in order, and an instance exists only if all four
 * were found.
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
import com.weltalio.ui.custom.CornerRadiusImageView;

public final class PhotoApprovalPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView deleteBtn;

  /**
   * CornerRadiusImageView comes from a separate package. The layout must declare exactly that
   * class or a subclass of it for this id.
   */
  @NonNull
  public final CornerRadiusImageView imageView;

  @NonNull
  public final ImageView plusIcon;

  private PhotoApprovalPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeText, @NonNull ImageView deleteBtn,
      @NonNull CornerRadiusImageView imageView, @NonNull ImageView plusIcon) {
    this.rootView = rootView;
    this.badgeText = badgeText;
    this.deleteBtn = deleteBtn;
    this.imageView = imageView;
    this.plusIcon = plusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoApprovalPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without an attach, the returned root stays detached and the caller is responsible for adding
    // it to a parent.
    View root = inflater.inflate(R.layout.include_photo_approval_pending_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoApprovalPendingBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this block either by returning a finished binding or by a break. In either
    // case id identifies the last view searched.
    missingId: {
      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The lookup's type is inferred from the assignment. A plain ImageView under this id makes
      // this line throw ClassCastException rather than yield null.
      CornerRadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or the cast fails.
      return new PhotoApprovalPendingBinding((ConstraintLayout) rootView, badgeText, deleteBtn,
          imageView, plusIcon);
    }
    // Only the first missing id is reported. For example, if deleteBtn and plusIcon are both
    // absent, the message names deleteBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
