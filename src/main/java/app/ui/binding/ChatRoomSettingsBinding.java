/*
 * Wraps an already inflated chat room settings view and exposes its buttons, switches, labels and
 * three font size options as typed fields. There is no inflate method here, so callers obtain the
 * view tree themselves and pass its root to bind. bind looks up each child by id in a fixed order
 * and wraps the three font option views in their own SizeTypeBinding objects. It calls the private
 * constructor only when every lookup has succeeded; otherwise it throws, naming the first id not
 * found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ChatRoomSettingsBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id autoDeleteBtn, not autoDeleteButton. Several fields here have names that differ
   * from their layout ids, so a renamed id must be changed in bind, not matched by field name.
   */
  @NonNull
  public final LinearLayout autoDeleteButton;

  @NonNull
  public final LinearLayout changeFontSizeButton;

  @NonNull
  public final RelativeLayout chatRoomBgColorView;

  /**
   * Found under id chat_room_block_btn; likewise chatRoomReportButton comes from
   * chat_room_report_btn.
   */
  @NonNull
  public final ImageView chatRoomBlockButton;

  @NonNull
  public final RelativeLayout chatRoomListBgColorView;

  @NonNull
  public final ImageView chatRoomReportButton;

  @NonNull
  public final LinearLayout choiceRoomColorButton;

  @NonNull
  public final LinearLayout choiceRoomNameColorButton;

  @NonNull
  public final TextView colorTextView1;

  @NonNull
  public final TextView colorTextView2;

  @NonNull
  public final LinearLayout deleteAllButton;

  @NonNull
  public final ImageView exitButton;

  /**
   * Holds a nested SizeTypeBinding built from the view with id fontDefaultButton, not the view
   * itself; fontLargeButton and fontXlargeButton follow the same pattern with their own ids.
   */
  @NonNull
  public final SizeTypeBinding fontDefaultButton;

  @NonNull
  public final SizeTypeBinding fontLargeButton;

  @NonNull
  public final SizeTypeBinding fontXlargeButton;

  @NonNull
  public final LinearLayout groupLayout;

  @NonNull
  public final TextView groupTextView;

  @NonNull
  public final LinearLayout groupView;

  @NonNull
  public final ImageView heartButton;

  /**
   * A RelativeLayout found under make_roomname_btn, so click handling attaches to a layout rather
   * than a button widget.
   */
  @NonNull
  public final RelativeLayout makeRoomNameButton;

  @NonNull
  public final ImageView navUnlockImageview1;

  @NonNull
  public final ImageView navUnlockImageview2;

  /**
   * pinSwitch and translateSwitch are SwitchCompat widgets. Their labels pinTextview and
   * translateTextview and their containers pinView and translateView are separate fields, bound
   * from snake_case ids.
   */
  @NonNull
  public final SwitchCompat pinSwitch;

  @NonNull
  public final TextView pinTextview;

  @NonNull
  public final LinearLayout pinView;

  @NonNull
  public final TextView roomNameTextView;

  @NonNull
  public final SwitchCompat translateSwitch;

  @NonNull
  public final TextView translateTextview;

  @NonNull
  public final LinearLayout translateView;

  /**
   * Private and called only from bind, so an instance exists only after every lookup in bind has
   * returned a view.
   */
  private ChatRoomSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoDeleteButton, @NonNull LinearLayout changeFontSizeButton,
      @NonNull RelativeLayout chatRoomBgColorView, @NonNull ImageView chatRoomBlockButton,
      @NonNull RelativeLayout chatRoomListBgColorView, @NonNull ImageView chatRoomReportButton,
      @NonNull LinearLayout choiceRoomColorButton, @NonNull LinearLayout choiceRoomNameColorButton,
      @NonNull TextView colorTextView1, @NonNull TextView colorTextView2,
      @NonNull LinearLayout deleteAllButton, @NonNull ImageView exitButton,
      @NonNull SizeTypeBinding fontDefaultButton, @NonNull SizeTypeBinding fontLargeButton,
      @NonNull SizeTypeBinding fontXlargeButton, @NonNull LinearLayout groupLayout,
      @NonNull TextView groupTextView, @NonNull LinearLayout groupView,
      @NonNull ImageView heartButton, @NonNull RelativeLayout makeRoomNameButton,
      @NonNull ImageView navUnlockImageview1, @NonNull ImageView navUnlockImageview2,
      @NonNull SwitchCompat pinSwitch, @NonNull TextView pinTextview, @NonNull LinearLayout pinView,
      @NonNull TextView roomNameTextView, @NonNull SwitchCompat translateSwitch,
      @NonNull TextView translateTextview, @NonNull LinearLayout translateView) {
    this.rootView = rootView;
    this.autoDeleteButton = autoDeleteButton;
    this.changeFontSizeButton = changeFontSizeButton;
    this.chatRoomBgColorView = chatRoomBgColorView;
    this.chatRoomBlockButton = chatRoomBlockButton;
    this.chatRoomListBgColorView = chatRoomListBgColorView;
    this.chatRoomReportButton = chatRoomReportButton;
    this.choiceRoomColorButton = choiceRoomColorButton;
    this.choiceRoomNameColorButton = choiceRoomNameColorButton;
    this.colorTextView1 = colorTextView1;
    this.colorTextView2 = colorTextView2;
    this.deleteAllButton = deleteAllButton;
    this.exitButton = exitButton;
    this.fontDefaultButton = fontDefaultButton;
    this.fontLargeButton = fontLargeButton;
    this.fontXlargeButton = fontXlargeButton;
    this.groupLayout = groupLayout;
    this.groupTextView = groupTextView;
    this.groupView = groupView;
    this.heartButton = heartButton;
    this.makeRoomNameButton = makeRoomNameButton;
    this.navUnlockImageview1 = navUnlockImageview1;
    this.navUnlockImageview2 = navUnlockImageview2;
    this.pinSwitch = pinSwitch;
    this.pinTextview = pinTextview;
    this.pinView = pinView;
    this.roomNameTextView = roomNameTextView;
    this.translateSwitch = translateSwitch;
    this.translateTextview = translateTextview;
    this.translateView = translateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects rootView to be the LinearLayout root of the settings layout, already inflated by the
   * caller. The root is searched, not inflated, and each view found is stored as it is.
   */
  @NonNull
  public static ChatRoomSettingsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in sequence, and the first null breaks out to the throw after this block. When
    // several ids are absent, only the earliest in this order is reported, for example
    // autoDeleteBtn before exit_btn, and the later ones are never checked.
    missingId: {
      // Ids mix camelCase such as autoDeleteBtn with snake_case such as delete_all_btn; each must
      // match the layout exactly.
      id = R.id.autoDeleteBtn;
      LinearLayout autoDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (autoDeleteButton == null) {
        break missingId;
      }

      id = R.id.changeFontSize;
      LinearLayout changeFontSizeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeFontSizeButton == null) {
        break missingId;
      }

      id = R.id.chatRoomBgColorView;
      RelativeLayout chatRoomBgColorView = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomBgColorView == null) {
        break missingId;
      }

      id = R.id.chat_room_block_btn;
      ImageView chatRoomBlockButton = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomBlockButton == null) {
        break missingId;
      }

      id = R.id.chatRoomListBgColorView;
      RelativeLayout chatRoomListBgColorView = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomListBgColorView == null) {
        break missingId;
      }

      id = R.id.chat_room_report_btn;
      ImageView chatRoomReportButton = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomReportButton == null) {
        break missingId;
      }

      id = R.id.choice_room_color_btn;
      LinearLayout choiceRoomColorButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceRoomColorButton == null) {
        break missingId;
      }

      id = R.id.choice_roomname_color_btn;
      LinearLayout choiceRoomNameColorButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceRoomNameColorButton == null) {
        break missingId;
      }

      id = R.id.color_textview1;
      TextView colorTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (colorTextView1 == null) {
        break missingId;
      }

      id = R.id.color_textview2;
      TextView colorTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (colorTextView2 == null) {
        break missingId;
      }

      id = R.id.delete_all_btn;
      LinearLayout deleteAllButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllButton == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageView exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.fontDefaultButton;
      // Looked up as a plain View because only its presence is checked here. SizeTypeBinding.bind
      // below then handles its contents, so any exception from that call comes from
      // SizeTypeBinding and not from this method's missingId path.
      View fontDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (fontDefaultButton == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null. It runs before
      // the remaining lookups, so an error inside the default option surfaces before any later id
      // is checked.
      SizeTypeBinding binding_fontDefaultButton = SizeTypeBinding.bind(fontDefaultButton);

      id = R.id.fontLargeButton;
      View fontLargeButton = ViewBindings.findChildViewById(rootView, id);
      if (fontLargeButton == null) {
        break missingId;
      }
      SizeTypeBinding binding_fontLargeButton = SizeTypeBinding.bind(fontLargeButton);

      id = R.id.fontXlargeButton;
      View fontXlargeButton = ViewBindings.findChildViewById(rootView, id);
      if (fontXlargeButton == null) {
        break missingId;
      }
      SizeTypeBinding binding_fontXlargeButton = SizeTypeBinding.bind(fontXlargeButton);

      id = R.id.groupLayout;
      LinearLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.group_textview;
      TextView groupTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupTextView == null) {
        break missingId;
      }

      id = R.id.group_view;
      LinearLayout groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.heart_btn;
      ImageView heartButton = ViewBindings.findChildViewById(rootView, id);
      if (heartButton == null) {
        break missingId;
      }

      id = R.id.make_roomname_btn;
      RelativeLayout makeRoomNameButton = ViewBindings.findChildViewById(rootView, id);
      if (makeRoomNameButton == null) {
        break missingId;
      }

      id = R.id.nav_unlock_imageview1;
      ImageView navUnlockImageview1 = ViewBindings.findChildViewById(rootView, id);
      if (navUnlockImageview1 == null) {
        break missingId;
      }

      id = R.id.nav_unlock_imageview2;
      ImageView navUnlockImageview2 = ViewBindings.findChildViewById(rootView, id);
      if (navUnlockImageview2 == null) {
        break missingId;
      }

      id = R.id.pinSwitch;
      SwitchCompat pinSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pinSwitch == null) {
        break missingId;
      }

      id = R.id.pin_textview;
      TextView pinTextview = ViewBindings.findChildViewById(rootView, id);
      if (pinTextview == null) {
        break missingId;
      }

      id = R.id.pin_view;
      LinearLayout pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.roomNameTextView;
      TextView roomNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomNameTextView == null) {
        break missingId;
      }

      id = R.id.translateSwitch;
      SwitchCompat translateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (translateSwitch == null) {
        break missingId;
      }

      id = R.id.translate_textview;
      TextView translateTextview = ViewBindings.findChildViewById(rootView, id);
      if (translateTextview == null) {
        break missingId;
      }

      id = R.id.translate_view;
      LinearLayout translateView = ViewBindings.findChildViewById(rootView, id);
      if (translateView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; the three font fields receive the nested bindings
      // built above, not the raw views.
      return new ChatRoomSettingsBinding((LinearLayout) rootView, autoDeleteButton,
          changeFontSizeButton, chatRoomBgColorView, chatRoomBlockButton, chatRoomListBgColorView,
          chatRoomReportButton, choiceRoomColorButton, choiceRoomNameColorButton, colorTextView1,
          colorTextView2, deleteAllButton, exitButton, binding_fontDefaultButton,
          binding_fontLargeButton, binding_fontXlargeButton, groupLayout, groupTextView, groupView,
          heartButton, makeRoomNameButton, navUnlockImageview1, navUnlockImageview2, pinSwitch,
          pinTextview, pinView, roomNameTextView, translateSwitch, translateTextview,
          translateView);
    }
    // Reached only by a break. id still names the failed lookup, and getResourceName expands it to
    // package:id/entry, ending in id/pin_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
