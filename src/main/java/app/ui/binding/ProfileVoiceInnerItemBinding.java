/*
 * Binds the item_profile_voice_inner_type01 layout: a LinearLayout root holding a ConstraintLayout
 * content area, two AppCompat text views, an AppCompat image view, a profile image and a progress
 * bar. inflate creates the view tree without attaching it, appends it to the parent on request and
 * passes it to bind. bind looks up the six children by ID in field order and either returns a
 * fully populated binding or throws for the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ProfileVoiceInnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentArea;

  @NonNull
  public final AppCompatTextView defaultInfoTextView;

  /**
   * The view with ID playerStateImageView must be an AppCompatImageView at run time, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView playerStateImageView;

  @NonNull
  public final AppCompatTextView playerStateTextView;

  /**
   * Typed as ImageView, so any ImageView subclass in the layout is accepted for profileImageView.
   */
  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private; bind is the only caller and it has confirmed that each argument is non-null.
   */
  private ProfileVoiceInnerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentArea, @NonNull AppCompatTextView defaultInfoTextView,
      @NonNull AppCompatImageView playerStateImageView,
      @NonNull AppCompatTextView playerStateTextView, @NonNull ImageView profileImageView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentArea = contentArea;
    this.defaultInfoTextView = defaultInfoTextView;
    this.playerStateImageView = playerStateImageView;
    this.playerStateTextView = playerStateTextView;
    this.profileImageView = profileImageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileVoiceInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated row, not the parent, so bind is always given
    // the root this class expects.
    View root = inflater.inflate(R.layout.item_profile_voice_inner_type01, parent, false);
    if (attachToParent) {
      // Appended only when attachToParent is true; with false the caller is responsible for adding
      // the returned root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileVoiceInnerItemBinding bind(@NonNull View rootView) {
    // The last looked-up ID is reported if a required view is missing.
    int id;
    // A null result from any lookup exits this block and skips the return, leaving id set to the
    // ID that failed.
    missingId: {
      id = R.id.contentArea;
      ConstraintLayout contentArea = ViewBindings.findChildViewById(rootView, id);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.defaultInfoTextView;
      AppCompatTextView defaultInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultInfoTextView == null) {
        break missingId;
      }

      id = R.id.playerStateImageView;
      AppCompatImageView playerStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (playerStateImageView == null) {
        break missingId;
      }

      id = R.id.playerStateTextView;
      AppCompatTextView playerStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerStateTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      // Last lookup; if the content area and the text and image views all exist but progressBar
      // does not, the error reports R.id.progressBar.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only reached after all six lookups succeeded; the root cast requires a LinearLayout.
      return new ProfileVoiceInnerItemBinding((LinearLayout) rootView, contentArea,
          defaultInfoTextView, playerStateImageView, playerStateTextView, profileImageView,
          progressBar);
    }
    // Converts the failing ID into its resource name so the message identifies the missing child
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
