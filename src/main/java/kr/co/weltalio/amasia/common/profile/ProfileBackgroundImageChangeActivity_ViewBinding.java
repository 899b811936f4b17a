/*
 * Looks up the recycler view and header of ProfileBackgroundImageChangeActivity by id under the
 * source view and assigns them to its fields. unbind nulls both fields and throws if the bindings
 * were already cleared.
 */
package kr.co.weltalio.amasia.common.profile;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public class ProfileBackgroundImageChangeActivity_ViewBinding implements Unbinder {
  private ProfileBackgroundImageChangeActivity target;

  @UiThread
  public ProfileBackgroundImageChangeActivity_ViewBinding(ProfileBackgroundImageChangeActivity target,
      View source) {
    this.target = target;

    // A missing or mistyped view fails here with the field named, rather than later when the grid
    // or header is configured.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LovetingWhiteHeader.class);
  }

  @Override
  public void unbind() {
    ProfileBackgroundImageChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.header = null;
  }
}
