/*
 * Binds one grid cell's six views and the two plus-button drawables to a
 * ProfileBackgroundImageChangeActivity.Adapter.ViewHolder. It is reached through ButterKnife.bind
 * in the holder's constructor, which runs before that constructor attaches listeners to flagBtn
 * and deleteBtn. unbind nulls the view fields once and throws if it is called again.
 */
package kr.co.weltalio.amasia.common.profile;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.util.AMSquareRelativeLayout;

public class ProfileBackgroundImageChangeActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private ProfileBackgroundImageChangeActivity.Adapter.ViewHolder target;

  @UiThread
  public ProfileBackgroundImageChangeActivity$Adapter$ViewHolder_ViewBinding(
      ProfileBackgroundImageChangeActivity.Adapter.ViewHolder target, View source) {
    this.target = target;

    // Both layouts are looked up here; bindItem shows exactly one of them in each cell.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", AMSquareRelativeLayout.class);
    target.addedLayout = Utils.findRequiredViewAsType(source, R.id.added_layout, "field 'addedLayout'", AMSquareRelativeLayout.class);
    target.plusBtn = Utils.findRequiredViewAsType(source, R.id.plus_btn, "field 'plusBtn'", ImageButton.class);
    target.flagBtn = Utils.findRequiredViewAsType(source, R.id.flag_btn, "field 'flagBtn'", ImageButton.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", ImageButton.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    // The drawables come from the cell view's context, and unbind leaves plusB and plusG in place
    // because it clears only the view fields.
    Context context = source.getContext();
    target.plusB = ContextCompat.getDrawable(context, R.drawable.selector_bgalbum_plus_b);
    target.plusG = ContextCompat.getDrawable(context, R.drawable.selector_bgalbum_plus_g);
  }

  @Override
  public void unbind() {
    ProfileBackgroundImageChangeActivity.Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.addedLayout = null;
    target.plusBtn = null;
    target.flagBtn = null;
    target.deleteBtn = null;
    target.imageView = null;
  }
}
