/*
 * Binds R.layout.activity_common_certification, a tree with a ConstraintLayout root. inflate
 * builds the tree and passes its root to bind, which finds four plain views and two included
 * sub-layouts by id. The included views are not stored as raw Views but wrapped in their own
 * binding classes, so callers reach their children through inputCellPhone and inputCertCode. A
 * missing id stops bind with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class CommonCertificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cellPhoneTitleTextView;

  @NonNull
  public final AppCompatTextView certCodeTitleTextView;

  @NonNull
  public final LovetingWhiteHeader header;

  /**
   * This is a nested binding object. The sub-layout's views are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final InputCellPhoneBinding inputCellPhone;

  @NonNull
  public final InputCertCodeBinding inputCertCode;

  @NonNull
  public final DefaultButton submitButton;

  private CommonCertificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cellPhoneTitleTextView,
      @NonNull AppCompatTextView certCodeTitleTextView, @NonNull LovetingWhiteHeader header,
      @NonNull InputCellPhoneBinding inputCellPhone, @NonNull InputCertCodeBinding inputCertCode,
      @NonNull DefaultButton submitButton) {
    this.rootView = rootView;
    this.cellPhoneTitleTextView = cellPhoneTitleTextView;
    this.certCodeTitleTextView = certCodeTitleTextView;
    this.header = header;
    this.inputCellPhone = inputCellPhone;
    this.inputCertCode = inputCertCode;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching is manual below, so the returned root
    // is always the layout's own root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCertificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cellPhoneTitleTextView;
      AppCompatTextView cellPhoneTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellPhoneTitleTextView == null) {
        break missingId;
      }

      id = R.id.certCodeTitleTextView;
      AppCompatTextView certCodeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (certCodeTitleTextView == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inputCellPhone;
      // Fetched as a plain View and then wrapped by InputCellPhoneBinding.bind, so any type check
      // on this view happens in that class, not here.
      View inputCellPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputCellPhone == null) {
        break missingId;
      }
      // Wrapping happens before the next lookup, so anything the nested bind throws surfaces
      // before inputCertCode and submitButton are checked.
      InputCellPhoneBinding binding_inputCellPhone = InputCellPhoneBinding.bind(inputCellPhone);

      id = R.id.inputCertCode;
      View inputCertCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCertCode == null) {
        break missingId;
      }
      InputCertCodeBinding binding_inputCertCode = InputCertCodeBinding.bind(inputCertCode);

      id = R.id.submitButton;
      DefaultButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new CommonCertificationBinding((ConstraintLayout) rootView, cellPhoneTitleTextView,
          certCodeTitleTextView, header, binding_inputCellPhone, binding_inputCertCode,
          submitButton);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
