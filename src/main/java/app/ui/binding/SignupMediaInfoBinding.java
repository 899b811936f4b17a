/*
 * Binds the activity_singup_media_info layout, a ConstraintLayout screen that holds ten views.
 * They are a grade image, a header, a next button, a profile holder with an edit image button, a
 * record area and four voice control images. Both inflate overloads end in bind, which looks up
 * the ten children by id in field order and fails fast on the first one missing. A returned
 * instance therefore has every field filled. Several fields are custom view classes, and each
 * lookup result is cast to its field's type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;
import com.weltalio.ui.common.LovetingWhiteHeader;

import kr.co.weltalio.amasia.ui.GradeImageView;

public final class SignupMediaInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a custom view class. The element under grade_imageview must be this type or a
   * subclass, or the typed assignment in bind throws a class cast error.
   */
  @NonNull
  public final GradeImageView gradeImageView;

  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final DefaultButton nextButton;

  @NonNull
  public final RelativeLayout profileHolder;

  @NonNull
  public final ImageButton profileImgEditButton;

  @NonNull
  public final RelativeLayout recordView;

  @NonNull
  public final ImageView voiceDeleteView;

  @NonNull
  public final ImageView voiceMicView;

  @NonNull
  public final ImageView voicePlayView;

  /**
   * voiceDeleteView, voiceMicView, voicePlayView and voicePlusView are all plain ImageView. If
   * their ids are swapped in the layout, bind still succeeds but puts the wrong view in each
   * field.
   */
  @NonNull
  public final ImageView voicePlusView;

  /**
   * Takes the root plus ten children, matched by position. The argument order must follow the
   * order used by the call at the end of bind.
   */
  private SignupMediaInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradeImageView gradeImageView, @NonNull LovetingWhiteHeader header,
      @NonNull DefaultButton nextButton, @NonNull RelativeLayout profileHolder,
      @NonNull ImageButton profileImgEditButton, @NonNull RelativeLayout recordView,
      @NonNull ImageView voiceDeleteView, @NonNull ImageView voiceMicView,
      @NonNull ImageView voicePlayView, @NonNull ImageView voicePlusView) {
    this.rootView = rootView;
    this.gradeImageView = gradeImageView;
    this.header = header;
    this.nextButton = nextButton;
    this.profileHolder = profileHolder;
    this.profileImgEditButton = profileImgEditButton;
    this.recordView = recordView;
    this.voiceDeleteView = voiceDeleteView;
    this.voiceMicView = voiceMicView;
    this.voicePlayView = voicePlayView;
    this.voicePlusView = voicePlusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupMediaInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupMediaInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_singup_media_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupMediaInfoBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block; the id of the missing view is then reported.
    int id;
    missingId: {
      // Ids here use snake case, such as next_btn and profile_img_edit_btn, while fields use camel
      // case. The mapping between them exists only in these lookups.
      id = R.id.grade_imageview;
      GradeImageView gradeImageView = ViewBindings.findChildViewById(rootView, id);
      if (gradeImageView == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.next_btn;
      DefaultButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.profile_holder;
      RelativeLayout profileHolder = ViewBindings.findChildViewById(rootView, id);
      if (profileHolder == null) {
        break missingId;
      }

      id = R.id.profile_img_edit_btn;
      ImageButton profileImgEditButton = ViewBindings.findChildViewById(rootView, id);
      if (profileImgEditButton == null) {
        break missingId;
      }

      id = R.id.record_view;
      RelativeLayout recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.voice_delete_view;
      ImageView voiceDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (voiceDeleteView == null) {
        break missingId;
      }

      id = R.id.voice_mic_view;
      ImageView voiceMicView = ViewBindings.findChildViewById(rootView, id);
      if (voiceMicView == null) {
        break missingId;
      }

      id = R.id.voice_play_view;
      ImageView voicePlayView = ViewBindings.findChildViewById(rootView, id);
      if (voicePlayView == null) {
        break missingId;
      }

      id = R.id.voice_plus_view;
      ImageView voicePlusView = ViewBindings.findChildViewById(rootView, id);
      if (voicePlusView == null) {
        break missingId;
      }

      // Requires the root of activity_singup_media_info to be a ConstraintLayout.
      return new SignupMediaInfoBinding((ConstraintLayout) rootView, gradeImageView, header,
          nextButton, profileHolder, profileImgEditButton, recordView, voiceDeleteView,
          voiceMicView, voicePlayView, voicePlusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
