/*
 * Connects PublishInfoDialog's three view fields to the layout and routes taps on ok_btn to
 * onClickOk. It uses a DebouncingOnClickListener, so rapid repeated taps are collapsed into one.
 * unbind nulls the fields and the target and removes the click listener, so the button no longer
 * refers to the dialog; calling unbind twice throws.
 */
package kr.co.weltalio.amasia.common.publish;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.ui.GradeImageView;

public class PublishInfoDialog_ViewBinding implements Unbinder {
  private PublishInfoDialog target;

  /**
   * Kept only so that unbind can detach the listener that refers to the target.
   */
  private View okBtnView;

  @UiThread
  public PublishInfoDialog_ViewBinding(PublishInfoDialog target, View source) {
    this.target = target;

    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_textview, "field 'infoTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'titleTextView'", TextView.class);
    target.gradeImageView = Utils.findRequiredViewAsType(source, R.id.grade_imageview, "field 'gradeImageView'", GradeImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onClickOk'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOk();
      }
    });
  }

  @Override
  public void unbind() {
    PublishInfoDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTextView = null;
    target.titleTextView = null;
    target.gradeImageView = null;

    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
