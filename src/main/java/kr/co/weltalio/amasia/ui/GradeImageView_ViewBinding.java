/*
 * Connects GradeImageView's two image fields to required views in a source view and clears them in
 * unbind, which throws if it is called a second time.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class GradeImageView_ViewBinding implements Unbinder {
    private GradeImageView target;

    @UiThread
    public GradeImageView_ViewBinding(GradeImageView target, View source) {
        this.target = target;

        // Both lookups are required, so a layout missing either id fails at binding time with the
        // field name in the error.
        target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.background_imageview, "field 'backgroundImageView'", ImageView.class);
        target.mainImageView = Utils.findRequiredViewAsType(source, R.id.main_imageview, "field 'mainImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GradeImageView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backgroundImageView = null;
        target.mainImageView = null;
    }
}
