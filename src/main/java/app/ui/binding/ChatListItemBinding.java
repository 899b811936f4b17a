/*
 * Holds direct references to the root and ten child views of the item_chat_list layout, so a chat
 * row can be filled without repeated ID lookups. An instance comes either from inflate, which
 * builds the layout and then delegates to bind, or from bind called on an existing view tree. bind
 * looks up each required child in a fixed order and throws as soon as one is absent, so a returned
 * binding never holds a null view. The root must be a RelativeLayout, because bind casts it to
 * that type for both rootView and rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.ui.GradeImageView;

public final class ChatListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView crownImageView;

  @NonNull
  public final TextView lastMsgTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView pinImageView;

  @NonNull
  public final GradeImageView profileImageView;

  @NonNull
  public final ImageView publishImageView;

  @NonNull
  public final TextView publishRemainDaysTextView;

  @NonNull
  public final ImageView starImageView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView unreadTextView;

  /**
   * Private, so instances come only from bind, which has already rejected every null view before
   * calling this.
   */
  private ChatListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView crownImageView, @NonNull TextView lastMsgTextView,
      @NonNull TextView nameTextView, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView pinImageView, @NonNull GradeImageView profileImageView,
      @NonNull ImageView publishImageView, @NonNull TextView publishRemainDaysTextView,
      @NonNull ImageView starImageView, @NonNull TextView timeTextView,
      @NonNull TextView unreadTextView) {
    this.rootView = rootView;
    this.crownImageView = crownImageView;
    this.lastMsgTextView = lastMsgTextView;
    this.nameTextView = nameTextView;
    this.rootLayout = rootLayout;
    this.pinImageView = pinImageView;
    this.profileImageView = profileImageView;
    this.publishImageView = publishImageView;
    this.publishRemainDaysTextView = publishRemainDaysTextView;
    this.starImageView = starImageView;
    this.timeTextView = timeTextView;
    this.unreadTextView = unreadTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated row rather than the parent, while still
    // using the parent to resolve the root's layout parameters; attaching by hand below keeps bind
    // working on the row itself.
    View root = inflater.inflate(R.layout.item_chat_list, parent, false);
    if (attachToParent) {
      // addView without an index appends, so with attachToParent true the row becomes the parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListItemBinding bind(@NonNull View rootView) {
    // The last looked-up ID is reported if a required view is missing.
    int id;
    // A null lookup breaks out of this labeled block, which skips the return and falls through to
    // the error below with id still set. For example, if the crown and last-message views are
    // found but name_textview is not, id equals R.id.name_textview when the block exits.
    missingId: {
      id = R.id.crownImageView;
      ImageView crownImageView = ViewBindings.findChildViewById(rootView, id);
      if (crownImageView == null) {
        break missingId;
      }

      id = R.id.lastmsg_textview;
      TextView lastMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastMsgTextView == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // No lookup happens here and id is not updated, so a root that is not a RelativeLayout
      // throws ClassCastException at this cast instead of the missing-view exception.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.pin_imageview;
      ImageView pinImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinImageView == null) {
        break missingId;
      }

      id = R.id.profile_imageview;
      GradeImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.publish_imageview;
      ImageView publishImageView = ViewBindings.findChildViewById(rootView, id);
      if (publishImageView == null) {
        break missingId;
      }

      id = R.id.publish_remain_days_textview;
      TextView publishRemainDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (publishRemainDaysTextView == null) {
        break missingId;
      }

      id = R.id.star_imageview;
      ImageView starImageView = ViewBindings.findChildViewById(rootView, id);
      if (starImageView == null) {
        break missingId;
      }

      id = R.id.time_textview;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.unread_textview;
      TextView unreadTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the same root object is passed twice,
      // once as rootView and once as rootLayout.
      return new ChatListItemBinding((RelativeLayout) rootView, crownImageView, lastMsgTextView,
          nameTextView, rootLayout, pinImageView, profileImageView, publishImageView,
          publishRemainDaysTextView, starImageView, timeTextView, unreadTextView);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, so the
    // message names the missing child instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
