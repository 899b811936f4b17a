/*
 * Collects the seventeen views of the item_myinfo_profile layout into typed fields: three
 * container areas, five text views, three ImageViews plus a GradeImageView, and five image
 * buttons. inflate builds the tree and passes the root to bind. bind resolves each child one by
 * one in a fixed order and returns a populated instance only when every id is found. The first
 * missing id ends the lookups and is reported in a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.ui.GradeImageView;

public final class MyInfoProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ageTextView;

  /**
   * area01, area02 and area03 are three different container classes. Each field type must stay in
   * step with the tag used for that id in the layout, since the generic lookup casts to the
   * declared type.
   */
  @NonNull
  public final ConstraintLayout area01;

  @NonNull
  public final LinearLayout area02;

  @NonNull
  public final RelativeLayout area03;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageButton editBackgroundButton;

  @NonNull
  public final ImageButton editIntroduceButton;

  @NonNull
  public final ImageButton editLocationButton;

  @NonNull
  public final ImageView genderImageView;

  @NonNull
  public final TextView idTextView;

  @NonNull
  public final TextView introduceTextView;

  @NonNull
  public final ImageView locationImageView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView nicknameTextView;

  @NonNull
  public final ImageButton profileImageEditButton;

  /**
   * Declared as GradeImageView, so the element with id profileImageView in the layout must be that
   * class or a subclass of it.
   */
  @NonNull
  public final GradeImageView profileImageView;

  @NonNull
  public final ImageButton styleButton;

  /**
   * Argument order matches field order and the order in which bind collects views. Because many
   * parameters share a type, swapping two of the same type would compile and silently bind the
   * wrong views.
   */
  private MyInfoProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ageTextView,
      @NonNull ConstraintLayout area01, @NonNull LinearLayout area02,
      @NonNull RelativeLayout area03, @NonNull ImageView backgroundImageView,
      @NonNull ImageButton editBackgroundButton, @NonNull ImageButton editIntroduceButton,
      @NonNull ImageButton editLocationButton, @NonNull ImageView genderImageView,
      @NonNull TextView idTextView, @NonNull TextView introduceTextView,
      @NonNull ImageView locationImageView, @NonNull TextView locationTextView,
      @NonNull TextView nicknameTextView, @NonNull ImageButton profileImageEditButton,
      @NonNull GradeImageView profileImageView, @NonNull ImageButton styleButton) {
    this.rootView = rootView;
    this.ageTextView = ageTextView;
    this.area01 = area01;
    this.area02 = area02;
    this.area03 = area03;
    this.backgroundImageView = backgroundImageView;
    this.editBackgroundButton = editBackgroundButton;
    this.editIntroduceButton = editIntroduceButton;
    this.editLocationButton = editLocationButton;
    this.genderImageView = genderImageView;
    this.idTextView = idTextView;
    this.introduceTextView = introduceTextView;
    this.locationImageView = locationImageView;
    this.locationTextView = locationTextView;
    this.nicknameTextView = nicknameTextView;
    this.profileImageEditButton = profileImageEditButton;
    this.profileImageView = profileImageView;
    this.styleButton = styleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInfoProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's root, which bind casts. If attachToParent is true,
    // the root is then added to parent by hand.
    View root = inflater.inflate(R.layout.item_myinfo_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInfoProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Several ids differ from their field names in spelling or casing, as here with ageTextview,
      // so renaming either side means editing this mapping. The exception message shows the id
      // name, not the field name.
      id = R.id.ageTextview;
      TextView ageTextView = ViewBindings.findChildViewById(rootView, id);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.area01;
      ConstraintLayout area01 = ViewBindings.findChildViewById(rootView, id);
      if (area01 == null) {
        break missingId;
      }

      id = R.id.area02;
      LinearLayout area02 = ViewBindings.findChildViewById(rootView, id);
      if (area02 == null) {
        break missingId;
      }

      id = R.id.area03;
      RelativeLayout area03 = ViewBindings.findChildViewById(rootView, id);
      if (area03 == null) {
        break missingId;
      }

      // The id uses underscores while the field is camelCase. Search the layout for
      // background_imageview, not backgroundImageView.
      id = R.id.background_imageview;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.editBackgroundButton;
      ImageButton editBackgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (editBackgroundButton == null) {
        break missingId;
      }

      id = R.id.editIntroduceButton;
      ImageButton editIntroduceButton = ViewBindings.findChildViewById(rootView, id);
      if (editIntroduceButton == null) {
        break missingId;
      }

      // editLocationBtn, genderImageview, locationImageview, locationTextview and styleBtn below
      // are also ids that do not match their field names.
      id = R.id.editLocationBtn;
      ImageButton editLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (editLocationButton == null) {
        break missingId;
      }

      id = R.id.genderImageview;
      ImageView genderImageView = ViewBindings.findChildViewById(rootView, id);
      if (genderImageView == null) {
        break missingId;
      }

      id = R.id.idTextView;
      TextView idTextView = ViewBindings.findChildViewById(rootView, id);
      if (idTextView == null) {
        break missingId;
      }

      id = R.id.introduceTextView;
      TextView introduceTextView = ViewBindings.findChildViewById(rootView, id);
      if (introduceTextView == null) {
        break missingId;
      }

      id = R.id.locationImageview;
      ImageView locationImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.locationTextview;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.nicknameTextView;
      TextView nicknameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTextView == null) {
        break missingId;
      }

      id = R.id.profileImageEditButton;
      ImageButton profileImageEditButton = ViewBindings.findChildViewById(rootView, id);
      if (profileImageEditButton == null) {
        break missingId;
      }

      // profileImageView is checked after the edit button and before styleBtn. The order only
      // decides which id is reported when several are missing.
      id = R.id.profileImageView;
      GradeImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.styleBtn;
      ImageButton styleButton = ViewBindings.findChildViewById(rootView, id);
      if (styleButton == null) {
        break missingId;
      }

      return new MyInfoProfileBinding((ConstraintLayout) rootView, ageTextView, area01, area02,
          area03, backgroundImageView, editBackgroundButton, editIntroduceButton,
          editLocationButton, genderImageView, idTextView, introduceTextView, locationImageView,
          locationTextView, nicknameTextView, profileImageEditButton, profileImageView,
          styleButton);
    }
    // With, say, area02 absent, the lookups stop after area01 and the message carries the resource
    // name for id area02. Later ids such as styleBtn are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
