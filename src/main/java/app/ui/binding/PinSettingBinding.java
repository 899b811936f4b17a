/*
 * Binds the PIN setting screen's layout and exposes fourteen child views as typed fields, among
 * them a header, a seek bar and a square text view. Several layout ids use underscores, such as
 * all_btn and pin_textview, and bind maps each of these onto a camel-case field such as allButton
 * or pinTextView. Callers inflate the layout, optionally attaching it to a parent, and inflate
 * always finishes in bind. bind resolves every child in a fixed order and throws on the first one
 * missing, so a returned binding has all fourteen fields set.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

import kr.co.weltalio.amasia.util.AMSquareTextView;

public final class PinSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout allButton;

  @NonNull
  public final TextView defaultPinTextView;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  /**
   * The fields are named dot1, dot2 and dot4, matching the ids R.id.dot1, R.id.dot2 and R.id.dot4
   * that bind looks up.
   */
  @NonNull
  public final ImageView dot4;

  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final TextView hint1TextView;

  @NonNull
  public final TextView hint2TextView;

  @NonNull
  public final TextView maxTextView;

  @NonNull
  public final TextView minTextView;

  @NonNull
  public final RelativeLayout okButton;

  @NonNull
  public final AMSquareTextView pinTextView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView subTitleTextView;

  /**
   * Receives the views in the same order in which bind found them. Any change to the fields must
   * be matched in the argument list at the end of bind.
   */
  private PinSettingBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout allButton,
      @NonNull TextView defaultPinTextView, @NonNull ImageView dot1, @NonNull ImageView dot2,
      @NonNull ImageView dot4, @NonNull LovetingWhiteHeader header,
      @NonNull TextView hint1TextView, @NonNull TextView hint2TextView,
      @NonNull TextView maxTextView, @NonNull TextView minTextView,
      @NonNull RelativeLayout okButton, @NonNull AMSquareTextView pinTextView,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView subTitleTextView) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.defaultPinTextView = defaultPinTextView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot4 = dot4;
    this.header = header;
    this.hint1TextView = hint1TextView;
    this.hint2TextView = hint2TextView;
    this.maxTextView = maxTextView;
    this.minTextView = minTextView;
    this.okButton = okButton;
    this.pinTextView = pinTextView;
    this.seekBar = seekBar;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent. The root is left without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is done separately below, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_pin_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in id order, and each one overwrites id before searching. A break therefore
    // leaves id naming the failed view.
    missingId: {
      // The id all_btn differs in spelling from the field allButton it fills. Renaming an id in
      // the layout means renaming it here too, or the build fails.
      id = R.id.all_btn;
      RelativeLayout allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.default_pin_textview;
      TextView defaultPinTextView = ViewBindings.findChildViewById(rootView, id);
      if (defaultPinTextView == null) {
        break missingId;
      }

      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      ImageView dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot4;
      ImageView dot4 = ViewBindings.findChildViewById(rootView, id);
      if (dot4 == null) {
        break missingId;
      }

      id = R.id.header;
      // LovetingWhiteHeader is a custom view class. The layout must declare this class, or a
      // subclass of it, for the id header, or the assignment throws ClassCastException.
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hint1_textview;
      TextView hint1TextView = ViewBindings.findChildViewById(rootView, id);
      if (hint1TextView == null) {
        break missingId;
      }

      id = R.id.hint2_textview;
      TextView hint2TextView = ViewBindings.findChildViewById(rootView, id);
      if (hint2TextView == null) {
        break missingId;
      }

      id = R.id.maxTextView;
      TextView maxTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxTextView == null) {
        break missingId;
      }

      id = R.id.minTextView;
      TextView minTextView = ViewBindings.findChildViewById(rootView, id);
      if (minTextView == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      RelativeLayout okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.pin_textview;
      // pin_textview must be an AMSquareTextView. The type is checked only when the inferred cast
      // runs on this assignment.
      AMSquareTextView pinTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinTextView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The AppCompatSeekBar type is required here. A plain SeekBar under this id would fail the
      // cast.
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.sub_title_textview;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. The root must be a LinearLayout for the
      // cast to pass.
      return new PinSettingBinding((LinearLayout) rootView, allButton, defaultPinTextView, dot1,
          dot2, dot4, header, hint1TextView, hint2TextView, maxTextView, minTextView, okButton,
          pinTextView, seekBar, subTitleTextView);
    }
    // If both hint1_textview and ok_btn are absent, hint1_textview comes first in the lookup order
    // and is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
