/*
 * Connects NoticeDialog to its layout. It stores the image view and routes clicks on the image and
 * on both buttons to buttonClicked, which tells them apart by id. unbind clears the image field
 * and detaches all three listeners. The one-argument constructor searches the dialog window's
 * decor view, and a missing id makes construction fail with the quoted description.
 */
package kr.co.weltalio.amasia.util.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View noticeImageView;

  private View leftBtnView;

  private View rightBtnView;

  @UiThread
  public NoticeDialog_ViewBinding(NoticeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    View view;
    // The image is both a stored field and a click target, so it is looked up once, cast, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.notice_dialog_image, "field 'imageView' and method 'buttonClicked'");
    target.imageView = Utils.castView(view, R.id.notice_dialog_image, "field 'imageView'", ImageView.class);
    noticeImageView = view;
    // Debouncing here drops same-frame repeat taps, separately from the 500 ms gap check
    // NoticeDialog applies to image taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    // The two buttons are not stored on the dialog; their views are kept only so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.notice_dialog_left_btn, "method 'buttonClicked'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_dialog_right_btn, "method 'buttonClicked'");
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDialog target = this.target;
    // Unbinding twice throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // Detaching all three listeners releases their references to the dialog.
    noticeImageView.setOnClickListener(null);
    noticeImageView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
