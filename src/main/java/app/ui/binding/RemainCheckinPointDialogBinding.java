/*
 * Binds the dialog_remain_checkin_point layout, a ConstraintLayout holding a title, description,
 * icon, button area and two text-view buttons. Callers either inflate it or bind an existing root,
 * and the one-argument overload gives a detached tree. Every path ends in bind, which checks six
 * ids in order and throws naming the first one not found.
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

public final class RemainCheckinPointDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonArea;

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

  private RemainCheckinPointDialogBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Passes a null parent and false, so the root gets no parent layout params and is never
   * attached. This pairing never reaches the addView call that needs a parent.
   */
  @NonNull
  public static RemainCheckinPointDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemainCheckinPointDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, so root is the dialog's own ConstraintLayout even
    // when attaching. Attaching then happens through addView on a non-null parent.
    View root = inflater.inflate(R.layout.dialog_remain_checkin_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemainCheckinPointDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // buttonArea is itself a ConstraintLayout inside the root. The ok and cancel views are still
      // looked up from the root, so they are found wherever they sit beneath it.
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

      // Returned only after all six lookups succeed. A failed lookup's break jumps past this line
      // to the throw.
      return new RemainCheckinPointDialogBinding((ConstraintLayout) rootView, buttonArea, cancelBtn,
          descriptionTextView, iconImageView, okBtn, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
