/*
 * Binds a PasswordActivity to its layout: the constructor fills the password field, the
 * show-password checkbox and the next button, and forwards debounced clicks on that button to
 * clickedNextBtn. Only the button view is kept, so that unbind can remove its listener.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class PasswordActivity_ViewBinding implements Unbinder {
    private PasswordActivity target;

    private View nextButtonView;
    
    @UiThread
    public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
        this.target = target;
        
        target.pwdEditText = Utils.findRequiredViewAsType(source, R.id.password_edit_text, "field 'pwdEditText'", EditText.class);
        target.pwdShow = Utils.findRequiredViewAsType(source, R.id.password_show_pwd_checkBox, "field 'pwdShow'", CheckBox.class);
        // Looked up once as a View since it is both the nextBtn field and the click target;
        // castView then checks that it is a Button.
        View view = Utils.findRequiredView(source, R.id.password_next_btn, "field 'nextBtn' and method 'clickedNextBtn'");
        target.nextBtn = Utils.castView(view, R.id.password_next_btn, "field 'nextBtn'", Button.class);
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
        // Once target is null, the guard above makes any further unbind return at once.
        target = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }

}
