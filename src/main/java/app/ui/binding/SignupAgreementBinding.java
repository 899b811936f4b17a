/*
 * Binds the signup agreement screen to typed fields. There are seven included rows, each wrapped
 * in its own CheckboxTitleItemBinding, plus an all-agree checkbox and its area, labels, three info
 * images, a header and a submit button. bind walks the ids in a fixed order. For each included row
 * it first finds the row's view and then hands it to CheckboxTitleItemBinding.bind before moving
 * on. The binding is built only once all seventeen lookups succeed, and the first absent id ends
 * the search and is reported by name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;
import com.weltalio.ui.common.DefaultButton;
import com.weltalio.ui.common.LovetingWhiteHeader;

public final class SignupAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The rows are held as nested bindings, not views. Each is produced by
   * CheckboxTitleItemBinding.bind from a view found under this root, not by a separate inflation.
   */
  @NonNull
  public final CheckboxTitleItemBinding agreeArea01;

  @NonNull
  public final CheckboxTitleItemBinding agreeArea02;

  @NonNull
  public final CheckboxTitleItemBinding agreeArea03;

  @NonNull
  public final CheckboxTitleItemBinding agreeArea04;

  @NonNull
  public final CheckboxTitleItemBinding agreeArea05;

  @NonNull
  public final CheckboxTitleItemBinding agreeArea06;

  @NonNull
  public final CheckboxTitleItemBinding agreeArea07;

  @NonNull
  public final AppCompatTextView agreeTextView;

  /**
   * allAgreeButton is a CheckBox and allAgreeButtonArea a separate ConstraintLayout; both are
   * looked up and exposed independently.
   */
  @NonNull
  public final CheckBox allAgreeButton;

  @NonNull
  public final ConstraintLayout allAgreeButtonArea;

  @NonNull
  public final AppCompatTextView explainTextView01;

  @NonNull
  public final AppCompatTextView explainTextView02;

  @NonNull
  public final AppCompatImageView extraChoiceInfoImageView;

  @NonNull
  public final AppCompatImageView extraInfoImageView;

  @NonNull
  public final AppCompatImageView extraMarketingInfoImageView;

  @NonNull
  public final LovetingWhiteHeader header;

  @NonNull
  public final DefaultButton submitButton;

  /**
   * The constructor is private, so instances come only from bind, which passes in the seventeen
   * resolved children along with the root.
   */
  private SignupAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckboxTitleItemBinding agreeArea01, @NonNull CheckboxTitleItemBinding agreeArea02,
      @NonNull CheckboxTitleItemBinding agreeArea03, @NonNull CheckboxTitleItemBinding agreeArea04,
      @NonNull CheckboxTitleItemBinding agreeArea05, @NonNull CheckboxTitleItemBinding agreeArea06,
      @NonNull CheckboxTitleItemBinding agreeArea07, @NonNull AppCompatTextView agreeTextView,
      @NonNull CheckBox allAgreeButton, @NonNull ConstraintLayout allAgreeButtonArea,
      @NonNull AppCompatTextView explainTextView01, @NonNull AppCompatTextView explainTextView02,
      @NonNull AppCompatImageView extraChoiceInfoImageView,
      @NonNull AppCompatImageView extraInfoImageView,
      @NonNull AppCompatImageView extraMarketingInfoImageView, @NonNull LovetingWhiteHeader header,
      @NonNull DefaultButton submitButton) {
    this.rootView = rootView;
    this.agreeArea01 = agreeArea01;
    this.agreeArea02 = agreeArea02;
    this.agreeArea03 = agreeArea03;
    this.agreeArea04 = agreeArea04;
    this.agreeArea05 = agreeArea05;
    this.agreeArea06 = agreeArea06;
    this.agreeArea07 = agreeArea07;
    this.agreeTextView = agreeTextView;
    this.allAgreeButton = allAgreeButton;
    this.allAgreeButtonArea = allAgreeButtonArea;
    this.explainTextView01 = explainTextView01;
    this.explainTextView02 = explainTextView02;
    this.extraChoiceInfoImageView = extraChoiceInfoImageView;
    this.extraInfoImageView = extraInfoImageView;
    this.extraMarketingInfoImageView = extraMarketingInfoImageView;
    this.header = header;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so its own root reaches bind, with layout
    // parameters from parent if one is given. Attaching afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_signup_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.agreeArea01;
      // For an included row the lookup is typed as a plain View, since only its root is needed
      // here; the row's own children are resolved by the nested bind.
      View agreeArea01 = ViewBindings.findChildViewById(rootView, id);
      if (agreeArea01 == null) {
        break missingId;
      }
      // The nested bind runs right away, before any later id is checked. If it throws, that
      // exception leaves this method directly without passing through the missing-id handling
      // below, so its message comes from the row binding.
      CheckboxTitleItemBinding binding_agreeArea01 = CheckboxTitleItemBinding.bind(agreeArea01);

      id = R.id.agreeArea02;
      View agreeArea02 = ViewBindings.findChildViewById(rootView, id);
      if (agreeArea02 == null) {
        break missingId;
      }
      CheckboxTitleItemBinding binding_agreeArea02 = CheckboxTitleItemBinding.bind(agreeArea02);

      id = R.id.agreeArea03;
      View agreeArea03 = ViewBindings.findChildViewById(rootView, id);
      if (agreeArea03 == null) {
        break missingId;
      }
      // Example: if agreeArea03 exists but its nested bind fails, agreeArea04 and every later id
      // are never looked up.
      CheckboxTitleItemBinding binding_agreeArea03 = CheckboxTitleItemBinding.bind(agreeArea03);

      id = R.id.agreeArea04;
      View agreeArea04 = ViewBindings.findChildViewById(rootView, id);
      if (agreeArea04 == null) {
        break missingId;
      }
      CheckboxTitleItemBinding binding_agreeArea04 = CheckboxTitleItemBinding.bind(agreeArea04);

      id = R.id.agreeArea05;
      View agreeArea05 = ViewBindings.findChildViewById(rootView, id);
      if (agreeArea05 == null) {
        break missingId;
      }
      CheckboxTitleItemBinding binding_agreeArea05 = CheckboxTitleItemBinding.bind(agreeArea05);

      id = R.id.agreeArea06;
      View agreeArea06 = ViewBindings.findChildViewById(rootView, id);
      if (agreeArea06 == null) {
        break missingId;
      }
      CheckboxTitleItemBinding binding_agreeArea06 = CheckboxTitleItemBinding.bind(agreeArea06);

      id = R.id.agreeArea07;
      View agreeArea07 = ViewBindings.findChildViewById(rootView, id);
      if (agreeArea07 == null) {
        break missingId;
      }
      CheckboxTitleItemBinding binding_agreeArea07 = CheckboxTitleItemBinding.bind(agreeArea07);

      // After the seven rows come the plain views, which need no nested binding and are cast to
      // their declared types on assignment.
      id = R.id.agreeTextView;
      AppCompatTextView agreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreeTextView == null) {
        break missingId;
      }

      id = R.id.allAgreeButton;
      CheckBox allAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (allAgreeButton == null) {
        break missingId;
      }

      id = R.id.allAgreeButtonArea;
      ConstraintLayout allAgreeButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (allAgreeButtonArea == null) {
        break missingId;
      }

      id = R.id.explainTextView01;
      AppCompatTextView explainTextView01 = ViewBindings.findChildViewById(rootView, id);
      if (explainTextView01 == null) {
        break missingId;
      }

      id = R.id.explainTextView02;
      AppCompatTextView explainTextView02 = ViewBindings.findChildViewById(rootView, id);
      if (explainTextView02 == null) {
        break missingId;
      }

      id = R.id.extraChoiceInfoImageView;
      AppCompatImageView extraChoiceInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (extraChoiceInfoImageView == null) {
        break missingId;
      }

      id = R.id.extraInfoImageView;
      AppCompatImageView extraInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoImageView == null) {
        break missingId;
      }

      id = R.id.extraMarketingInfoImageView;
      AppCompatImageView extraMarketingInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (extraMarketingInfoImageView == null) {
        break missingId;
      }

      id = R.id.header;
      LovetingWhiteHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      // The field submitButton maps to the id submitBtn, so a missing button is reported under
      // that name.
      DefaultButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The constructor receives the nested bindings, not the row views found above, and the root
      // must be a ConstraintLayout for the cast.
      return new SignupAgreementBinding((ConstraintLayout) rootView, binding_agreeArea01,
          binding_agreeArea02, binding_agreeArea03, binding_agreeArea04, binding_agreeArea05,
          binding_agreeArea06, binding_agreeArea07, agreeTextView, allAgreeButton,
          allAgreeButtonArea, explainTextView01, explainTextView02, extraChoiceInfoImageView,
          extraInfoImageView, extraMarketingInfoImageView, header, submitButton);
    }
    // Only a break leads here, with id holding the first id whose lookup returned null. That id's
    // resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
