/*
 * Lets the user set a new password after confirming the old one. The next button first checks the
 * new password against a strength pattern, then checks that both entries are equal, each check
 * toggling its own error text; only when both pass is the SHA256 hash sent to the server as the
 * user's password. On a successful response the same hash is written to AmasiaPreferences and to
 * the session user, and a dialog leads back to SettingsActivity. One checked-change listener
 * serves both show-password checkboxes.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.honey.yeobo.R;
import com.weltalio.ui.activity.SettingsActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.RequestParams;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AmasiaPreferences;
import kr.co.weltalio.amasia.util.SHA256;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import app.log.ScreenTracker;

import app.model.ScreenName;

import session.AppSession;

import retrofit2.Response;

public class PasswordChangeActivity extends AMActivity {

    @BindView(R.id.password_change_edit_text1)
    EditText pwdEditText1;
    @BindView(R.id.password_change_edit_text2)
    EditText pwdEditText2;
    @BindView(R.id.password_change_show_pwd_checkBox1)
    CheckBox pwdShow1;
    @BindView(R.id.password_change_show_pwd_checkBox2)
    CheckBox pwdShow2;

    @BindView(R.id.password_change_pwd_error1)
    TextView pwdErrorInfo1;
    @BindView(R.id.password_change_pwd_error2)
    TextView pwdErrorInfo2;

    /**
     * Shared by both checkboxes; the switch on the view id picks which EditText to mask or reveal,
     * and any other id changes nothing.
     */
    private CompoundButton.OnCheckedChangeListener pwdShowListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            switch (compoundButton.getId()) {
                case R.id.password_change_show_pwd_checkBox1 :
                    if (checked) {
                        // show password
                        pwdEditText1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        // hide password
                        pwdEditText1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Keeps the cursor at the end of the text after the transformation changes.
                    pwdEditText1.setSelection(pwdEditText1.getText().length());
                    break;
                case R.id.password_change_show_pwd_checkBox2 :
                    if (checked) {
                        // show password
                        pwdEditText2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        // hide password
                        pwdEditText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    pwdEditText2.setSelection(pwdEditText2.getText().length());
                    break;
            }
        }
    };

    private void showCompleteDialog() {
        BasicDialogBuilder.createOneBtn(this, this.getResources().getString(R.string.etc_pw_change_change))
                .setOKBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getBaseContext(), SettingsActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing SettingsActivity to the front
                        // and closes the activities above it in the task; finish also closes this
                        // one.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }).show();
    }

    /**
     * The lookaheads require a letter, a digit and one of the listed symbols, and the character
     * class allows nothing else, so "abcd123!" (8 characters) passes, "abcd1234" fails for lack of
     * a symbol, and any space fails. On success the error text is set to INVISIBLE, which keeps
     * its space in the layout.
     */
    public boolean isPasswordValid () {
        // At least 8 characters with a letter, a digit and a special character
        Pattern passwordPattern = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[$@$!%*#?&+=()~/^;:.,|{}_<>-])[A-Za-z\\d$@$!%*#?&+=()~/^;:.,|{}_<>-]{8,}$");
        Matcher passwordMatcher = passwordPattern.matcher(pwdEditText1.getText().toString());
        if(!passwordMatcher.matches()) {
            pwdErrorInfo1.setVisibility(View.VISIBLE);
            return false;
        } else {
            pwdErrorInfo1.setVisibility(View.INVISIBLE);
            return true;
        }
    }

    public boolean isPasswordMatch() {
        // Compares the raw text of both fields exactly, so a trailing space in only one field
        // makes them differ; the second error text shows the result.
        if (!pwdEditText1.getText().toString().equals(pwdEditText2.getText().toString())) {
            pwdErrorInfo2.setVisibility(View.VISIBLE);
            return false;
        } else {
            pwdErrorInfo2.setVisibility(View.INVISIBLE);
            return  true;
        }
    }

    @OnClick(R.id.password_change_next_btn)
    void clickedNextBtn() {

        // The && short-circuits: when the pattern check fails, isPasswordMatch is not called, and
        // the second error text keeps whatever visibility it had before.
        if (isPasswordValid() && isPasswordMatch()) {
            // Final so the callback can capture it; the server and local storage receive the same
            // hash, which is what PasswordActivity later compares against.
            final String hashedPwd = SHA256.createSH256(pwdEditText1.getText().toString());
            RequestParams params = new RequestParams();
            params.put("password", hashedPwd);

            // updateUserInfo is keyed by the session user's id and sends only the password
            // parameter.
            ApiClient.INSTANCE.getApi(this)
                    .updateUserInfo(AppSession.getInstance().user.getUserId(), params.build())
                    .enqueue(new ApiCallback(this) {
                                 @Override
                                 public void onResponse(Response response) {
                                     // Local state changes only when the success flag is set; when
                                     // it is false, nothing is stored and no dialog appears.
                                     if (((AMResponse) response.body()).success) {
                                         AmasiaPreferences.getInstance().setString("userPwd", hashedPwd);
                                         AppSession.getInstance().user.setPassword(hashedPwd);
                                         showCompleteDialog();
                                     }
                                 }

                                 @Override
                                 public void onFailure(Throwable t) {
                                 }
                             }
                    );
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);

        pwdShow1.setOnCheckedChangeListener(pwdShowListener);
        pwdShow2.setOnCheckedChangeListener(pwdShowListener);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logs the screen view each time the activity resumes.
        ScreenTracker.instance.logScreenView(ScreenName.PASSWORD_CHANGE);
    }
}
