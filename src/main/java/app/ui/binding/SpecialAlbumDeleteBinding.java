/*
 * Binds the dialog_specialalbum_delete layout, a ConstraintLayout holding a button row with cancel
 * and ok text views, plus title, question and two warning texts. The one-argument inflate builds
 * it detached, and the three-argument form can attach it to a parent. Both pass the root to bind,
 * which finds the seven views by id in field order and throws for the first one it cannot find.
 * The cancel and ok controls are TextView fields, so click listeners are set on them as on any
 * other view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class SpecialAlbumDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Bound from the layout id cancelBtn, and okButton is bound from okBtn in the same way.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView questionTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView warningText1;

  @NonNull
  public final TextView warningText2;

  /**
   * Only bind calls this, and only once all seven views are found.
   */
  private SpecialAlbumDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextView cancelButton,
      @NonNull TextView okButton, @NonNull TextView questionTextView,
      @NonNull TextView titleTextView, @NonNull TextView warningText1,
      @NonNull TextView warningText2) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.questionTextView = questionTextView;
    this.titleTextView = titleTextView;
    this.warningText1 = warningText1;
    this.warningText2 = warningText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialAlbumDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialAlbumDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. addView does so when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_specialalbum_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialAlbumDeleteBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block; the id of the missing view is then reported.
    int id;
    // If only warningText2 is missing, all six earlier lookups succeed, then id is set to
    // R.id.warningText2 and the break sends control to the throw with that name.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      TextView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.warningText1;
      TextView warningText1 = ViewBindings.findChildViewById(rootView, id);
      if (warningText1 == null) {
        break missingId;
      }

      id = R.id.warningText2;
      TextView warningText2 = ViewBindings.findChildViewById(rootView, id);
      if (warningText2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new SpecialAlbumDeleteBinding((ConstraintLayout) rootView, buttonLayout, cancelButton,
          okButton, questionTextView, titleTextView, warningText1, warningText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
