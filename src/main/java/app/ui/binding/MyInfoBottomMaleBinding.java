/*
 * Collects the views of the item_myinfo_bottom_male layout into one final holder whose root is a
 * LinearLayout: a grade image, four text views and three relative-layout containers. inflate
 * builds the tree and delegates to bind. bind resolves the eight ids in field order and returns
 * the holder only when every lookup succeeds; otherwise it throws, naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.honey.yeobo.R;

public final class MyInfoBottomMaleBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout here, unlike the ConstraintLayout roots of the other bindings,
   * so getRoot returns that type and bind casts to it.
   */
  private final LinearLayout rootView;

  public final ImageView gradeImageView;

  public final TextView gradeTextview;

  public final TextView pinTextview;

  public final RelativeLayout profile;

  public final RelativeLayout purchasePin;

  public final RelativeLayout purchaseStar;

  public final TextView rankTextview;

  public final TextView starTextview;

  private MyInfoBottomMaleBinding(LinearLayout rootView,
      ImageView gradeImageView, TextView gradeTextview,
      TextView pinTextview, RelativeLayout profile,
      RelativeLayout purchasePin, RelativeLayout purchaseStar,
      TextView rankTextview, TextView starTextview) {
    this.rootView = rootView;
    this.gradeImageView = gradeImageView;
    this.gradeTextview = gradeTextview;
    this.pinTextview = pinTextview;
    this.profile = profile;
    this.purchasePin = purchasePin;
    this.purchaseStar = purchaseStar;
    this.rankTextview = rankTextview;
    this.starTextview = starTextview;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MyInfoBottomMaleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is separate so that bind gets the item root,
    // and attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_myinfo_bottom_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyInfoBottomMaleBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids in this layout use snake_case, such as grade_imageview, while the fields use
      // camelCase. bind maps each one by hand, so a renamed id must change here too.
      id = R.id.grade_imageview;
      ImageView gradeImageView = ViewBindings.findChildViewById(rootView, id);
      if (gradeImageView == null) {
        break missingId;
      }

      id = R.id.grade_textview;
      TextView gradeTextview = ViewBindings.findChildViewById(rootView, id);
      if (gradeTextview == null) {
        break missingId;
      }

      id = R.id.pin_textview;
      TextView pinTextview = ViewBindings.findChildViewById(rootView, id);
      if (pinTextview == null) {
        break missingId;
      }

      id = R.id.profile;
      RelativeLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.purchase_pin;
      RelativeLayout purchasePin = ViewBindings.findChildViewById(rootView, id);
      if (purchasePin == null) {
        break missingId;
      }

      id = R.id.purchase_star;
      RelativeLayout purchaseStar = ViewBindings.findChildViewById(rootView, id);
      if (purchaseStar == null) {
        break missingId;
      }

      id = R.id.rank_textview;
      TextView rankTextview = ViewBindings.findChildViewById(rootView, id);
      if (rankTextview == null) {
        break missingId;
      }

      // This is the last lookup. If only star_textview is missing, all seven earlier checks pass
      // and id holds R.id.star_textview when the block is left.
      id = R.id.star_textview;
      TextView starTextview = ViewBindings.findChildViewById(rootView, id);
      if (starTextview == null) {
        break missingId;
      }

      // Reached only after all eight views are non-null. The cast requires the root to be a
      // LinearLayout.
      return new MyInfoBottomMaleBinding((LinearLayout) rootView, gradeImageView, gradeTextview,
          pinTextview, profile, purchasePin, purchaseStar, rankTextview, starTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
