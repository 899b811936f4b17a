/*
 * Binds the profile visibility screen, exposing twelve child views. These include three radio
 * buttons, the radio group, a header, explanation and notice text, their container layouts and a
 * Space. Both inflate overloads lead to bind, the one-argument form with no parent and no attach.
 * bind looks up each child in a fixed order and returns a binding only if every one is found;
 * otherwise it throws naming the first id it missed. After that, callers reach the views through
 * the fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class ProfileVisibilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backgroundView;

  @NonNull
  public final LinearLayout explainArea;

  @NonNull
  public final LinearLayout explainFromServerTextArea;

  @NonNull
  public final TextView explainFromServerTextView;

  @NonNull
  public final TextView explainTextView;

  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final TextView noticeTextView;

  /**
   * The three buttons and radioGroup are looked up independently. bind does not check that the
   * buttons sit inside the group; that relation comes from the layout alone.
   */
  @NonNull
  public final RadioButton radioBtn01;

  @NonNull
  public final RadioButton radioBtn02;

  @NonNull
  public final RadioButton radioBtn03;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The Space class comes from androidx.legacy.widget. The layout must use that class for space01,
   * or the lookup's cast throws.
   */
  @NonNull
  public final Space space01;

  /**
   * Private, so an instance is always the product of a bind call in which all twelve lookups
   * passed.
   */
  private ProfileVisibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backgroundView, @NonNull LinearLayout explainArea,
      @NonNull LinearLayout explainFromServerTextArea,
      @NonNull TextView explainFromServerTextView, @NonNull TextView explainTextView,
      @NonNull LovetingWhiteHeader header, @NonNull TextView noticeTextView,
      @NonNull RadioButton radioBtn01, @NonNull RadioButton radioBtn02,
      @NonNull RadioButton radioBtn03, @NonNull RadioGroup radioGroup, @NonNull Space space01) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.explainArea = explainArea;
    this.explainFromServerTextArea = explainFromServerTextArea;
    this.explainFromServerTextView = explainFromServerTextView;
    this.explainTextView = explainTextView;
    this.header = header;
    this.noticeTextView = noticeTextView;
    this.radioBtn01 = radioBtn01;
    this.radioBtn02 = radioBtn02;
    this.radioBtn03 = radioBtn03;
    this.radioGroup = radioGroup;
    this.space01 = space01;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false. The root then has no
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileVisibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent, when given, only lets it create matching
    // layout params.
    View root = inflater.inflate(R.layout.fragment_profile_visibility, parent, false);
    // If the caller asks to attach, the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileVisibilityBinding bind(@NonNull View rootView) {
    int id;
    // Each block sets id, searches and breaks on null. The throw after the block then reports
    // whichever id was being searched when a lookup failed.
    missingId: {
      id = R.id.backgroundView;
      // Only the root's descendants are searched. If the root is not a ViewGroup, every search
      // returns null and backgroundView is the id reported.
      LinearLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.explainArea;
      LinearLayout explainArea = ViewBindings.findChildViewById(rootView, id);
      if (explainArea == null) {
        break missingId;
      }

      id = R.id.explainFromServerTextArea;
      LinearLayout explainFromServerTextArea = ViewBindings.findChildViewById(rootView, id);
      if (explainFromServerTextArea == null) {
        break missingId;
      }

      id = R.id.explainFromServerTextView;
      TextView explainFromServerTextView = ViewBindings.findChildViewById(rootView, id);
      if (explainFromServerTextView == null) {
        break missingId;
      }

      id = R.id.explainTextView;
      TextView explainTextView = ViewBindings.findChildViewById(rootView, id);
      if (explainTextView == null) {
        break missingId;
      }

      id = R.id.header;
      // The field type must match the header class declared in the layout. A mismatch throws
      // ClassCastException on this assignment.
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.noticeTextView;
      TextView noticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextView == null) {
        break missingId;
      }

      id = R.id.radioBtn01;
      RadioButton radioBtn01 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn01 == null) {
        break missingId;
      }

      id = R.id.radioBtn02;
      RadioButton radioBtn02 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn02 == null) {
        break missingId;
      }

      id = R.id.radioBtn03;
      RadioButton radioBtn03 = ViewBindings.findChildViewById(rootView, id);
      if (radioBtn03 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.space01;
      Space space01 = ViewBindings.findChildViewById(rootView, id);
      if (space01 == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The root must be a ConstraintLayout, or the
      // cast fails.
      return new ProfileVisibilityBinding((ConstraintLayout) rootView, backgroundView, explainArea,
          explainFromServerTextArea, explainFromServerTextView, explainTextView, header,
          noticeTextView, radioBtn01, radioBtn02, radioBtn03, radioGroup, space01);
    }
    // With both radioBtn02 and space01 missing, radioBtn02 is searched first and is the id named
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
