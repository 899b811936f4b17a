/*
 * Binds an image item layout rooted in a RelativeLayout, exposing two image buttons, a linear
 * container, a zoomable PhotoView, name and time text, and a profile image. bind checks all seven
 * children in a fixed order and stops at the first missing one. Only after every lookup succeeds
 * does it call the private constructor, so every public field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.honey.yeobo.R;

public final class ImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton chatRoomAutoDeleteBtn;

  @NonNull
  public final LinearLayout chatRoomView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final PhotoView imageview;

  @NonNull
  public final TextView nameTextview;

  @NonNull
  public final ImageView profileImageview;

  @NonNull
  public final TextView timeTextview;

  private ImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton chatRoomAutoDeleteBtn, @NonNull LinearLayout chatRoomView,
      @NonNull ImageButton closeBtn, @NonNull PhotoView imageview, @NonNull TextView nameTextview,
      @NonNull ImageView profileImageview, @NonNull TextView timeTextview) {
    this.rootView = rootView;
    this.chatRoomAutoDeleteBtn = chatRoomAutoDeleteBtn;
    this.chatRoomView = chatRoomView;
    this.closeBtn = closeBtn;
    this.imageview = imageview;
    this.nameTextview = nameTextview;
    this.profileImageview = profileImageview;
    this.timeTextview = timeTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; if attachToParent is true the root is
    // added afterwards, and bind then runs on that same root either way.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error after the labeled block names exactly the view
    // that was missing; for example, if close_btn is absent, the two earlier lookups succeed and
    // the message names close_btn.
    int id;
    missingId: {
      id = R.id.chat_room_auto_delete_btn;
      ImageButton chatRoomAutoDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomAutoDeleteBtn == null) {
        break missingId;
      }

      id = R.id.chat_room_view;
      LinearLayout chatRoomView = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomView == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.imageview;
      // The PhotoView is found by the same generic helper as the other views; a view with this ID
      // but a different class would surface as a ClassCastException at this assignment, not as the
      // missing-view error.
      PhotoView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.profile_imageview;
      ImageView profileImageview = ViewBindings.findChildViewById(rootView, id);
      if (profileImageview == null) {
        break missingId;
      }

      id = R.id.time_textview;
      TextView timeTextview = ViewBindings.findChildViewById(rootView, id);
      if (timeTextview == null) {
        break missingId;
      }

      // Every argument is non-null at this point, matching the @NonNull contract on the fields.
      return new ImageItemBinding((RelativeLayout) rootView, chatRoomAutoDeleteBtn, chatRoomView,
          closeBtn, imageview, nameTextview, profileImageview, timeTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
