/*
 * Binds R.layout.dialog_remain_welcome_gift, a ConstraintLayout tree with six required child
 * views, into typed final fields. inflate creates the tree and hands its root to bind. bind looks
 * up the six ids in the order the fields are declared and throws a NullPointerException naming the
 * first one not found. On success, bind passes the views and the root, cast to ConstraintLayout,
 * to the private constructor.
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

public final class DialogRemainWelcomeGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonArea;

  /**
   * cancelBtn and okBtn are typed TextView, so the ids cancel_btn and ok_btn may hold a TextView
   * or any subclass such as Button. Other view types fail with ClassCastException in bind.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView titleTextView;

  private DialogRemainWelcomeGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonArea, @NonNull TextView cancelBtn,
      @NonNull TextView descriptionTextView, @NonNull ImageView iconImageView,
      @NonNull TextView okBtn, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonArea = buttonArea;
    this.cancelBtn = cancelBtn;
    this.descriptionTextView = descriptionTextView;
    this.iconImageView = iconImageView;
    this.okBtn = okBtn;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemainWelcomeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no layout params from a container, and the caller must
    // place getRoot in one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemainWelcomeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the dialog's own root is returned for bind. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_remain_welcome_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemainWelcomeGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonArea;
      ConstraintLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout.
      return new DialogRemainWelcomeGiftBinding((ConstraintLayout) rootView, buttonArea, cancelBtn,
          descriptionTextView, iconImageView, okBtn, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
