/*
 * Binds a ProfileMyMale's views from a source view. The base class binds its own part first, then
 * this class fills five display fields and wires three tappable views to the target's
 * purchase-pin, purchase-star and first-message handlers. The tappable views are kept in fields so
 * unbind can detach their listeners later. unbind may run only once, because the first call sets
 * target to null.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class ProfileMyMale_ViewBinding extends ProfileBaseView_ViewBinding {
  private ProfileMyMale target;

  private View purchasePinView;

  private View purchaseStarView;

  private View firstMsgView;

  @UiThread
  public ProfileMyMale_ViewBinding(ProfileMyMale target, View source) {
    // The superclass constructor runs first, so base-class views are bound before these subclass
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, so the layout must contain all five ids.
    target.pinValueView = Utils.findRequiredViewAsType(source, R.id.pin_textview, "field 'pinValueView'", TextView.class);
    target.starValueView = Utils.findRequiredViewAsType(source, R.id.star_textview, "field 'starValueView'", TextView.class);
    target.rankTextView = Utils.findRequiredViewAsType(source, R.id.rank_textview, "field 'rankTextView'", TextView.class);
    target.gradeTextView = Utils.findRequiredViewAsType(source, R.id.grade_textview, "field 'gradeTextView'", TextView.class);
    target.gradeImageView = Utils.findRequiredViewAsType(source, R.id.grade_imageview, "field 'gradeImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.purchase_pin, "method 'onClickPurchasePin'");
    purchasePinView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished,
    // so a quick double tap calls onClickPurchasePin once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPurchasePin();
      }
    });
    view = Utils.findRequiredView(source, R.id.purchase_star, "method 'onClickPurchaseStar'");
    purchaseStarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPurchaseStar();
      }
    });
    view = Utils.findRequiredView(source, R.id.first_msg, "method 'onClickFirstMsg'");
    firstMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFirstMsg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileMyMale target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinValueView = null;
    target.starValueView = null;
    target.rankTextView = null;
    target.gradeTextView = null;
    target.gradeImageView = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the cleared target.
    purchasePinView.setOnClickListener(null);
    purchasePinView = null;
    purchaseStarView.setOnClickListener(null);
    purchaseStarView = null;
    firstMsgView.setOnClickListener(null);
    firstMsgView = null;

    // The superclass is unbound last, after this class's own fields, and @CallSuper requires any
    // override to keep this call.
    super.unbind();
  }
}
