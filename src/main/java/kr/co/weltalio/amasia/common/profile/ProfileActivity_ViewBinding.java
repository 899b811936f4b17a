/*
 * Binds a ProfileActivity's views and two drawables to its fields and routes clicks on five views
 * to its handlers. The constructor looks up each view by id under the source view and casts it to
 * the field's type. It keeps each view that gets a click listener in a private field so unbind can
 * detach that listener later. Clicks on the background image and on its holder both go to
 * onClickBackgroundImg, the back button goes to onClickBackBtn, and the block and report buttons
 * both go to prifileReportClick. unbind may run only once after construction: it nulls the
 * target's view fields and removes the stored listeners.
 */
package kr.co.weltalio.amasia.common.profile;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.ui.GradeImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null value marks the bindings as already cleared.
   */
  private ProfileActivity target;

  /**
   * This field and the next four hold the views given click listeners, so unbind can still reach
   * them after the target's own fields are nulled.
   */
  private View viewBackgroundImage;

  private View viewBgHolder;

  private View viewBackButton;

  private View viewProfileBlockBtn;

  private View viewProfileReportBtn;

  /**
   * Every lookup is required: Utils.findRequiredView throws when the id is absent under source,
   * and the description string names the field or method in that error.
   */
  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.containerView = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'containerView'", FrameLayout.class);
    target.paymentContainerView = Utils.findRequiredViewAsType(source, R.id.payment_container, "field 'paymentContainerView'", FrameLayout.class);
    // One view serves both a field and a click handler, so it is fetched once, cast separately for
    // the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.background_imageview, "field 'backgroundImageView' and method 'onClickBackgroundImg'");
    target.backgroundImageView = Utils.castView(view, R.id.background_imageview, "field 'backgroundImageView'", ImageView.class);
    viewBackgroundImage = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackgroundImg();
      }
    });
    target.bgThumbImageView = Utils.findRequiredViewAsType(source, R.id.bg_thumb_imageview, "field 'bgThumbImageView'", ImageView.class);
    // bgHolder is stored as a plain View and uses the same handler as the background image, so a
    // tap on either area has the same effect.
    view = Utils.findRequiredView(source, R.id.bg_holder, "field 'bgHolder' and method 'onClickBackgroundImg'");
    target.bgHolder = view;
    viewBgHolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackgroundImg();
      }
    });
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_imageview, "field 'profileImageView'", GradeImageView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.desc_textview, "field 'descTextView'", TextView.class);
    target.chatPinTextView = Utils.findRequiredViewAsType(source, R.id.chat_pin_textview, "field 'chatPinTextView'", TextView.class);
    target.heartBtn = Utils.findRequiredViewAsType(source, R.id.heart_image_button, "field 'heartBtn'", ImageButton.class);
    target.descEditBtn = Utils.findRequiredViewAsType(source, R.id.desc_edit_btn, "field 'descEditBtn'", ImageButton.class);
    target.bgEditBtn = Utils.findRequiredViewAsType(source, R.id.bg_edit_btn, "field 'bgEditBtn'", ImageButton.class);
    target.profileImgEditBtn = Utils.findRequiredViewAsType(source, R.id.profile_img_edit_btn, "field 'profileImgEditBtn'", ImageButton.class);
    target.pinInfoView = Utils.findRequiredViewAsType(source, R.id.chat_pin, "field 'pinInfoView'", LinearLayout.class);
    target.publishInfoView = Utils.findRequiredViewAsType(source, R.id.publish_info_view, "field 'publishInfoView'", LinearLayout.class);
    target.fanCountTextView = Utils.findRequiredViewAsType(source, R.id.fancount_textview, "field 'fanCountTextView'", TextView.class);
    target.publishImageBtn = Utils.findRequiredViewAsType(source, R.id.publish_image_button, "field 'publishImageBtn'", ImageButton.class);
    target.publishHintTextview = Utils.findRequiredViewAsType(source, R.id.publish_hint_textview, "field 'publishHintTextview'", TextView.class);
    // No type check is needed here because extendView is a plain View.
    target.extendView = Utils.findRequiredView(source, R.id.publish_extend_view, "field 'extendView'");
    target.publishRemainTextView = Utils.findRequiredViewAsType(source, R.id.publish_remain_days_textview, "field 'publishRemainTextView'", TextView.class);
    target.voicePlayBtn = Utils.findRequiredViewAsType(source, R.id.profile_voice_play_btn, "field 'voicePlayBtn'", ImageButton.class);
    target.profileProReportLayout = Utils.findRequiredViewAsType(source, R.id.profile_report_layout, "field 'profileProReportLayout'", LinearLayout.class);
    // The back button has no field on the target and is looked up only to attach its click
    // handler.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClickBackBtn'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackBtn();
      }
    });
    // The block and report buttons call the same handler and pass along the view that was clicked.
    view = Utils.findRequiredView(source, R.id.profile_block_btn, "method 'prifileReportClick'");
    viewProfileBlockBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.prifileReportClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_report_btn, "method 'prifileReportClick'");
    viewProfileReportBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.prifileReportClick(v);
      }
    });
    // The drawables are resolved through the source view's context; unbind leaves playDrawable and
    // pauseDrawable set on the target.
    Context context = source.getContext();
    target.playDrawable = ContextCompat.getDrawable(context, R.drawable.icon_profile_voice);
    target.pauseDrawable = ContextCompat.getDrawable(context, R.drawable.btn_pause_profile);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
    target.paymentContainerView = null;
    target.backgroundImageView = null;
    target.bgThumbImageView = null;
    target.bgHolder = null;
    target.profileImageView = null;
    target.descTextView = null;
    target.chatPinTextView = null;
    target.heartBtn = null;
    target.descEditBtn = null;
    target.bgEditBtn = null;
    target.profileImgEditBtn = null;
    target.pinInfoView = null;
    target.publishInfoView = null;
    target.fanCountTextView = null;
    target.publishImageBtn = null;
    target.publishHintTextview = null;
    target.extendView = null;
    target.publishRemainTextView = null;
    target.voicePlayBtn = null;
    target.profileProReportLayout = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // anonymous listeners that point back at the target.
    viewBackgroundImage.setOnClickListener(null);
    viewBackgroundImage = null;
    viewBgHolder.setOnClickListener(null);
    viewBgHolder = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewProfileBlockBtn.setOnClickListener(null);
    viewProfileBlockBtn = null;
    viewProfileReportBtn.setOnClickListener(null);
    viewProfileReportBtn = null;
  }
}
