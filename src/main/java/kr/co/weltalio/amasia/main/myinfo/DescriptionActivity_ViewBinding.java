/*
 * Looks up the five views DescriptionActivity marks with BindView under the given source view and
 * assigns them to its fields. unbind sets those fields back to null. findRequiredViewAsType fails,
 * naming the quoted field, when an id is missing or its view has another type. Because target is
 * cleared on the first unbind, a second call throws IllegalStateException.
 */
package kr.co.weltalio.amasia.main.myinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honey.yeobo.R;
import com.weltalio.ui.common.LovetingWhiteHeader;

public class DescriptionActivity_ViewBinding implements Unbinder {
    private DescriptionActivity target;

    @UiThread
    public DescriptionActivity_ViewBinding(DescriptionActivity target, View source) {
        this.target = target;

        target.descriptionEdit = Utils.findRequiredViewAsType(source, R.id.description_edit_text, "field 'descriptionEdit'", EditText.class);
        target.textCount = Utils.findRequiredViewAsType(source, R.id.description_text_count, "field 'textCount'", TextView.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.description_ok_btn, "field 'okBtn'", Button.class);
        target.xBtn = Utils.findRequiredViewAsType(source, R.id.description_x_button, "field 'xBtn'", Button.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LovetingWhiteHeader.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DescriptionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later unbind hits the check above.
        this.target = null;

        target.descriptionEdit = null;
        target.textCount = null;
        target.okBtn = null;
        target.xBtn = null;
        target.header = null;
    }
}
