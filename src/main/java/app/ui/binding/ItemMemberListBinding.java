/*
 * Binds one row of the item_member_list layout: a LinearLayout root with twenty-nine required
 * child views. The three-argument inflate builds the tree and passes its root to bind. bind
 * resolves every child by ID in the alphabetical order of the field names, and if all are found it
 * passes them, with the cast root, to the private constructor. A missing view stops the sequence
 * and throws an exception naming that ID, so a constructed binding always holds every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.ui.GradeImageView;

public final class ItemMemberListBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a LinearLayout; bind obtains it by
   * casting the view it was given, after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the twenty-eight after it are each set once by the constructor from lookups
   * that bind has checked for null, so none of them is null on a constructed binding.
   */
  @NonNull
  public final TextView ageTextView;

  @NonNull
  public final ImageView countryImageView;

  @NonNull
  public final ImageView crownImageView;

  @NonNull
  public final ImageView cupidImageView;

  @NonNull
  public final TextView cupidTextView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ImageView detailGradeImageView;

  @NonNull
  public final TextView detailGradeTextView;

  /**
   * Typed as RelativeLayout and cast to that class in bind; if the layout changes the element type
   * for distance_info_view, this field's type must change too, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout distanceInfoView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final Button extendButton;

  @NonNull
  public final ImageView femaleAlbumImageView;

  @NonNull
  public final ImageView femaleVideoImageView;

  @NonNull
  public final ImageView femaleVoiceImageView;

  @NonNull
  public final ImageView genderImageView;

  @NonNull
  public final TextView itemTitleTextView;

  @NonNull
  public final RelativeLayout itemTitleView;

  @NonNull
  public final ImageView locationImageView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView newUserImageView;

  /**
   * Declared as GradeImageView, so the layout element with the profile_imageview ID must be that
   * class or a subclass; a plain ImageView there would make bind throw ClassCastException.
   */
  @NonNull
  public final GradeImageView profileImageView;

  @NonNull
  public final RelativeLayout publishInfoView;

  @NonNull
  public final TextView publishTextView;

  @NonNull
  public final TextView rankTextView;

  @NonNull
  public final TextView remainTextView;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final ImageView trophyImageView;

  /**
   * Private, with thirty positional parameters in the same order as the fields. bind must pass
   * them in exactly this order, and because many neighbouring parameters share a type, a swapped
   * pair would still compile while binding the wrong views.
   */
  private ItemMemberListBinding(@NonNull LinearLayout rootView, @NonNull TextView ageTextView,
      @NonNull ImageView countryImageView, @NonNull ImageView crownImageView,
      @NonNull ImageView cupidImageView, @NonNull TextView cupidTextView,
      @NonNull TextView descTextView, @NonNull ImageView detailGradeImageView,
      @NonNull TextView detailGradeTextView, @NonNull RelativeLayout distanceInfoView,
      @NonNull TextView distanceTextView, @NonNull Button extendButton,
      @NonNull ImageView femaleAlbumImageView, @NonNull ImageView femaleVideoImageView,
      @NonNull ImageView femaleVoiceImageView, @NonNull ImageView genderImageView,
      @NonNull TextView itemTitleTextView, @NonNull RelativeLayout itemTitleView,
      @NonNull ImageView locationImageView, @NonNull TextView locationTextView,
      @NonNull TextView nameTextView, @NonNull ImageView newUserImageView,
      @NonNull GradeImageView profileImageView, @NonNull RelativeLayout publishInfoView,
      @NonNull TextView publishTextView, @NonNull TextView rankTextView,
      @NonNull TextView remainTextView, @NonNull ImageView statusImageView,
      @NonNull TextView statusTextView, @NonNull ImageView trophyImageView) {
    this.rootView = rootView;
    this.ageTextView = ageTextView;
    this.countryImageView = countryImageView;
    this.crownImageView = crownImageView;
    this.cupidImageView = cupidImageView;
    this.cupidTextView = cupidTextView;
    this.descTextView = descTextView;
    this.detailGradeImageView = detailGradeImageView;
    this.detailGradeTextView = detailGradeTextView;
    this.distanceInfoView = distanceInfoView;
    this.distanceTextView = distanceTextView;
    this.extendButton = extendButton;
    this.femaleAlbumImageView = femaleAlbumImageView;
    this.femaleVideoImageView = femaleVideoImageView;
    this.femaleVoiceImageView = femaleVoiceImageView;
    this.genderImageView = genderImageView;
    this.itemTitleTextView = itemTitleTextView;
    this.itemTitleView = itemTitleView;
    this.locationImageView = locationImageView;
    this.locationTextView = locationTextView;
    this.nameTextView = nameTextView;
    this.newUserImageView = newUserImageView;
    this.profileImageView = profileImageView;
    this.publishInfoView = publishInfoView;
    this.publishTextView = publishTextView;
    this.rankTextView = rankTextView;
    this.remainTextView = remainTextView;
    this.statusImageView = statusImageView;
    this.statusTextView = statusTextView;
    this.trophyImageView = trophyImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an explicit parent and flag; passing a parent with attachToParent false gives the root
   * layout params from that parent without adding it.
   */
  @NonNull
  public static ItemMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added through
    // addView, which throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.item_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout edit that drops any of the twenty-nine
    // IDs fails here on the first inflation, not later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ItemMemberListBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the throw after the block can name it; with twenty-nine
    // checks in field order, only the first absent view is reported. For example, if both
    // crownImageView and trophy_imageview were gone, the message would name crownImageView only.
    int id;
    missingId: {
      id = R.id.age_textview;
      // findChildViewById returns null when no view under rootView has this ID, and its generic
      // result is cast to the declared type, so a view of another class throws ClassCastException
      // rather than breaking out of the block.
      TextView ageTextView = ViewBindings.findChildViewById(rootView, R.id.age_textview);
      if (ageTextView == null) {
        break missingId;
      }

      id = R.id.country_imageview;
      ImageView countryImageView = ViewBindings.findChildViewById(rootView, R.id.country_imageview);
      if (countryImageView == null) {
        break missingId;
      }

      id = R.id.crownImageView;
      ImageView crownImageView = ViewBindings.findChildViewById(rootView, R.id.crownImageView);
      if (crownImageView == null) {
        break missingId;
      }

      id = R.id.cupid_imageview;
      ImageView cupidImageView = ViewBindings.findChildViewById(rootView, R.id.cupid_imageview);
      if (cupidImageView == null) {
        break missingId;
      }

      id = R.id.cupid_textview;
      TextView cupidTextView = ViewBindings.findChildViewById(rootView, R.id.cupid_textview);
      if (cupidTextView == null) {
        break missingId;
      }

      id = R.id.desc_textview;
      TextView descTextView = ViewBindings.findChildViewById(rootView, R.id.desc_textview);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.detail_grade_imageview;
      ImageView detailGradeImageView = ViewBindings.findChildViewById(rootView, R.id.detail_grade_imageview);
      if (detailGradeImageView == null) {
        break missingId;
      }

      id = R.id.detail_grade_textview;
      TextView detailGradeTextView = ViewBindings.findChildViewById(rootView, R.id.detail_grade_textview);
      if (detailGradeTextView == null) {
        break missingId;
      }

      // distance_info_view and the distance_textview lookup after it are each searched from
      // rootView, so neither has to be nested inside the other for bind to succeed.
      id = R.id.distance_info_view;
      RelativeLayout distanceInfoView = ViewBindings.findChildViewById(rootView, R.id.distance_info_view);
      if (distanceInfoView == null) {
        break missingId;
      }

      id = R.id.distance_textview;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, R.id.distance_textview);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.extendButton;
      Button extendButton = ViewBindings.findChildViewById(rootView, R.id.extendButton);
      if (extendButton == null) {
        break missingId;
      }

      id = R.id.female_album_imageview;
      ImageView femaleAlbumImageView = ViewBindings.findChildViewById(rootView, R.id.female_album_imageview);
      if (femaleAlbumImageView == null) {
        break missingId;
      }

      id = R.id.female_video_imageview;
      ImageView femaleVideoImageView = ViewBindings.findChildViewById(rootView, R.id.female_video_imageview);
      if (femaleVideoImageView == null) {
        break missingId;
      }

      id = R.id.female_voice_imageview;
      ImageView femaleVoiceImageView = ViewBindings.findChildViewById(rootView, R.id.female_voice_imageview);
      if (femaleVoiceImageView == null) {
        break missingId;
      }

      id = R.id.gender_imageview;
      ImageView genderImageView = ViewBindings.findChildViewById(rootView, R.id.gender_imageview);
      if (genderImageView == null) {
        break missingId;
      }

      id = R.id.item_title_textview;
      TextView itemTitleTextView = ViewBindings.findChildViewById(rootView, R.id.item_title_textview);
      if (itemTitleTextView == null) {
        break missingId;
      }

      id = R.id.item_title_view;
      RelativeLayout itemTitleView = ViewBindings.findChildViewById(rootView, R.id.item_title_view);
      if (itemTitleView == null) {
        break missingId;
      }

      id = R.id.location_imageview;
      ImageView locationImageView = ViewBindings.findChildViewById(rootView, R.id.location_imageview);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.location_textview;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, R.id.location_textview);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.name_textview);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.new_user_imageview;
      ImageView newUserImageView = ViewBindings.findChildViewById(rootView, R.id.new_user_imageview);
      if (newUserImageView == null) {
        break missingId;
      }

      id = R.id.profile_imageview;
      // This is the lookup that enforces the GradeImageView type, through the cast on assignment.
      GradeImageView profileImageView = ViewBindings.findChildViewById(rootView, R.id.profile_imageview);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.publish_info_view;
      RelativeLayout publishInfoView = ViewBindings.findChildViewById(rootView, R.id.publish_info_view);
      if (publishInfoView == null) {
        break missingId;
      }

      id = R.id.publish_textview;
      TextView publishTextView = ViewBindings.findChildViewById(rootView, R.id.publish_textview);
      if (publishTextView == null) {
        break missingId;
      }

      id = R.id.rank_textview;
      TextView rankTextView = ViewBindings.findChildViewById(rootView, R.id.rank_textview);
      if (rankTextView == null) {
        break missingId;
      }

      id = R.id.remain_textview;
      TextView remainTextView = ViewBindings.findChildViewById(rootView, R.id.remain_textview);
      if (remainTextView == null) {
        break missingId;
      }

      id = R.id.status_imageview;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, R.id.status_imageview);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.status_textview;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, R.id.status_textview);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.trophy_imageview;
      ImageView trophyImageView = ViewBindings.findChildViewById(rootView, R.id.trophy_imageview);
      if (trophyImageView == null) {
        break missingId;
      }

      // All twenty-nine lookups passed; the arguments follow the constructor's parameter order,
      // and the root cast throws ClassCastException if bind was given something other than a
      // LinearLayout.
      return new ItemMemberListBinding((LinearLayout) rootView, ageTextView, countryImageView,
          crownImageView, cupidImageView, cupidTextView, descTextView, detailGradeImageView,
          detailGradeTextView, distanceInfoView, distanceTextView, extendButton,
          femaleAlbumImageView, femaleVideoImageView, femaleVoiceImageView, genderImageView,
          itemTitleTextView, itemTitleView, locationImageView, locationTextView, nameTextView,
          newUserImageView, profileImageView, publishInfoView, publishTextView, rankTextView,
          remainTextView, statusImageView, statusTextView, trophyImageView);
    }
    // Reachable only through a break, so id is always one of the constants assigned above;
    // getResourceName converts it back to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
