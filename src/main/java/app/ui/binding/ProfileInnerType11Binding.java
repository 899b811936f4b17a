/*
 * Binds the item_profile_inner_type11 layout, a LinearLayout root with seven children. These are a
 * badge image, the chat, profile and voice images, and three AppCompat text views for default
 * info, location info and status. inflate creates the tree and passes it to bind, which resolves
 * the seven views in field order. bind either builds the instance with all of them or throws for
 * the first id it cannot find. All fields are final, so nothing changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ProfileInnerType11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatImageView, while chatImageView, profileImageView and voiceImageView are
   * plain ImageView. Each layout element must be of a matching class, or the typed assignment in
   * bind fails with a class cast error.
   */
  @NonNull
  public final AppCompatImageView badgeImageView;

  @NonNull
  public final ImageView chatImageView;

  @NonNull
  public final AppCompatTextView defaultInfoTextView;

  @NonNull
  public final AppCompatTextView locationInfoTextView;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final AppCompatTextView statusTextView;

  @NonNull
  public final ImageView voiceImageView;

  /**
   * Private, so only bind can create an instance, and only after all seven lookups succeed.
   */
  private ProfileInnerType11Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView badgeImageView, @NonNull ImageView chatImageView,
      @NonNull AppCompatTextView defaultInfoTextView,
      @NonNull AppCompatTextView locationInfoTextView, @NonNull ImageView profileImageView,
      @NonNull AppCompatTextView statusTextView, @NonNull ImageView voiceImageView) {
    this.rootView = rootView;
    this.badgeImageView = badgeImageView;
    this.chatImageView = chatImageView;
    this.defaultInfoTextView = defaultInfoTextView;
    this.locationInfoTextView = locationInfoTextView;
    this.profileImageView = profileImageView;
    this.statusTextView = statusTextView;
    this.voiceImageView = voiceImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInnerType11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView after inflation, which needs a non-null parent.
    // The inflater gets the parent only to build layout params.
    View root = inflater.inflate(R.layout.item_profile_inner_type11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInnerType11Binding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block; the id of the missing view is then reported.
    int id;
    // For example, if statusTextView and voiceImageView are both missing, the first five lookups
    // pass and id is set to R.id.statusTextView. The break then fires and the exception reports
    // statusTextView, so voiceImageView is never checked.
    missingId: {
      id = R.id.badgeImageView;
      AppCompatImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.chatImageView;
      ImageView chatImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatImageView == null) {
        break missingId;
      }

      id = R.id.defaultInfoTextView;
      AppCompatTextView defaultInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultInfoTextView == null) {
        break missingId;
      }

      id = R.id.locationInfoTextView;
      AppCompatTextView locationInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoTextView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      AppCompatTextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.voiceImageView;
      ImageView voiceImageView = ViewBindings.findChildViewById(rootView, id);
      if (voiceImageView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new ProfileInnerType11Binding((LinearLayout) rootView, badgeImageView, chatImageView,
          defaultInfoTextView, locationInfoTextView, profileImageView, statusTextView,
          voiceImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
