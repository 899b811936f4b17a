/*
 * Binds the item_myinfo_footer layout to nine typed fields: an image view, five TextViews, two
 * LinearLayoutCompat containers, and rootLayout, which is the layout root itself. inflate builds
 * the tree and hands its root to bind. bind searches the children by ID in field order and builds
 * the instance when all eight searched views exist; otherwise it throws with the name of the first
 * missing ID. The root must be a ConstraintLayout because bind casts it to that type twice.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class ItemMyinfoFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView companyInfoImageView;

  @NonNull
  public final TextView companyInfoTextView;

  /**
   * Holds the same object as rootView; it is exposed as a public field, while rootView is
   * reachable only through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView policyTextView;

  @NonNull
  public final LinearLayoutCompat policyTopParentLayout01;

  @NonNull
  public final LinearLayoutCompat policyTopParentLayout02;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final TextView teenagerTextView;

  private ItemMyinfoFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView companyInfoImageView, @NonNull TextView companyInfoTextView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView locationTextView,
      @NonNull TextView policyTextView, @NonNull LinearLayoutCompat policyTopParentLayout01,
      @NonNull LinearLayoutCompat policyTopParentLayout02, @NonNull TextView privacyTextView,
      @NonNull TextView teenagerTextView) {
    this.rootView = rootView;
    this.companyInfoImageView = companyInfoImageView;
    this.companyInfoTextView = companyInfoTextView;
    this.rootLayout = rootLayout;
    this.locationTextView = locationTextView;
    this.policyTextView = policyTextView;
    this.policyTopParentLayout01 = policyTopParentLayout01;
    this.policyTopParentLayout02 = policyTopParentLayout02;
    this.privacyTextView = privacyTextView;
    this.teenagerTextView = teenagerTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The sole inflate overload; parent is used for layout params during inflation and for addView
   * afterward, so it must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemMyinfoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_myinfo_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyinfoFooterBinding bind(@NonNull View rootView) {
    // Each searched lookup sets id first, so a break leaves the failing ID for the message; the
    // rootLayout step sets nothing since it cannot break.
    int id;
    missingId: {
      id = R.id.companyInfoImageView;
      AppCompatImageView companyInfoImageView =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (companyInfoImageView == null) {
        break missingId;
      }

      // The resource ID ends in lowercase Textview while the field ends in TextView; the lookup
      // must use the ID exactly as the layout declares it.
      id = R.id.companyInfoTextview;
      TextView companyInfoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyInfoTextView == null) {
        break missingId;
      }

      // Not searched, because the root view itself is bound as rootLayout; this step never breaks,
      // though the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.locationTextView;
      TextView locationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.policyTextView;
      TextView policyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (policyTextView == null) {
        break missingId;
      }

      id = R.id.policyTopParentLayout01;
      LinearLayoutCompat policyTopParentLayout01 =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (policyTopParentLayout01 == null) {
        break missingId;
      }

      id = R.id.policyTopParentLayout02;
      LinearLayoutCompat policyTopParentLayout02 =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (policyTopParentLayout02 == null) {
        break missingId;
      }

      id = R.id.privacyTextView;
      TextView privacyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.teenagerTextView;
      TextView teenagerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teenagerTextView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootLayout, so getRoot() and
      // rootLayout return the same instance.
      return new ItemMyinfoFooterBinding((ConstraintLayout) rootView, companyInfoImageView,
          companyInfoTextView, rootLayout, locationTextView, policyTextView,
          policyTopParentLayout01, policyTopParentLayout02, privacyTextView, teenagerTextView);
    }
    // If policyTextView and teenagerTextView were both missing, only policyTextView is reported,
    // because lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
