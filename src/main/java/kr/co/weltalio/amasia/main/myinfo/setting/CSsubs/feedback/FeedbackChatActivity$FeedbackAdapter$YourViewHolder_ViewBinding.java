/*
 * Connects a YourViewHolder to its row view. The constructor fills five fields from source: the
 * message text plus a start-date and an end-date container, each with its text. Each lookup throws
 * if the id is missing or the widget type differs. unbind clears the same five fields and may run
 * only once per binding.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class FeedbackChatActivity$FeedbackAdapter$YourViewHolder_ViewBinding implements Unbinder {
  private FeedbackChatActivity.FeedbackAdapter.YourViewHolder target;

  @UiThread
  public FeedbackChatActivity$FeedbackAdapter$YourViewHolder_ViewBinding(
      FeedbackChatActivity.FeedbackAdapter.YourViewHolder target, View source) {
    this.target = target;

    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_textview, "field 'messageTextView'", TextView.class);
    // The two containers are bound separately from their text views, so the holder can hide a
    // whole header or footer while keeping its text view.
    target.startDateView = Utils.findRequiredViewAsType(source, R.id.start_view, "field 'startDateView'", LinearLayout.class);
    target.endDateView = Utils.findRequiredViewAsType(source, R.id.end_view, "field 'endDateView'", LinearLayout.class);
    target.startDateTextView = Utils.findRequiredViewAsType(source, R.id.start_date_textview, "field 'startDateTextView'", TextView.class);
    target.endDateTextView = Utils.findRequiredViewAsType(source, R.id.end_date_textview, "field 'endDateTextView'", TextView.class);
  }

  public void unbind() {
    FeedbackChatActivity.FeedbackAdapter.YourViewHolder target = this.target;
    // A null target means unbind already ran. The exception stops a second clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no reference to the
    // row view.
    target.messageTextView = null;
    target.startDateView = null;
    target.endDateView = null;
    target.startDateTextView = null;
    target.endDateTextView = null;
  }
}
