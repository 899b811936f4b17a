/*
 * Connects a MyPhotoViewHolder to its row view. The constructor finds the photo_imageview child of
 * source and stores it in the holder's imageView, throwing if that child is missing or is not an
 * ImageView. unbind later clears the field, so the holder stops referring to the row.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class FeedbackChatActivity$FeedbackAdapter$MyPhotoViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind. A null value marks the bindings as already cleared.
   */
  private FeedbackChatActivity.FeedbackAdapter.MyPhotoViewHolder target;

  @UiThread
  public FeedbackChatActivity$FeedbackAdapter$MyPhotoViewHolder_ViewBinding(
      FeedbackChatActivity.FeedbackAdapter.MyPhotoViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.photo_imageview, "field 'imageView'", ImageView.class);
  }

  public void unbind() {
    FeedbackChatActivity.FeedbackAdapter.MyPhotoViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
