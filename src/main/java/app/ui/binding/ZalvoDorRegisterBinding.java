/*
 * Binds fragment_special_gallery_register: a root ConstraintLayout with a LovetingWhiteHeader, a
 * title EditText with its header and count text views, an image RecyclerView with its header and
 * two restriction texts, a bulletPointContainer LinearLayout, an AppCompatSeekBar with its value
 * and min, mid and max label texts, and a DefaultButton. inflate creates the tree and passes it to
 * bind, which resolves all sixteen children in a fixed order. Only references are collected; no
 * listener, text or value is set here, so wiring these views together is left to the code holding
 * the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class ZalvoDorRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bulletPointContainer;

  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final TextView imageHeaderText;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final TextView imageRestrictionsText1;

  @NonNull
  public final TextView imageRestrictionsText2;

  /**
   * minValueText, midValueText and maxValueText are plain TextViews with no link to pointSeekBar
   * in this class; keeping their text consistent with the seek bar's range is up to the caller.
   */
  @NonNull
  public final TextView maxValueText;

  @NonNull
  public final TextView midValueText;

  @NonNull
  public final TextView minValueText;

  @NonNull
  public final TextView pointHeaderText;

  /**
   * Only the AppCompatSeekBar reference is stored; nothing here copies its progress into
   * pointValue, so that update must be wired by the caller.
   */
  @NonNull
  public final AppCompatSeekBar pointSeekBar;

  @NonNull
  public final TextView pointValue;

  @NonNull
  public final DefaultButton submitButton;

  /**
   * titleCharCount is not connected to titleEditText by this class; any count shown there must be
   * updated by a listener the caller installs.
   */
  @NonNull
  public final TextView titleCharCount;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final TextView titleHeaderText;

  private ZalvoDorRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bulletPointContainer, @NonNull LovetingWhiteHeader header,
      @NonNull TextView imageHeaderText, @NonNull RecyclerView imageRecyclerView,
      @NonNull TextView imageRestrictionsText1, @NonNull TextView imageRestrictionsText2,
      @NonNull TextView maxValueText, @NonNull TextView midValueText,
      @NonNull TextView minValueText, @NonNull TextView pointHeaderText,
      @NonNull AppCompatSeekBar pointSeekBar, @NonNull TextView pointValue,
      @NonNull DefaultButton submitButton, @NonNull TextView titleCharCount,
      @NonNull EditText titleEditText, @NonNull TextView titleHeaderText) {
    this.rootView = rootView;
    this.bulletPointContainer = bulletPointContainer;
    this.header = header;
    this.imageHeaderText = imageHeaderText;
    this.imageRecyclerView = imageRecyclerView;
    this.imageRestrictionsText1 = imageRestrictionsText1;
    this.imageRestrictionsText2 = imageRestrictionsText2;
    this.maxValueText = maxValueText;
    this.midValueText = midValueText;
    this.minValueText = minValueText;
    this.pointHeaderText = pointHeaderText;
    this.pointSeekBar = pointSeekBar;
    this.pointValue = pointValue;
    this.submitButton = submitButton;
    this.titleCharCount = titleCharCount;
    this.titleEditText = titleEditText;
    this.titleHeaderText = titleHeaderText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZalvoDorRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller chooses where getRoot is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZalvoDorRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_special_gallery_register regardless of the class name;
    // parent only shapes LayoutParams here, and attaching happens below only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_special_gallery_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZalvoDorRegisterBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the sixteen lookups so that, after a break, it holds the
    // first id not found in this order; e.g. with pointSeekBar and submitButton both absent, the
    // error names pointSeekBar and the lookups after it never run.
    int id;
    missingId: {
      id = R.id.bulletPointContainer;
      LinearLayout bulletPointContainer = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointContainer == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageHeaderText;
      TextView imageHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (imageHeaderText == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.imageRestrictionsText1;
      TextView imageRestrictionsText1 = ViewBindings.findChildViewById(rootView, id);
      if (imageRestrictionsText1 == null) {
        break missingId;
      }

      id = R.id.imageRestrictionsText2;
      TextView imageRestrictionsText2 = ViewBindings.findChildViewById(rootView, id);
      if (imageRestrictionsText2 == null) {
        break missingId;
      }

      id = R.id.maxValueText;
      TextView maxValueText = ViewBindings.findChildViewById(rootView, id);
      if (maxValueText == null) {
        break missingId;
      }

      id = R.id.midValueText;
      TextView midValueText = ViewBindings.findChildViewById(rootView, id);
      if (midValueText == null) {
        break missingId;
      }

      id = R.id.minValueText;
      TextView minValueText = ViewBindings.findChildViewById(rootView, id);
      if (minValueText == null) {
        break missingId;
      }

      id = R.id.pointHeaderText;
      TextView pointHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (pointHeaderText == null) {
        break missingId;
      }

      id = R.id.pointSeekBar;
      AppCompatSeekBar pointSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (pointSeekBar == null) {
        break missingId;
      }

      id = R.id.pointValue;
      TextView pointValue = ViewBindings.findChildViewById(rootView, id);
      if (pointValue == null) {
        break missingId;
      }

      id = R.id.submitButton;
      DefaultButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleCharCount;
      TextView titleCharCount = ViewBindings.findChildViewById(rootView, id);
      if (titleCharCount == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.titleHeaderText;
      TextView titleHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (titleHeaderText == null) {
        break missingId;
      }

      // Reached only after all sixteen children were found; the cast requires rootView to be a
      // ConstraintLayout, and the argument order must match the constructor's parameter order,
      // since many neighbouring parameters share the TextView type and a swap would still compile.
      return new ZalvoDorRegisterBinding((ConstraintLayout) rootView, bulletPointContainer,
          header, imageHeaderText, imageRecyclerView, imageRestrictionsText1,
          imageRestrictionsText2, maxValueText, midValueText, minValueText, pointHeaderText,
          pointSeekBar, pointValue, submitButton, titleCharCount, titleEditText, titleHeaderText);
    }
    // The missing id is reported by its full resource name in a NullPointerException, so no
    // binding with a null field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
