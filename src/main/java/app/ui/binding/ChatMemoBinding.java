/*
 * Binds the views of the fragment_chat_memo layout into one final holder: a header, a text field,
 * a counter text and a submit button. Either inflate overload produces the tree and delegates to
 * bind. bind looks up the four ids and throws, naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class ChatMemoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView countTextView;

  public final LovetingWhiteHeader header;

  public final EditText memoEditeText;

  public final DefaultButton submitBtn;

  private ChatMemoBinding(ConstraintLayout rootView, TextView countTextView,
      LovetingWhiteHeader header, EditText memoEditeText,
      DefaultButton submitBtn) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.header = header;
    this.memoEditeText = memoEditeText;
    this.submitBtn = submitBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached.
   * Callers that need such params should use the three-argument form.
   */
  public static ChatMemoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatMemoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false here and attaching happens below, which keeps the returned
    // view the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_chat_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatMemoBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.memoEditeText;
      EditText memoEditeText = ViewBindings.findChildViewById(rootView, id);
      if (memoEditeText == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      DefaultButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. countTextView and memoEditeText are stored as found,
      // and nothing here links the count to the text.
      return new ChatMemoBinding((ConstraintLayout) rootView, countTextView, header, memoEditeText,
          submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
