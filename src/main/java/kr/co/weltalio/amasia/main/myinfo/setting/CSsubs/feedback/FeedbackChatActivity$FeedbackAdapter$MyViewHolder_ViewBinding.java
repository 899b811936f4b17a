/*
 * Connects a MyViewHolder to its row view. The constructor finds the message_textview child of
 * source and stores it in messageTextView, throwing if that child is missing or is not a TextView.
 * unbind nulls the field again.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class FeedbackChatActivity$FeedbackAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FeedbackChatActivity.FeedbackAdapter.MyViewHolder target;

  @UiThread
  public FeedbackChatActivity$FeedbackAdapter$MyViewHolder_ViewBinding(
      FeedbackChatActivity.FeedbackAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_textview, "field 'messageTextView'", TextView.class);
  }

  public void unbind() {
    FeedbackChatActivity.FeedbackAdapter.MyViewHolder target = this.target;
    // Because target is nulled on the first call, a repeated unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;
  }
}
