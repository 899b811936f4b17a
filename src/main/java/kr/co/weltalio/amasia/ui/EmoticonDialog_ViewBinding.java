/*
 * Wires EmoticonDialog's annotated fields to views in a source view, installs a debounced click
 * handler that forwards to onClickCloseBtn, and loads the two dot drawables. unbind clears these
 * references and the close button's handler, and a second unbind call throws.
 */
package kr.co.weltalio.amasia.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class EmoticonDialog_ViewBinding implements Unbinder {
    private EmoticonDialog target;

    /**
     * Kept so unbind can detach the click listener it attached here.
     */
    private View closeBtnView;

    @UiThread
    public EmoticonDialog_ViewBinding(EmoticonDialog target, View source) {
        this.target = target;

        View view;
        // A missing or wrongly typed view fails here with an error naming the field, so a layout
        // change surfaces as soon as binding runs.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'onClickCloseBtn'");
        closeBtnView = view;
        // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap
        // closes the dialog only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCloseBtn();
            }
        });
        // Both tab buttons and all seven dots are required lookups; the null filter then builds
        // arrays in annotation order, so tab index 0 is emoticon1_btn and dot index 0 is dot0.
        target.emoticonTabs = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.emoticon1_btn, "field 'emoticonTabs'", ImageButton.class),
                Utils.findRequiredViewAsType(source, R.id.emoticon2_btn, "field 'emoticonTabs'", ImageButton.class));
        target.dots = Utils.arrayFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.dot0, "field 'dots'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.dot1, "field 'dots'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.dot2, "field 'dots'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.dot3, "field 'dots'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.dot4, "field 'dots'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.dot5, "field 'dots'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.dot6, "field 'dots'", ImageView.class));
        // Drawables resolve against the source view's context, so they follow that context's theme
        // and resources.
        Context context = source.getContext();
        target.dotOff = ContextCompat.getDrawable(context, R.drawable.icon_dot_copy_unselected);
        target.dotOn = ContextCompat.getDrawable(context, R.drawable.icon_dot_copy_selected);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmoticonDialog target = this.target;
        // Nulling target first makes a repeated unbind fail fast instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.emoticonTabs = null;
        target.dots = null;

        // The drawables are left on the target; only the views and the click listener are
        // released.
        closeBtnView.setOnClickListener(null);
        closeBtnView = null;
    }
}
