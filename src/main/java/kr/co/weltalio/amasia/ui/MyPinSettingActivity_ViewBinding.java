/*
 * Assigns each of MyPinSettingActivity's annotated fields from a required view in the source view,
 * matched by id and checked by type, and clears all of them in unbind.
 */
package kr.co.weltalio.amasia.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

import kr.co.weltalio.amasia.util.AMSquareTextView;

public class MyPinSettingActivity_ViewBinding implements Unbinder {
    private MyPinSettingActivity target;

    @UiThread
    public MyPinSettingActivity_ViewBinding(MyPinSettingActivity target, View source) {
        this.target = target;

        target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.sub_title_textview, "field 'subTitleTextView'", TextView.class);
        target.defaultPinTextView = Utils.findRequiredViewAsType(source, R.id.default_pin_textview, "field 'defaultPinTextView'", TextView.class);
        // The pin display is bound as AMSquareTextView, so the view with this id in the layout
        // must be that type or binding fails.
        target.pinTextView = Utils.findRequiredViewAsType(source, R.id.pin_textview, "field 'pinTextView'", AMSquareTextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.minTextView = Utils.findRequiredViewAsType(source, R.id.minTextView, "field 'minTextView'", TextView.class);
        target.maxTextView = Utils.findRequiredViewAsType(source, R.id.maxTextView, "field 'maxTextView'", TextView.class);
        // allBtn is bound like the rest, and any layout that uses this activity must provide an
        // all_btn view.
        target.allBtn = Utils.findRequiredViewAsType(source, R.id.all_btn, "field 'allBtn'", RelativeLayout.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LovetingWhiteHeader.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPinSettingActivity target = this.target;
        // Clearing target first makes a second unbind throw; every view field then becomes null,
        // so the activity must not touch them afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.subTitleTextView = null;
        target.defaultPinTextView = null;
        target.pinTextView = null;
        target.seekBar = null;
        target.minTextView = null;
        target.maxTextView = null;
        target.allBtn = null;
        target.header = null;
    }
}
