/*
 * Connects PublisherChatroomActivity to its inflated layout. The constructor looks up each
 * required view by id, casts it into the matching field, wires the send, plus and emoticon buttons
 * to their handler methods, and reads the panel height in pixels. unbind reverses this by clearing
 * the view fields and detaching the click listeners, and it may run only once per binding.
 */
package kr.co.weltalio.amasia.common.publish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.weltalio.ui.common.LovetingWhiteHeader;

import kr.co.weltalio.amasia.main.chatlist.chatroom.bottom.ChatRoomBottomView;

public class PublisherChatroomActivity_ViewBinding implements Unbinder {
  private PublisherChatroomActivity target;

  /**
   * The button views are kept here as well, so that unbind can remove their listeners; the plus
   * and emoticon buttons have no field of their own in the activity.
   */
  private View viewSendBtn;

  private View viewPlusBtn;

  private View viewEmoticonBtn;

  @UiThread
  public PublisherChatroomActivity_ViewBinding(final PublisherChatroomActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here with the quoted field name in the message, so the
    // layout must contain every one of these ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.msgEditText = Utils.findRequiredViewAsType(source, R.id.message_edittext, "field 'msgEditText'", EditText.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", ChatRoomBottomView.class);
    target.customViewContainer = Utils.findRequiredViewAsType(source, R.id.custom_view_container, "field 'customViewContainer'", FrameLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.editTextArea = Utils.findRequiredViewAsType(source, R.id.edit_text_area, "field 'editTextArea'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendBtn' and method 'onClickSendBtn'");
    target.sendBtn = Utils.castView(view, R.id.send_btn, "field 'sendBtn'", Button.class);
    viewSendBtn = view;
    // Clicks pass through DebouncingOnClickListener, which suppresses rapid repeats, before
    // reaching onClickSendBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendBtn();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipy, "field 'refreshLayout'", SwipyRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LovetingWhiteHeader.class);
    view = Utils.findRequiredView(source, R.id.plus_btn, "method 'onClickPlusBtn'");
    viewPlusBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlusBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.emoticon_btn, "method 'onClickEmoticonBtn'");
    viewEmoticonBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmoticonBtn();
      }
    });
    // Resolved to whole pixels; onClickPlusBtn assigns this value as the open panel height.
    target.bottomViewHeight = source.getContext().getResources().getDimensionPixelSize(R.dimen.chat_bottom_height);
  }

  @Override
  public void unbind() {
    PublisherChatroomActivity target = this.target;
    // A second unbind fails with an exception instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.msgEditText = null;
    target.bottomView = null;
    target.customViewContainer = null;
    target.fragmentContainer = null;
    target.editTextArea = null;
    target.sendBtn = null;
    target.refreshLayout = null;
    target.header = null;

    // The listeners are detached, so the buttons no longer hold a reference to the activity.
    viewSendBtn.setOnClickListener(null);
    viewSendBtn = null;
    viewPlusBtn.setOnClickListener(null);
    viewPlusBtn = null;
    viewEmoticonBtn.setOnClickListener(null);
    viewEmoticonBtn = null;
  }
}
