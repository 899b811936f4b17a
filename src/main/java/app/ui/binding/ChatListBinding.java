/*
 * Gives a fragment screen one object that holds its two lists, its empty-state views, its header
 * and its order controls, all found once from the inflated fragment_chat_list layout. inflate
 * builds the view tree and passes its root to bind. bind checks the nine child ids in turn and
 * constructs the holder only when every one is found. The holder keeps no other state and its
 * fields are final, so a new view tree needs a new binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class ChatListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * emptyMessage and emptyView are held alongside recyclerview; nothing here toggles their
   * visibility, so which one shows is left to the caller.
   */
  public final TextView emptyMessage;

  public final LinearLayout emptyView;

  public final LinearLayout goToMultiMsgButton;

  public final LinearLayout groupLayout;

  public final RecyclerView groupRecyclerview;

  public final LovetingWhiteHeader header;

  public final LinearLayout orderButton;

  public final AppCompatTextView orderTextView;

  public final RecyclerView recyclerview;

  private ChatListBinding(ConstraintLayout rootView, TextView emptyMessage,
      LinearLayout emptyView, LinearLayout goToMultiMsgButton,
      LinearLayout groupLayout, RecyclerView groupRecyclerview,
      LovetingWhiteHeader header, LinearLayout orderButton,
      AppCompatTextView orderTextView, RecyclerView recyclerview) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.emptyView = emptyView;
    this.goToMultiMsgButton = goToMultiMsgButton;
    this.groupLayout = groupLayout;
    this.groupRecyclerview = groupRecyclerview;
    this.header = header;
    this.orderButton = orderButton;
    this.orderTextView = orderTextView;
    this.recyclerview = recyclerview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done separately
    // below, so bind receives the inflated root itself rather than the parent, which inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, if empty_message and empty_view exist but
   * goToMultiMsgButton does not, id still holds R.id.goToMultiMsgButton at the break, and the
   * exception names that resource.
   */
  public static ChatListBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.goToMultiMsgButton;
      LinearLayout goToMultiMsgButton = ViewBindings.findChildViewById(rootView, id);
      if (goToMultiMsgButton == null) {
        break missingId;
      }

      id = R.id.groupLayout;
      LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.groupRecyclerview;
      RecyclerView groupRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerview == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.orderButton;
      LinearLayout orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.orderTextView;
      AppCompatTextView orderTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTextView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root must itself be a
      // ConstraintLayout or the cast throws.
      return new ChatListBinding((ConstraintLayout) rootView, emptyMessage, emptyView,
          goToMultiMsgButton, groupLayout, groupRecyclerview, header, orderButton, orderTextView,
          recyclerview);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
