/*
 * Binding for ProfileMyFemale built on the base binding. The parent constructor binds the shared
 * views first, then this one binds the grade, pin and alert views and wires the pin and first
 * message buttons to onClickPin and onClickFirstMsg. unbind clears this level's fields and
 * listeners before calling the parent's unbind.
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

public class ProfileMyFemale_ViewBinding extends ProfileBaseView_ViewBinding {
    /**
     * Holds the same object as the parent's private target, kept here so this level can check and
     * clear its own reference.
     */
    private ProfileMyFemale target4;
    private View pinView;
    private View firstMsgView;

    @UiThread
    public ProfileMyFemale_ViewBinding(final ProfileMyFemale target, View source) {
        super(target, source);
        this.target4 = target;

        target.gradeTextView = Utils.findRequiredViewAsType(source, R.id.grade_textview, "field 'gradeTextView'", TextView.class);
        target.chatPinTextView = Utils.findRequiredViewAsType(source, R.id.chat_pin_textview, "field 'chatPinTextView'", TextView.class);
        target.gradeImageView = Utils.findRequiredViewAsType(source, R.id.grade_imageview, "field 'gradeImageView'", ImageView.class);
        // pinValueView is bound to the pin_textview id, while chatPinTextView uses its own
        // chat_pin_textview id.
        target.pinValueView = Utils.findRequiredViewAsType(source, R.id.pin_textview, "field 'pinValueView'", TextView.class);
        target.firstAlertImageView = Utils.findRequiredViewAsType(source, R.id.first_msg_alret, "field 'firstAlertImageView'", ImageView.class);
        
        pinView = Utils.findRequiredView(source, R.id.pin, "method 'onClickPin'");
        pinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPin();
            }
        });
        firstMsgView = Utils.findRequiredView(source, R.id.first_msg, "method 'onClickFirstMsg'");
        firstMsgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFirstMsg();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileMyFemale target = this.target4;
        // A second unbind throws here before any field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target4 = null;

        target.gradeTextView = null;
        target.chatPinTextView = null;
        target.gradeImageView = null;
        target.pinValueView = null;
        target.firstAlertImageView = null;

        pinView.setOnClickListener(null);
        pinView = null;
        firstMsgView.setOnClickListener(null);
        firstMsgView = null;
        // Runs last, so the base views are nulled after this level's.
        super.unbind();
    }
}
