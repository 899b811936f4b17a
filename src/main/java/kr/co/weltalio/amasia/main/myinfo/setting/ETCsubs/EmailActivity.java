/*
 * Asks the user to re-enter their password before changing the account email. The next button
 * hashes the typed text with SHA256 and compares it with the hash saved under "userPwd" in
 * AmasiaPreferences; a match opens EmailChangeActivity, and a mismatch shows a one-button error
 * dialog. A checkbox toggles whether the password is shown in clear text.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.honey.yeobo.R;

import app.log.ScreenTracker;

import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AmasiaPreferences;
import kr.co.weltalio.amasia.util.SHA256;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import app.model.ScreenName;

public class EmailActivity extends AMActivity {

    @BindView(R.id.email_password_edit_text)
    EditText pwdEditText;
    @BindView(R.id.email_password_show_pwd_checkBox)
    CheckBox pwdShow;
    @BindView(R.id.email_password_next_btn)
    Button nextBtn;

    @OnClick
    void clickedNextBtn() {
        AmasiaPreferences amasiaPreferences = AmasiaPreferences.getInstance();
        String userPwd = amasiaPreferences.getString("userPwd");
        // Only hashes are compared, so the stored value must come from the same SHA256 helper, as
        // PasswordChangeActivity does when it saves "userPwd".
        String inputPwd = SHA256.createSH256(pwdEditText.getText().toString());

        if (userPwd.equals(inputPwd)) {
            Intent i = new Intent(getBaseContext(),EmailChangeActivity.class);
            startActivity(i);
            // Finishing removes this screen from the back stack, so backing out of
            // EmailChangeActivity skips the password prompt.
            finish();
        } else {
            BasicDialogBuilder.createOneBtn(this, getResources().getString(R.string.etc_email_pwd_wrong)).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        setBackButtonActionBar(R.string.etc_email_title1);

        pwdShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    // show password
                    pwdEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // hide password
                    pwdEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end of the text after the transformation method
                // changes.
                pwdEditText.setSelection(pwdEditText.getText().length());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logged in onResume, so every return to this screen counts as a view.
        ScreenTracker.instance.logScreenView(ScreenName.SETTING_EMAIL01);
    }
}
