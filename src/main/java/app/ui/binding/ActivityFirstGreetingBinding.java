/*
 * Wraps the view tree of the activity_first_greeting layout so callers reach its thirteen child
 * views through typed final fields instead of repeated lookups. Either inflate overload builds the
 * tree from the layout resource and hands its root to bind. bind can also be called directly on a
 * tree that already exists. bind looks up every child by ID in a fixed order and constructs the
 * instance only if all are found; otherwise it throws with the resource name of the first missing
 * one. The root must be a ConstraintLayout, since bind casts it to that type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

/**
 * All fields are final and set once in the private constructor, so an instance stays tied to the
 * one tree it was bound to; binding a new tree means calling bind or inflate again.
 */
public final class ActivityFirstGreetingBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; it is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout countView;

  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final EditText myinfoChangeFirstMsgEdit;

  @NonNull
  public final TextView myinfoChangeFirstMsgInfo;

  @NonNull
  public final RelativeLayout myinfoChangeFirstMsgInfoLayout;

  @NonNull
  public final TextView myinfoChangeFirstMsgTextCount;

  @NonNull
  public final ImageView myinfoChangeFirstMsgXbtn;

  @NonNull
  public final RelativeLayout recordView;

  @NonNull
  public final ConstraintLayout textGreetingArea;

  @NonNull
  public final ImageView voiceDeleteView;

  @NonNull
  public final ImageView voiceMicView;

  @NonNull
  public final ImageView voicePlayView;

  @NonNull
  public final ImageView voicePlusView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null before the fields are set.
   */
  private ActivityFirstGreetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout countView, @NonNull LovetingWhiteHeader header,
      @NonNull EditText myinfoChangeFirstMsgEdit, @NonNull TextView myinfoChangeFirstMsgInfo,
      @NonNull RelativeLayout myinfoChangeFirstMsgInfoLayout,
      @NonNull TextView myinfoChangeFirstMsgTextCount, @NonNull ImageView myinfoChangeFirstMsgXbtn,
      @NonNull RelativeLayout recordView, @NonNull ConstraintLayout textGreetingArea,
      @NonNull ImageView voiceDeleteView, @NonNull ImageView voiceMicView,
      @NonNull ImageView voicePlayView, @NonNull ImageView voicePlusView) {
    this.rootView = rootView;
    this.countView = countView;
    this.header = header;
    this.myinfoChangeFirstMsgEdit = myinfoChangeFirstMsgEdit;
    this.myinfoChangeFirstMsgInfo = myinfoChangeFirstMsgInfo;
    this.myinfoChangeFirstMsgInfoLayout = myinfoChangeFirstMsgInfoLayout;
    this.myinfoChangeFirstMsgTextCount = myinfoChangeFirstMsgTextCount;
    this.myinfoChangeFirstMsgXbtn = myinfoChangeFirstMsgXbtn;
    this.recordView = recordView;
    this.textGreetingArea = textGreetingArea;
    this.voiceDeleteView = voiceDeleteView;
    this.voiceMicView = voiceMicView;
    this.voicePlayView = voicePlayView;
    this.voicePlusView = voicePlusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes have no parent
   * to build layout params from; the caller places the returned root itself.
   */
  @NonNull
  public static ActivityFirstGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // root detached and makes inflate return the layout root rather than the parent; attaching
    // happens afterward with addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_first_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstGreetingBinding bind(@NonNull View rootView) {
    // id always holds the ID of the view currently being looked up, so when a lookup fails and the
    // code breaks out of the labelled block, the value left in it names the view that was missing.
    int id;
    // The labelled block is left either by the return at its end or by a break; only the break
    // path reaches the throw below, so the exception is raised only when a required view is
    // absent.
    missingId: {
      id = R.id.count_view;
      // findChildViewById searches rootView's descendants and returns null when no view has this
      // ID; the cast throws ClassCastException if a view with the ID exists but is not a
      // LinearLayout.
      LinearLayout countView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header =
          (LovetingWhiteHeader) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.myinfo_change_first_msg_edit;
      EditText myinfoChangeFirstMsgEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myinfoChangeFirstMsgEdit == null) {
        break missingId;
      }

      id = R.id.myinfo_change_first_msg_info;
      TextView myinfoChangeFirstMsgInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myinfoChangeFirstMsgInfo == null) {
        break missingId;
      }

      id = R.id.myinfo_change_first_msg_info_layout;
      RelativeLayout myinfoChangeFirstMsgInfoLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (myinfoChangeFirstMsgInfoLayout == null) {
        break missingId;
      }

      id = R.id.myinfo_change_first_msg_text_count;
      TextView myinfoChangeFirstMsgTextCount =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myinfoChangeFirstMsgTextCount == null) {
        break missingId;
      }

      id = R.id.myinfo_change_first_msg_xbtn;
      ImageView myinfoChangeFirstMsgXbtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myinfoChangeFirstMsgXbtn == null) {
        break missingId;
      }

      id = R.id.record_view;
      RelativeLayout recordView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.textGreetingArea;
      ConstraintLayout textGreetingArea =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (textGreetingArea == null) {
        break missingId;
      }

      id = R.id.voice_delete_view;
      ImageView voiceDeleteView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voiceDeleteView == null) {
        break missingId;
      }

      id = R.id.voice_mic_view;
      ImageView voiceMicView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voiceMicView == null) {
        break missingId;
      }

      id = R.id.voice_play_view;
      ImageView voicePlayView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voicePlayView == null) {
        break missingId;
      }

      id = R.id.voice_plus_view;
      ImageView voicePlusView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voicePlusView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the cast of rootView throws
      // ClassCastException when the layout root is not a ConstraintLayout.
      return new ActivityFirstGreetingBinding((ConstraintLayout) rootView, countView, header,
          myinfoChangeFirstMsgEdit, myinfoChangeFirstMsgInfo, myinfoChangeFirstMsgInfoLayout,
          myinfoChangeFirstMsgTextCount, myinfoChangeFirstMsgXbtn, recordView, textGreetingArea,
          voiceDeleteView, voiceMicView, voicePlayView, voicePlusView);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view in readable form; only the first missing view in lookup order is reported, for example
    // if both header and record_view were absent the message names header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
