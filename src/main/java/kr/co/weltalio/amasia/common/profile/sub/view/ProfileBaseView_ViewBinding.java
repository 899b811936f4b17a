/*
 * Binds ProfileBaseView's four views by id from the source view and loads its two heart drawables
 * from the source's context, throwing if a required view is missing. Subclass bindings run this
 * constructor first and call this unbind last.
 */
package kr.co.weltalio.amasia.common.profile.sub.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class ProfileBaseView_ViewBinding implements Unbinder {
    private ProfileBaseView target;

    @UiThread
    public ProfileBaseView_ViewBinding(ProfileBaseView target, View source) {
        this.target = target;

        target.locationTextView = Utils.findRequiredViewAsType(source, R.id.location_textview, "field 'locationTextView'", TextView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'nameTextView'", TextView.class);
        target.ageTextView = Utils.findRequiredViewAsType(source, R.id.age_textview, "field 'ageTextView'", TextView.class);
        target.countryImageView = Utils.findRequiredViewAsType(source, R.id.country_imageview, "field 'countryImageView'", ImageView.class);
        Context context = source.getContext();
        // Drawables are plain resources, not views, so unbind leaves heartOff and heartOn set.
        target.heartOff = ContextCompat.getDrawable(context, R.drawable.icon_common_profile_like_off);
        target.heartOn = ContextCompat.getDrawable(context, R.drawable.icon_common_profile_like_on);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileBaseView target = this.target;
        // The target reference is cleared before the fields, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.locationTextView = null;
        target.nameTextView = null;
        target.ageTextView = null;
        target.countryImageView = null;
    }
}
