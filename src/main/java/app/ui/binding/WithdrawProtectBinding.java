/*
 * Binds the fragment_withdraw_protect layout over a ConstraintLayout root. It holds an explanation
 * text, a header, an icon image, a submit button, an info text, a divider view and a withdrawal
 * button. Both inflate forms, with or without a parent, end in bind, which finds the seven
 * children by id in field order. bind returns an instance only when all of them are present, and
 * otherwise throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class WithdrawProtectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView explainTextView;

  @NonNull
  public final LovetingWhiteHeader header;

  /**
   * Found under the layout id imageView13. In the same way, textView17 feeds infoTextView and
   * view4 feeds dividerView, so these field names differ from their ids.
   */
  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final DefaultButton submitButton;

  @NonNull
  public final TextView infoTextView;

  /**
   * Typed as a plain View, so any view class under view4 binds.
   */
  @NonNull
  public final View dividerView;

  /**
   * withdrawalButton is a platform Button, while submitButton is a custom button class. Each
   * layout element must match its field's class, or bind fails on the assignment.
   */
  @NonNull
  public final Button withdrawalButton;

  private WithdrawProtectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView explainTextView, @NonNull LovetingWhiteHeader header,
      @NonNull ImageView iconImageView, @NonNull DefaultButton submitButton,
      @NonNull TextView infoTextView, @NonNull View dividerView,
      @NonNull Button withdrawalButton) {
    this.rootView = rootView;
    this.explainTextView = explainTextView;
    this.header = header;
    this.iconImageView = iconImageView;
    this.submitButton = submitButton;
    this.infoTextView = infoTextView;
    this.dividerView = dividerView;
    this.withdrawalButton = withdrawalButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawProtectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawProtectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and attaching is left to
    // addView. addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_withdraw_protect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawProtectBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block; the id of the missing view is then reported.
    int id;
    // For example, if the element with id view4 is absent, the first five lookups succeed, id
    // becomes R.id.view4 and the message reports that name.
    missingId: {
      id = R.id.explainTextView;
      TextView explainTextView = ViewBindings.findChildViewById(rootView, id);
      if (explainTextView == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      DefaultButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.view4;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.withdrawalBtn;
      Button withdrawalButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalButton == null) {
        break missingId;
      }

      return new WithdrawProtectBinding((ConstraintLayout) rootView, explainTextView, header,
          iconImageView, submitButton, infoTextView, dividerView, withdrawalButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
