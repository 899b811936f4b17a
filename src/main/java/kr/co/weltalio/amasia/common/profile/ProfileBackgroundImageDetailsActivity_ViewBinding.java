/*
 * Binds ProfileBackgroundImageDetailsActivity to its layout. The pager and flag icon fields are
 * looked up in the source view, and the x, choice and delete buttons each get a debouncing
 * listener that calls the activity's clicked method with the tapped view, which is how clicked
 * tells them apart by id. unbind reverses this, clearing the fields and detaching the listeners.
 */
package kr.co.weltalio.amasia.common.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.ui.CustomViewPager;

public class ProfileBackgroundImageDetailsActivity_ViewBinding implements Unbinder {
    private ProfileBackgroundImageDetailsActivity target;
    private View xButtonView;
    private View choiceButtonView;
    private View deleteButtonView;

    @UiThread
    public ProfileBackgroundImageDetailsActivity_ViewBinding(final ProfileBackgroundImageDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or has another
        // type, so a layout change fails here rather than later.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
        target.flagImg = Utils.findRequiredViewAsType(source, R.id.image_detail_flag_btn, "field 'flagImg'", ImageView.class);
        
        xButtonView = Utils.findRequiredView(source, R.id.image_detail_x_btn, "method 'clicked'");
        // The debouncing listener suppresses repeated clicks arriving in quick succession before
        // handing the view to clicked.
        xButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicked(v);
            }
        });
        choiceButtonView = Utils.findRequiredView(source, R.id.image_detail_choice, "method 'clicked'");
        choiceButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicked(v);
            }
        });
        deleteButtonView = Utils.findRequiredView(source, R.id.image_detail_delete, "method 'clicked'");
        deleteButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileBackgroundImageDetailsActivity target = this.target;
        // target is cleared first, so a second unbind call throws instead of detaching again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.flagImg = null;

        xButtonView.setOnClickListener(null);
        xButtonView = null;
        choiceButtonView.setOnClickListener(null);
        choiceButtonView = null;
        deleteButtonView.setOnClickListener(null);
        deleteButtonView = null;
    }
}
