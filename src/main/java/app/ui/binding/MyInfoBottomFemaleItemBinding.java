/*
 * Gives a row of the item_myinfo_bottom_female layout typed references to its nine child views
 * plus its LinearLayout root. inflate expands the layout without letting the inflater attach it,
 * appends it to the parent only on request, and then calls bind. bind is the only path that
 * reaches the private constructor, and it checks each child in field order, stopping at the first
 * absent one and reporting it by resource name. Three of the children, first_msg, pin and profile,
 * are typed as RelativeLayout, so the layout must use that class or a subclass for them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class MyInfoBottomFemaleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatPinTextView;

  @NonNull
  public final View dummy;

  @NonNull
  public final RelativeLayout firstMsg;

  @NonNull
  public final ImageView firstMsgAlert;

  @NonNull
  public final ImageView gradeImageView;

  @NonNull
  public final TextView gradeTextView;

  @NonNull
  public final RelativeLayout pin;

  @NonNull
  public final TextView pinTextView;

  @NonNull
  public final RelativeLayout profile;

  /**
   * Private; every instance is built by bind after all nine lookups have returned non-null.
   */
  private MyInfoBottomFemaleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatPinTextView, @NonNull View dummy, @NonNull RelativeLayout firstMsg,
      @NonNull ImageView firstMsgAlert, @NonNull ImageView gradeImageView,
      @NonNull TextView gradeTextView, @NonNull RelativeLayout pin, @NonNull TextView pinTextView,
      @NonNull RelativeLayout profile) {
    this.rootView = rootView;
    this.chatPinTextView = chatPinTextView;
    this.dummy = dummy;
    this.firstMsg = firstMsg;
    this.firstMsgAlert = firstMsgAlert;
    this.gradeImageView = gradeImageView;
    this.gradeTextView = gradeTextView;
    this.pin = pin;
    this.pinTextView = pinTextView;
    this.profile = profile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyInfoBottomFemaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated LinearLayout instead of the parent, which is what bind
    // needs; the parent, if given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_myinfo_bottom_female, parent, false);
    if (attachToParent) {
      // The row is appended at the end of the parent's children, and only when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyInfoBottomFemaleItemBinding bind(@NonNull View rootView) {
    // The last looked-up ID is reported if a required view is missing.
    int id;
    // Each ID is stored in id before its lookup, so when a null result breaks out of this block
    // the throw below reports exactly that ID.
    missingId: {
      id = R.id.chat_pin_textview;
      TextView chatPinTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatPinTextView == null) {
        break missingId;
      }

      id = R.id.dummy;
      View dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.first_msg;
      // The found view is cast to RelativeLayout on assignment, so a first_msg view of another
      // class throws ClassCastException rather than the missing-view error.
      RelativeLayout firstMsg = ViewBindings.findChildViewById(rootView, id);
      if (firstMsg == null) {
        break missingId;
      }

      id = R.id.first_msg_alret;
      ImageView firstMsgAlert = ViewBindings.findChildViewById(rootView, id);
      if (firstMsgAlert == null) {
        break missingId;
      }

      id = R.id.grade_imageview;
      ImageView gradeImageView = ViewBindings.findChildViewById(rootView, id);
      if (gradeImageView == null) {
        break missingId;
      }

      id = R.id.grade_textview;
      TextView gradeTextView = ViewBindings.findChildViewById(rootView, id);
      if (gradeTextView == null) {
        break missingId;
      }

      id = R.id.pin;
      RelativeLayout pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.pin_textview;
      TextView pinTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinTextView == null) {
        break missingId;
      }

      id = R.id.profile;
      RelativeLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // Reached only when none of the nine children is missing; the root itself must be a
      // LinearLayout for this cast.
      return new MyInfoBottomFemaleItemBinding((LinearLayout) rootView, chatPinTextView, dummy,
          firstMsg, firstMsgAlert, gradeImageView, gradeTextView, pin, pinTextView, profile);
    }
    // For example, if everything up to grade_textview exists but pin is absent, id is R.id.pin and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
