/*
 * Binds an EmailActivity to its layout: the constructor fills the password field, the
 * show-password checkbox and the next button, and routes debounced clicks on that button to
 * clickedNextBtn. The button view is kept so unbind can remove that listener.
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

public class EmailActivity_ViewBinding implements Unbinder {
    private EmailActivity target;

    private View nextButtonView;

    @UiThread
    public EmailActivity_ViewBinding(final EmailActivity target, View source) {
        this.target = target;

        target.pwdEditText = Utils.findRequiredViewAsType(source, R.id.email_password_edit_text, "field 'pwdEditText'", EditText.class);
        target.pwdShow = Utils.findRequiredViewAsType(source, R.id.email_password_show_pwd_checkBox, "field 'pwdShow'", CheckBox.class);
        // Fetched once as a View because it serves both as the nextBtn field and as the click
        // target.
        View view = Utils.findRequiredView(source, R.id.email_password_next_btn, "field 'nextBtn' and method 'clickedNextBtn'");
        target.nextBtn = Utils.castView(view, R.id.email_password_next_btn, "field 'nextBtn'", Button.class);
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
        // Clearing target first turns any later unbind into a no-op.
        target = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }

}
