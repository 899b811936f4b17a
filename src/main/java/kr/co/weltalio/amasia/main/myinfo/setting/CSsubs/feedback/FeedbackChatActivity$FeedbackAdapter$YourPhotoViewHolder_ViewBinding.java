/*
 * Connects a YourPhotoViewHolder to its row view. The constructor looks up three children of
 * source: the photo view, the end-date container and its text. It fails if any of them is missing
 * or has the wrong widget type. unbind clears all three fields so that the holder no longer refers
 * to them.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class FeedbackChatActivity$FeedbackAdapter$YourPhotoViewHolder_ViewBinding implements Unbinder {
  private FeedbackChatActivity.FeedbackAdapter.YourPhotoViewHolder target;

  @UiThread
  public FeedbackChatActivity$FeedbackAdapter$YourPhotoViewHolder_ViewBinding(
      FeedbackChatActivity.FeedbackAdapter.YourPhotoViewHolder target, View source) {
    this.target = target;

    // Each lookup throws on its own failure, so a layout without end_view or end_date_textview
    // fails here, before anything is displayed.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.photo_imageview, "field 'imageView'", ImageView.class);
    target.endDateView = Utils.findRequiredViewAsType(source, R.id.end_view, "field 'endDateView'", LinearLayout.class);
    target.endDateTextView = Utils.findRequiredViewAsType(source, R.id.end_date_textview, "field 'endDateTextView'", TextView.class);
  }

  public void unbind() {
    FeedbackChatActivity.FeedbackAdapter.YourPhotoViewHolder target = this.target;
    // Clearing target first makes any later unbind throw, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.endDateView = null;
    target.endDateTextView = null;
  }
}
