/*
 * Runs the last step of password recovery: the user types a new password twice, it is checked and
 * hashed, and it is sent through ChangePasswordUseCase. The userId, emailOrPhone, certcode and
 * checkCode that an earlier screen put in the Intent are read in onCreate and go into the request.
 * A click on the next button runs the validity and match checks. Only then is the request built.
 * The use case result is routed through bindResult. On failure it shows an error dialog; on
 * success it shows a completion dialog that returns to LoginActivity.
 */
package kr.co.weltalio.amasia.account.findAccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import app.ui.binding.ActivityFindAccountChangePwdBinding;

import app.log.ScreenTracker;

import app.model.ScreenName;

import account.state.ResponseError;

import app.usecase.Result;
import app.usecase.ChangePasswordUseCase;

import com.honey.yeobo.R;
import com.weltalio.ui.LoginActivity;
import com.weltalio.ui.activity.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.weltalio.amasia.util.SHA256;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import kotlin.Unit;

public class FindAccountChangePwdActivity extends BaseActivity {
    private ActivityFindAccountChangePwdBinding binding;
    private String userId;
    private String emailOrPhone;
    private String certCode;
    private String checkCode;

    ChangePasswordUseCase changePwdUseCase;

    /**
     * One listener is shared by both show-password checkboxes and tells them apart by view id, so
     * each box only toggles the EditText it belongs to; checked shows plain text, unchecked masks
     * it.
     */
    private CompoundButton.OnCheckedChangeListener showPwdListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            switch (buttonView.getId()) {
                case R.id.password_change_show_pwd_checkBox1:
                    if (isChecked) {
                        binding.passwordChangeEditText1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        binding.passwordChangeEditText1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // Puts the cursor back at the end of the text after the transformation change,
                    // so the user keeps typing where they left off.
                    binding.passwordChangeEditText1.setSelection(binding.passwordChangeEditText1.getText().length());
                    break;
                case R.id.password_change_show_pwd_checkBox2:
                    if (isChecked) {
                        binding.passwordChangeEditText2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        binding.passwordChangeEditText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    binding.passwordChangeEditText2.setSelection(binding.passwordChangeEditText2.getText().length());
                    break;
            }
        }
    };

    /**
     * Only ResponseError.Message produces a dialog, showing the server message; any other
     * exception type is dropped with no visible feedback.
     */
    private Object showError(Exception exception) {
        if (exception instanceof ResponseError.Message) {
            BasicDialogBuilder
                    .createOneBtn(this, ((ResponseError.Message) exception).getMsg())
                    .show();
        }
        return null;
    }

    /**
     * The completion dialog is shown whatever the Boolean value is; only the success side of the
     * result reaches here.
     */
    private Object onPasswordChanged(Boolean success) {
        showChangeCompleteDialog();
        return null;
    }

    /**
     * Both fold branches only cause UI side effects; the returned Unit is always null.
     */
    private Unit bindResult(Result result) {
        // The first lambda handles the failure side and the second the success value; each casts
        // the untyped value before passing it on.
        result
                .fold(exception -> showError((Exception) exception),
                        passwordChanged -> onPasswordChanged((Boolean) passwordChanged));

        return null;
    }

    private void onSubmitClicked(final View view) {
        // The && short-circuits, so if the password is invalid the match check never runs and the
        // second error label keeps its previous visibility.
        if (isPasswordValid() && isPasswordMatched()) {
            // The server receives a SHA-256 digest of the first field, never the typed text; the
            // second field only takes part in the match check.
            String newPw = SHA256.createSH256(binding.passwordChangeEditText1.getText().toString());

            // Argument order must follow the ChangePasswordRequest constructor: userId, emailOrPhone,
            // certCode, checkCode, then the hashed password.
            ChangePasswordUseCase.ChangePasswordRequest request = new ChangePasswordUseCase.ChangePasswordRequest(userId, emailOrPhone, certCode, checkCode, newPw);

            // The callback gets the outcome as an untyped Result and hands it to bindResult.
            changePwdUseCase.executeWith(request, result -> bindResult((Result) result));
        }
    }

    /**
     * The extra keys here must match the ones onCreate reads, including the lowercase "certcode";
     * a mismatch leaves that field null in the request.
     */
    public static void start(Activity activity, String userId, String emailOrPhone, String certCode, String checkCode) {
        final Intent intent = new Intent(activity, FindAccountChangePwdActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("emailOrPhone", emailOrPhone);
        intent.putExtra("certcode", certCode);
        intent.putExtra("checkCode", checkCode);
        activity.startActivity(intent);
    }

    private void showChangeCompleteDialog(){
        BasicDialogBuilder.createOneBtn(this,getResources().getString(R.string.etc_pw_change_change))
                .setOKBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing
                        // LoginActivity in the task; finish() also closes this screen.
                        Intent moveIntent = new Intent(getBaseContext(), LoginActivity.class);
                        moveIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(moveIntent);
                        FindAccountChangePwdActivity.this.finish();
                    }
                }).show();
    }

    // At least 8 characters with a letter, a digit and a special character
    public boolean isPasswordValid() {
        // Lookaheads require at least one ASCII letter, one digit and one listed special
        // character, and the closing class allows only those characters, eight or more in total.
        // For example, "abcd1234" fails for lacking a special character, "abcd123!" passes, and
        // any space or non-ASCII letter rejects the whole input.
        String pattern = "^(?=.*[A-Za-z])(?=.*\\d)(?=.*[$@$!%*#?&+=()~/^;:.,|{}_<>-])[A-Za-z\\d$@$!%*#?&+=()~/^;:.,|{}_<>-]{8,}$";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(binding.passwordChangeEditText1.getText().toString());
        if (m.matches()) {
            binding.passwordChangePwdError1.setVisibility(View.INVISIBLE);
            return true;
        } else {
            binding.passwordChangePwdError1.setVisibility(View.VISIBLE);
            return false;
        }
    }

    public boolean isPasswordMatched(){
        if(binding.passwordChangeEditText1.getText().toString().equals(binding.passwordChangeEditText2.getText().toString())){
            binding.passwordChangePwdError2.setVisibility(View.INVISIBLE);
            return true;
        }else{
            binding.passwordChangePwdError2.setVisibility(View.VISIBLE);
            return false;
        }
    }

    public void configOnClickListener(){
        binding.passwordChangeNextBtn.setOnClickListener(view -> onSubmitClicked(view));
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding and injection run before super.onCreate, so changePwdUseCase is already set by
        // the time base-class setup runs; keep this order when moving steps.
        binding = ActivityFindAccountChangePwdBinding.inflate(getLayoutInflater());

        getAppComponent().inject(this);

        super.onCreate(savedInstanceState);

        setContentView(binding.getRoot());

        binding.passwordChangeShowPwdCheckBox1.setOnCheckedChangeListener(showPwdListener);
        binding.passwordChangeShowPwdCheckBox2.setOnCheckedChangeListener(showPwdListener);

        // These values are read once here and reused unchanged for every submit attempt.
        this.userId = getIntent().getStringExtra("userId");
        this.emailOrPhone = getIntent().getStringExtra("emailOrPhone");
        this.certCode = getIntent().getStringExtra("certcode");
        this.checkCode = getIntent().getStringExtra("checkCode");
        configOnClickListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.INSTANCE.logScreenView(ScreenName.FIND_ID_PW_CHANGE);
    }
}
