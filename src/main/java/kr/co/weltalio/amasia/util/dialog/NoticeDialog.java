/*
 * Shows a popup notice image loaded with Glide from a PopupNoticeModel, with two buttons and a
 * tappable image, and reports each action to a NoticeDialogListener. The left button also stores a
 * preference flag keyed by the model's id before closing, and the right button only notifies and
 * closes. Tapping the image passes the model's link to the listener, at most once per half second,
 * and does nothing when the model has no image.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.honey.yeobo.R;

import kr.co.weltalio.amasia.model.PopupNoticeModel;
import kr.co.weltalio.amasia.util.AmasiaPreferences;

public class NoticeDialog extends Dialog {

  private PopupNoticeModel popupModel;

  @BindView(R.id.notice_dialog_image)
  ImageView imageView;

  /**
   * DELAY is in milliseconds. lastClickTime starts at 0, so the first image tap always passes the
   * gap check.
   */
  final int DELAY = 500;
  long lastClickTime = 0;

  private NoticeDialogListener noticeDialogListener;

  public interface NoticeDialogListener {
    void onClickLeftButton();

    void onClickRightButton();

    void onClickNoticeDetail();

    void onClickEventDetail(String url);
  }

  /**
   * The listener is called without a null check in every click case, so a non-null one must be
   * supplied.
   */
  public NoticeDialog(Context context, PopupNoticeModel popupNoticeModel,
      NoticeDialogListener noticeDialogListener) {
    super(context, android.R.style.Theme_Translucent_NoTitleBar);

    this.popupModel = popupNoticeModel;
    this.noticeDialogListener = noticeDialogListener;
  }

  @OnClick({
      R.id.notice_dialog_left_btn,
      R.id.notice_dialog_right_btn,
      R.id.notice_dialog_image})
  void buttonClicked(View view) {

    switch (view.getId()) {
      case R.id.notice_dialog_left_btn:
        // Example: a model id of 42 gives the key POPUP_ID42, set to true.
        String checkedPopupKey = "POPUP_ID" + popupModel.getId();
        AmasiaPreferences.getInstance().setBoolean(checkedPopupKey, true);

        noticeDialogListener.onClickLeftButton();
        dismiss();
        break;
      case R.id.notice_dialog_right_btn:
        noticeDialogListener.onClickRightButton();
        dismiss();
        break;
      case R.id.notice_dialog_image:

        // With no image there is nothing to open, so the tap is ignored and lastClickTime is not
        // moved.
        if (popupModel.getImage() == null) {
          return;
        }

        // Example: a first tap at t=10000 passes with gap 10000. A tap at 10300 has gap 300, is
        // dropped and leaves lastClickTime at 10000, so a tap at 10600 (gap 600) passes again.
        long curTime = System.currentTimeMillis();
        long gap = curTime - lastClickTime;
        // 0.5초내에 연속 두번 클릭 되었으면, 동작을 하지 않는다.
        if (gap > DELAY) {
          lastClickTime = curTime;
          noticeDialogListener.onClickEventDetail(popupModel.getLink());
        }
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    setContentView(R.layout.dialog_notice);
    ButterKnife.bind(this);

    // Runs after binding so imageView is set; Glide loads the image into it.
    Glide.with(getContext()).load(popupModel.getImage()).into(imageView);
  }
}
