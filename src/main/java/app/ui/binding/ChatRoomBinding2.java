/*
 * Binds an existing chat-room view tree, rooted in a RelativeLayout, to typed fields. There is no
 * inflate here, so callers inflate the layout elsewhere and pass its root to bind. bind looks up
 * fifteen children by id in a fixed order and wraps the header subtree in its own PinBarBinding.
 * It reuses the root itself as rootContainer. If any lookup returns null it stops at once and
 * throws with the resource name of that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.weltalio.ui.custom.ChatExtraBottomMenuView;

public final class ChatRoomBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImageview;

  @NonNull
  public final View bgView;

  @NonNull
  public final View blockCancelView;

  @NonNull
  public final View blockView;

  @NonNull
  public final ChatExtraBottomMenuView bottomView;

  @NonNull
  public final FrameLayout customViewContainer;

  @NonNull
  public final LinearLayout editTextArea;

  @NonNull
  public final ImageButton emoticonBtn;

  /**
   * Holds a nested binding over the header subtree rather than the raw view, so the header's
   * children are reached through this object.
   */
  @NonNull
  public final PinBarBinding header;

  @NonNull
  public final EditText messageEdittext;

  @NonNull
  public final ImageButton plusBtn;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Same instance as rootView, exposed as a public field. It needs no lookup, so it can never be
   * the id reported as missing.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final ImageButton starBtn;

  @NonNull
  public final SwipyRefreshLayout swipy;

  private ChatRoomBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView bgImageview,
      @NonNull View bgView, @NonNull View blockCancelView, @NonNull View blockView,
      @NonNull ChatExtraBottomMenuView bottomView, @NonNull FrameLayout customViewContainer,
      @NonNull LinearLayout editTextArea, @NonNull ImageButton emoticonBtn,
      @NonNull PinBarBinding header, @NonNull EditText messageEdittext,
      @NonNull ImageButton plusBtn, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rootContainer, @NonNull Button sendBtn, @NonNull ImageButton starBtn,
      @NonNull SwipyRefreshLayout swipy) {
    this.rootView = rootView;
    this.bgImageview = bgImageview;
    this.bgView = bgView;
    this.blockCancelView = blockCancelView;
    this.blockView = blockView;
    this.bottomView = bottomView;
    this.customViewContainer = customViewContainer;
    this.editTextArea = editTextArea;
    this.emoticonBtn = emoticonBtn;
    this.header = header;
    this.messageEdittext = messageEdittext;
    this.plusBtn = plusBtn;
    this.recyclerview = recyclerview;
    this.rootContainer = rootContainer;
    this.sendBtn = sendBtn;
    this.starBtn = starBtn;
    this.swipy = swipy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup's declared local type becomes a checked cast on the found view. A view of another
   * class under the right id therefore fails with ClassCastException rather than with the
   * missing-id error.
   */
  @NonNull
  public static ChatRoomBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_imageview;
      ImageView bgImageview = ViewBindings.findChildViewById(rootView, id);
      if (bgImageview == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.block_cancel_view;
      View blockCancelView = ViewBindings.findChildViewById(rootView, id);
      if (blockCancelView == null) {
        break missingId;
      }

      id = R.id.block_view;
      View blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ChatExtraBottomMenuView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.custom_view_container;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.edit_text_area;
      LinearLayout editTextArea = ViewBindings.findChildViewById(rootView, id);
      if (editTextArea == null) {
        break missingId;
      }

      id = R.id.emoticon_btn;
      ImageButton emoticonBtn = ViewBindings.findChildViewById(rootView, id);
      if (emoticonBtn == null) {
        break missingId;
      }

      // The header is first fetched as a plain View so the null check runs before
      // PinBarBinding.bind wraps it. PinBarBinding.bind is never reached with a missing header.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      PinBarBinding headerBinding = PinBarBinding.bind(header);

      id = R.id.message_edittext;
      EditText messageEdittext = ViewBindings.findChildViewById(rootView, id);
      if (messageEdittext == null) {
        break missingId;
      }

      id = R.id.plus_btn;
      ImageButton plusBtn = ViewBindings.findChildViewById(rootView, id);
      if (plusBtn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Taken from the root by a cast alone, between two lookups, so it adds no missing-id failure
      // point. The root must be a RelativeLayout or this cast throws.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.star_btn;
      ImageButton starBtn = ViewBindings.findChildViewById(rootView, id);
      if (starBtn == null) {
        break missingId;
      }

      id = R.id.swipy;
      SwipyRefreshLayout swipy = ViewBindings.findChildViewById(rootView, id);
      if (swipy == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root is cast again for rootView, so
      // rootView and rootContainer refer to the same object.
      return new ChatRoomBinding2((RelativeLayout) rootView, bgImageview, bgView, blockCancelView,
          blockView, bottomView, customViewContainer, editTextArea, emoticonBtn, headerBinding,
          messageEdittext, plusBtn, recyclerview, rootContainer, sendBtn, starBtn, swipy);
    }
    // getResourceName turns the remembered int id back into its full package:type/name form for
    // the message. The thrown type is NullPointerException, while the failure it reports is a
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
