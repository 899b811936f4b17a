/*
 * Inflates or wraps the profile menu dialog layout and looks up its six child views once, so
 * callers use typed fields instead of findViewById. inflate() always inflates detached and adds
 * the root to the parent itself when asked. bind() checks each id in turn and fails at the first
 * missing one, naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

/** Typed references to the views of R.layout.dialog_profile_menu. */
public final class ProfileMenuDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuTitleTextView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView cancelButton;

  private ProfileMenuDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView menuTitleTextView,
      @NonNull ImageView profileImageView, @NonNull TextView titleTextView,
      @NonNull TextView descriptionTextView, @NonNull TextView okButton,
      @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.menuTitleTextView = menuTitleTextView;
    this.profileImageView = profileImageView;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
    this.okButton = okButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards makes this return the layout root rather
    // than the parent, which bind() needs. The parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMenuDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id it was
    // looking for. That lets one error path below serve all six checks.
    missingId: {
      id = R.id.menuTitleTextView;
      TextView menuTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The two buttons use the layout ids ok_btn and cancel_btn but are exposed as okButton and
      // cancelButton.
      id = R.id.ok_btn;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ProfileMenuDialogBinding((LinearLayout) rootView, menuTitleTextView,
          profileImageView, titleTextView, descriptionTextView, okButton, cancelButton);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
