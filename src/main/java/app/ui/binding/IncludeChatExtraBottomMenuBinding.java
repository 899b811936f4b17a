/*
 * Inflates a chat screen's extra bottom menu and binds its fourteen child controls. These are
 * image buttons for camera, gallery, voice, gift, pin and star, an autodelete container, two
 * go-to-favorite buttons, and RelativeLayout holders for the favorite and purchase items. The only
 * inflate entry point takes a parent and an attach flag and then defers to bind. bind walks the
 * fourteen ids in a fixed order, checking each before searching for the next. The first absent id
 * triggers a NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class IncludeChatExtraBottomMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a LinearLayout, not a button widget. If the layout gives this id another widget type,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout autodeleteBtn;

  @NonNull
  public final ImageButton cameraBtn;

  @NonNull
  public final RelativeLayout favoriteMessageHolder;

  @NonNull
  public final RelativeLayout favoritePhotoHolder;

  @NonNull
  public final ImageButton galleryBtn;

  @NonNull
  public final ImageButton giftBtn;

  @NonNull
  public final ImageButton goToFavoriteMessage;

  @NonNull
  public final ImageButton goToFavoritePhoto;

  @NonNull
  public final ImageButton pinBtn;

  @NonNull
  public final RelativeLayout purchaseGiftHolder;

  @NonNull
  public final RelativeLayout purchasePinHolder;

  @NonNull
  public final RelativeLayout purchaseStarHolder;

  @NonNull
  public final ImageButton starBtn;

  @NonNull
  public final ImageButton voiceBtn;

  /**
   * Parameters follow the field order, and each one has passed a null check in bind before it
   * reaches here.
   */
  private IncludeChatExtraBottomMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout autodeleteBtn, @NonNull ImageButton cameraBtn,
      @NonNull RelativeLayout favoriteMessageHolder, @NonNull RelativeLayout favoritePhotoHolder,
      @NonNull ImageButton galleryBtn, @NonNull ImageButton giftBtn,
      @NonNull ImageButton goToFavoriteMessage, @NonNull ImageButton goToFavoritePhoto,
      @NonNull ImageButton pinBtn, @NonNull RelativeLayout purchaseGiftHolder,
      @NonNull RelativeLayout purchasePinHolder, @NonNull RelativeLayout purchaseStarHolder,
      @NonNull ImageButton starBtn, @NonNull ImageButton voiceBtn) {
    this.rootView = rootView;
    this.autodeleteBtn = autodeleteBtn;
    this.cameraBtn = cameraBtn;
    this.favoriteMessageHolder = favoriteMessageHolder;
    this.favoritePhotoHolder = favoritePhotoHolder;
    this.galleryBtn = galleryBtn;
    this.giftBtn = giftBtn;
    this.goToFavoriteMessage = goToFavoriteMessage;
    this.goToFavoritePhoto = goToFavoritePhoto;
    this.pinBtn = pinBtn;
    this.purchaseGiftHolder = purchaseGiftHolder;
    this.purchasePinHolder = purchasePinHolder;
    this.purchaseStarHolder = purchaseStarHolder;
    this.starBtn = starBtn;
    this.voiceBtn = voiceBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatExtraBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params matching that container, while attaching
    // happens only through the addView call below.
    View root = inflater.inflate(R.layout.include_chat_extra_bottom_menu, parent, false);
    if (attachToParent) {
      // Inflating with attachToRoot true would return the parent instead of the new view. Adding
      // the root afterwards keeps root as the inflated view that bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatExtraBottomMenuBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported. If both camera_btn and voice_btn are absent,
    // camera_btn is named, because it is checked second and the search stops there.
    missingId: {
      // Most ids in this layout use underscore names, such as autodelete_btn for autodeleteBtn,
      // while goToFavoriteMessage and goToFavoritePhoto keep camel case, so the field name alone
      // does not give the id.
      id = R.id.autodelete_btn;
      LinearLayout autodeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (autodeleteBtn == null) {
        break missingId;
      }

      id = R.id.camera_btn;
      ImageButton cameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraBtn == null) {
        break missingId;
      }

      id = R.id.favorite_message_holder;
      RelativeLayout favoriteMessageHolder = ViewBindings.findChildViewById(rootView, id);
      if (favoriteMessageHolder == null) {
        break missingId;
      }

      id = R.id.favorite_photo_holder;
      RelativeLayout favoritePhotoHolder = ViewBindings.findChildViewById(rootView, id);
      if (favoritePhotoHolder == null) {
        break missingId;
      }

      id = R.id.gallery_btn;
      ImageButton galleryBtn = ViewBindings.findChildViewById(rootView, id);
      if (galleryBtn == null) {
        break missingId;
      }

      id = R.id.gift_btn;
      ImageButton giftBtn = ViewBindings.findChildViewById(rootView, id);
      if (giftBtn == null) {
        break missingId;
      }

      id = R.id.goToFavoriteMessage;
      ImageButton goToFavoriteMessage = ViewBindings.findChildViewById(rootView, id);
      if (goToFavoriteMessage == null) {
        break missingId;
      }

      id = R.id.goToFavoritePhoto;
      ImageButton goToFavoritePhoto = ViewBindings.findChildViewById(rootView, id);
      if (goToFavoritePhoto == null) {
        break missingId;
      }

      id = R.id.pin_btn;
      ImageButton pinBtn = ViewBindings.findChildViewById(rootView, id);
      if (pinBtn == null) {
        break missingId;
      }

      id = R.id.purchase_gift_holder;
      RelativeLayout purchaseGiftHolder = ViewBindings.findChildViewById(rootView, id);
      if (purchaseGiftHolder == null) {
        break missingId;
      }

      id = R.id.purchase_pin_holder;
      RelativeLayout purchasePinHolder = ViewBindings.findChildViewById(rootView, id);
      if (purchasePinHolder == null) {
        break missingId;
      }

      id = R.id.purchase_star_holder;
      RelativeLayout purchaseStarHolder = ViewBindings.findChildViewById(rootView, id);
      if (purchaseStarHolder == null) {
        break missingId;
      }

      id = R.id.star_btn;
      ImageButton starBtn = ViewBindings.findChildViewById(rootView, id);
      if (starBtn == null) {
        break missingId;
      }

      id = R.id.voice_btn;
      ImageButton voiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtn == null) {
        break missingId;
      }

      // All fourteen views are non-null here, and the cast assumes a ConstraintLayout root.
      return new IncludeChatExtraBottomMenuBinding((ConstraintLayout) rootView, autodeleteBtn,
          cameraBtn, favoriteMessageHolder, favoritePhotoHolder, galleryBtn, giftBtn,
          goToFavoriteMessage, goToFavoritePhoto, pinBtn, purchaseGiftHolder, purchasePinHolder,
          purchaseStarHolder, starBtn, voiceBtn);
    }
    // Only a break reaches this line, so id holds the id of the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
