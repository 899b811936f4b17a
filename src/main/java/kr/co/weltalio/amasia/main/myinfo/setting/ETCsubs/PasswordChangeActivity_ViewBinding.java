/*
 * Binds a PasswordChangeActivity to its layout: the constructor fills both password fields, both
 * show-password checkboxes and both error texts, then routes debounced clicks on the next button
 * to clickedNextBtn. The next button has no field on the activity, so its View is held only here,
 * for unbind to clear its listener later; the activity attaches the checkbox listeners itself in
 * onCreate.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class PasswordChangeActivity_ViewBinding implements Unbinder {
    private PasswordChangeActivity target;

    private View nextButtonView;
    
    @UiThread
    public PasswordChangeActivity_ViewBinding(final PasswordChangeActivity target, View source) {
        this.target = target;
        
        // Every lookup is required, so a missing id or a widget of another type throws here rather
        // than leaving a null field.
        target.pwdEditText1 = Utils.findRequiredViewAsType(source, R.id.password_change_edit_text1, "field 'pwdEditText1'", EditText.class);
        target.pwdEditText2 = Utils.findRequiredViewAsType(source, R.id.password_change_edit_text2, "field 'pwdEditText2'", EditText.class);
        target.pwdShow1 = Utils.findRequiredViewAsType(source, R.id.password_change_show_pwd_checkBox1, "field 'pwdShow1'", CheckBox.class);
        target.pwdShow2 = Utils.findRequiredViewAsType(source, R.id.password_change_show_pwd_checkBox2, "field 'pwdShow2'", CheckBox.class);
        target.pwdErrorInfo1 = Utils.findRequiredViewAsType(source, R.id.password_change_pwd_error1, "field 'pwdErrorInfo1'", TextView.class);
        target.pwdErrorInfo2 = Utils.findRequiredViewAsType(source, R.id.password_change_pwd_error2, "field 'pwdErrorInfo2'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.password_change_next_btn, "method 'clickedNextBtn'");
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickedNextBtn();
            }
        });
    }

    @Override
    public void unbind() {
        // Detach the click listener set in the constructor and drop the references.
        if (target == null) {
            return;
        }
        // Setting target to null first makes a second unbind return at the guard.
        target = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }

}
