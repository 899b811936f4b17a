/*
 * Binds an EmailChangeActivity to its layout, filling emailEditText and sending debounced clicks
 * on the next button to clickedOkBtn.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honey.yeobo.R;

public class EmailChangeActivity_ViewBinding implements Unbinder {
    private EmailChangeActivity target;

    private View nextButtonView;

    @UiThread
    public EmailChangeActivity_ViewBinding(final EmailChangeActivity target, View source) {
        this.target = target;

        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_change_edit_text, "field 'emailEditText'", EditText.class);

        // The button has a handler but no field on the activity, so only the raw View is kept, for
        // unbind to clear.
        View view = Utils.findRequiredView(source, R.id.email_change_next_btn, "method 'clickedOkBtn'");
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickedOkBtn();
            }
        });
    }

    @Override
    public void unbind() {
        // Detach the click listener set in the constructor and drop the references.
        if (target == null) {
            // Returns early on a second call, since the first call set target to null.
            return;
        }
        target = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }

}
