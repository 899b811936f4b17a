/*
 * Binds the voice recording fragment's views and click handlers by resource id. The constructor
 * assigns each required view to its field and attaches debouncing click listeners that forward to
 * onClickCancelView or onClickSend. It keeps the clickable views so that unbind can detach their
 * listeners and clear every field.
 */
package kr.co.weltalio.amasia.main.chatlist.chatroom.voice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class VoiceRecordingFragment_ViewBinding implements Unbinder {
  private VoiceRecordingFragment target;

  private View viewCancelArea;

  private View viewEmptyArea;

  private View viewSendBtn;

  @UiThread
  public VoiceRecordingFragment_ViewBinding(final VoiceRecordingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, so a layout missing one of
    // these views fails at bind time rather than later with a null field.
    target.recordingBar = Utils.findRequiredView(source, R.id.red_bar, "field 'recordingBar'");
    target.barBg = Utils.findRequiredView(source, R.id.red_bar_bg, "field 'barBg'");
    target.autoDeleteView = Utils.findRequiredView(source, R.id.auto_delete, "field 'autoDeleteView'");
    target.voiceHintTextView = Utils.findRequiredViewAsType(source, R.id.voice_record_hint, "field 'voiceHintTextView'", TextView.class);
    target.sendTextView = Utils.findRequiredViewAsType(source, R.id.send_textview, "field 'sendTextView'", TextView.class);
    // cancel_area and empty_area both go to onClickCancelView, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.cancel_area, "method 'onClickCancelView'");
    viewCancelArea = view;
    // Debouncing drops rapid repeat taps before they reach the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_area, "method 'onClickCancelView'");
    viewEmptyArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'onClickSend'");
    viewSendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSend(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRecordingFragment target = this.target;
    // A second unbind is rejected because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordingBar = null;
    target.barBg = null;
    target.autoDeleteView = null;
    target.voiceHintTextView = null;
    target.sendTextView = null;

    // Removing the listeners stops the views from keeping the fragment alive through these
    // closures.
    viewCancelArea.setOnClickListener(null);
    viewCancelArea = null;
    viewEmptyArea.setOnClickListener(null);
    viewEmptyArea = null;
    viewSendBtn.setOnClickListener(null);
    viewSendBtn = null;
  }
}
