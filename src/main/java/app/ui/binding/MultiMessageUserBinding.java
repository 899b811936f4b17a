/*
 * Binds the item_multi_message_user layout over a RelativeLayout root and gives direct access to a
 * nickname text, a profile image and the selectedArea frame. inflate builds the view tree and
 * hands its root to bind. bind checks nicknameTextView, profileImageView and selectedArea in that
 * order and stops at the first one that is missing, so a returned instance always carries all
 * three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class MultiMessageUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final AppCompatImageView profileImageView;

  /**
   * selectedArea is typed as FrameLayout, so a view of another class under that id makes the typed
   * assignment in bind fail with a class cast error.
   */
  @NonNull
  public final FrameLayout selectedArea;

  private MultiMessageUserBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nicknameTextView, @NonNull AppCompatImageView profileImageView,
      @NonNull FrameLayout selectedArea) {
    this.rootView = rootView;
    this.nicknameTextView = nicknameTextView;
    this.profileImageView = profileImageView;
    this.selectedArea = selectedArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiMessageUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only informs layout params, and addView performs the attaching. A null
    // parent with attachToParent true therefore fails.
    View root = inflater.inflate(R.layout.item_multi_message_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiMessageUserBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block; the id of the missing view is then reported.
    int id;
    // If only profileImageView is absent, id still holds R.id.profileImageView when the block is
    // left, and the message ends with that entry's name.
    missingId: {
      id = R.id.nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      AppCompatImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.selectedArea;
      FrameLayout selectedArea = ViewBindings.findChildViewById(rootView, id);
      if (selectedArea == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a RelativeLayout.
      return new MultiMessageUserBinding((RelativeLayout) rootView, nicknameTextView,
          profileImageView, selectedArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
