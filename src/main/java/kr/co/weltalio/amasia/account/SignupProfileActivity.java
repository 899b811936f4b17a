/*
 * Collects the signup profile (id, password with confirmation, nickname, email, invite code) and
 * checks each field locally. It stores the values on the session's signup user and asks the
 * account use case to check id, nickname and email on the server. On success it sends the user to
 * identity verification in a web view, to SMS verification, or to email confirmation, depending on
 * the app locale, the signup country, the gender and a startup flag. On failure it marks the field
 * at fault. Nickname restricted words are checked separately whenever the nickname field loses
 * focus with text in it.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.config.ApiUrls;
import app.log.DebugLogger;
import app.log.ScreenTracker;
import app.model.ScreenName;
import app.pref.AppPrefs;
import app.ui.binding.ActivitySignupProfileBinding;
import app.usecase.RestrictWordCheckUseCase;
import app.usecase.Result;
import app.usecase.UpdateAccountInfo;

import account.state.UploadFailureException;

import session.AppSession;

import com.honey.yeobo.R;
import com.weltalio.GlobalApplication;
import com.weltalio.ui.activity.FragmentContextActivity;
import com.weltalio.ui.activity.WebViewActivity;

import app.config.AppInfo;

import java.util.regex.Pattern;

import javax.inject.Inject;

import kr.co.weltalio.amasia.ui.PreferenceActivity;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMLocale;
import kr.co.weltalio.amasia.util.SHA256;

import kotlin.Unit;

public class SignupProfileActivity extends AMActivity {

    /**
     * True when the signup country already on the session's signup user maps to Korea. It is set
     * once in onCreate and decides whether email is shown and validated. It also decides whether
     * the non-Korean-locale branch goes to SMS or to email confirmation.
     */
    private boolean isKorea = false;

    private ActivitySignupProfileBinding binding;

    @Inject RestrictWordCheckUseCase nicknameRepository;
    @Inject UpdateAccountInfo accountRepository;
    @Inject AppPrefs settings;

    /**
     * On the keyboard's Next action, runs the full validation chain and hides the keyboard only if
     * every field passes. The action is always consumed, so the default focus advance does not
     * happen; a failing validator moves focus to its own field instead.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            if (i == EditorInfo.IME_ACTION_NEXT) {
                // The && chain short-circuits, so only the first failing field, in the order id,
                // confirmation, password, nickname, email, shows its error and takes focus. Later
                // validators are not run.
                if (isIdValid() && isPasswordConfirmed() && isPasswordValid() && isNicknameValid() && isEmailValid()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                return true;
            }
            return false;
        }
    };

    /**
     * One listener shared by all six clear buttons; it dispatches on the clicked view's id and
     * empties the matching input.
     */
    View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.bt_delete_id:
                    binding.signupId.setText("");
                    break;
                case R.id.bt_delete_pwd:
                    binding.signupPwd.setText("");
                    break;
                case R.id.bt_delete_pwd_confirm:
                    binding.signupPwdConfirm.setText("");
                    break;
                case R.id.bt_delete_nickname:
                    binding.signupNickname.setText("");
                    break;
                case R.id.bt_delete_email:
                    binding.signupEmail.setText("");
                    break;
                case R.id.bt_delete_invitecode:
                    binding.signupInvitecode.setText("");
                    break;
                default:
                break;
            }
        }
    };

    /**
     * Runs the same validation chain as the Next action. Only if it passes are the inputs copied
     * into the session's signup user. The password is stored only as the SHA256.createSH256
     * digest, not as the typed text.
     */
    private void submitSignup() {
        if(isIdValid() && isPasswordConfirmed() && isPasswordValid() && isNicknameValid() && isEmailValid()) {
            AppSession.current().signupUser.userId = binding.signupId.getText().toString();
            AppSession.current().signupUser.password = SHA256.createSH256(binding.signupPwd.getText().toString());
            AppSession.current().signupUser.nickname = binding.signupNickname.getText().toString();
            AppSession.current().signupUser.email = binding.signupEmail.getText().toString();
            AppSession.current().signupUser.inviteCode = binding.signupInvitecode.getText().toString();

            // The session must be filled first, because requestSignupCheck reads id, nickname and
            // email back from it.
            requestSignupCheck();
        }
    }

    @Override
    public void configOnClickListener() {
        super.configOnClickListener();
        // Submitting goes through onSubmitClick to submitSignup, which is the only path here that
        // starts the server check.
        binding.profileBtnNext.setOnClickListener( (v) -> { onSubmitClick(v); });
    }

    private void onSubmitClick(View v) {
        submitSignup();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 0 with RESULT_OK is handled. The certified phone and check code extras
        // are copied to the signup user, and this screen finishes so back navigation skips it.
        if(requestCode == 0 && resultCode == RESULT_OK) { // 본인인증 결과
            AppSession.current().signupUser.phone = data.getStringExtra("certPhone");
            AppSession.current().signupUser.realCheckCode = data.getStringExtra("certCheckCode");

            Intent intent = new Intent(getBaseContext(), PreferenceActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are injected before super.onCreate, so nicknameRepository, accountRepository and
        // settings are set before anything else in this method uses them.
        GlobalApplication.getInstance().getComponent().inject(this);
        super.onCreate(savedInstanceState);
        binding = ActivitySignupProfileBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        binding.header.setTitle(getString(R.string.profile_title));
        isKorea = AMLocale.localeByCode(AppSession.current().signupUser.country).isKorea();

        // Email is collected only for Korea; when the area is hidden, isEmailValid returns true
        // without reading the field.
        if(isKorea) {
            binding.inputEmailArea.setVisibility(View.VISIBLE);
        } else {
            binding.inputEmailArea.setVisibility(View.GONE);
        }

        binding.btDeleteId.setOnClickListener(deleteClickListener);
        binding.btDeletePwd.setOnClickListener(deleteClickListener);
        binding.btDeletePwdConfirm.setOnClickListener(deleteClickListener);
        binding.btDeleteNickname.setOnClickListener(deleteClickListener);
        binding.btDeleteEmail.setOnClickListener(deleteClickListener);
        binding.btDeleteInvitecode.setOnClickListener(deleteClickListener);

        binding.signupId.setOnEditorActionListener(editorActionListener);
        binding.signupPwd.setOnEditorActionListener(editorActionListener);
        binding.signupPwdConfirm.setOnEditorActionListener(editorActionListener);
        binding.signupNickname.setOnEditorActionListener(editorActionListener);
        binding.signupEmail.setOnEditorActionListener(editorActionListener);
        binding.signupInvitecode.setOnEditorActionListener(editorActionListener);

        // After switching between visible and masked text, the cursor is put back at the end of
        // the password.
        binding.passwordShowPwdCheckBox1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.signupPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.signupPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            binding.signupPwd.setSelection(binding.signupPwd.getText().length());
        });

        binding.passwordShowPwdCheckBox2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.signupPwdConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.signupPwdConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            binding.signupPwdConfirm.setSelection(binding.signupPwdConfirm.getText().length());
        });

        // The filter drops an inserted chunk only when the whole chunk is exactly one space;
        // returning null keeps the input as typed. A pasted 'a b' still gets through, since the
        // whole source is compared, not each character.
        binding.signupNickname.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) ->
                        source.equals(" ")? "" : null
        });

        // Leaving a non-empty nickname field starts the server restricted-word check. An empty
        // field is left for isNicknameValid to report on submit.
        binding.signupNickname.setOnFocusChangeListener((view1, hasFocus) -> {
            if (!hasFocus && !binding.signupNickname.getText().toString().isEmpty()) {
                checkNicknameDuplicate();
            }
        });
    }

    /**
     * Sends id, nickname and email from the session to the account use case. The callback forwards
     * the result together with the same email to requestEmailCheck.
     */
    private void requestSignupCheck() {
        String userId = AppSession.current().signupUser.userId;
        String nickname = AppSession.current().signupUser.nickname;
        String email = AppSession.current().signupUser.email;
        accountRepository.executeWith(
                new UpdateAccountInfo.Request(userId, nickname, email),
                result -> requestEmailCheck(email, (Result) result)
        );
    }

    /**
     * Unwraps the use-case Result: a failure goes to handleSignupError, and a success value, cast
     * to Boolean, goes to proceedToNextStep with the email.
     */
    private Unit requestEmailCheck(String userEmail, Result result) {
        result.fold(
                e -> this.handleSignupError((Exception) e),
                isEmptyEmail -> proceedToNextStep(userEmail, (Boolean) isEmptyEmail)
        );
        return null;
    }

    private Object proceedToNextStep(String userEmail, Boolean isEmptyEmail) {
        // A successful server check hides the id, password, nickname and email error labels before
        // navigating, so messages from an earlier failed attempt are gone.
        binding.signupIdError.setVisibility(View.INVISIBLE);
        binding.signupPwdError.setVisibility(View.INVISIBLE);
        binding.signupNicknameError.setVisibility(View.INVISIBLE);
        binding.signupEmailError.setVisibility(View.INVISIBLE);

        // With a Korean app locale, identity verification is always used. Otherwise a Korean
        // signup country goes to identity verification only for gender F when startup needs pass
        // certification, and to SignupSmsActivity in every other case. Any other country goes to
        // email confirmation. Both identity branches fix the dialing code to +82.
        if (AppInfo.INSTANCE.isKorean()) {
            // 한국인 경우 본인인증 페이지로 이동
            AppSession.current().signupUser.countryCode = "+82";
            String realCert_URL = ApiUrls.INSTANCE.realCertUrl(settings.getBaseUrl());
            // The identity-verification URL template has its {user_Id} and {gender} placeholders
            // replaced with the session's values.
            realCert_URL = realCert_URL.replace("{user_Id}", AppSession.current().signupUser.userId).replace("{gender}", AppSession.current().signupUser.gender);

            WebViewActivity.Companion.open(SignupProfileActivity.this, "", realCert_URL);
        } else {
            if (isKorea) {
                // Gender is null-checked before equals, so a missing gender falls through to SMS
                // verification.
                if (AppSession.current().signupUser.gender != null && AppSession.current().signupUser.gender.equals("F")) {
                    if (settings.getStartUp().getNeedPassCertification()) {
                        // 본인인증이 필요한 경우 본인인증 페이지로 이동
                        AppSession.current().signupUser.countryCode = "+82";
                        String realCert_URL = ApiUrls.INSTANCE.realCertUrl(settings.getBaseUrl());
                        realCert_URL = realCert_URL.replace("{user_Id}", AppSession.current().signupUser.userId).replace("{gender}", AppSession.current().signupUser.gender);

                        WebViewActivity.Companion.open(SignupProfileActivity.this, "", realCert_URL);
                    } else {
                        // 휴대폰 SMS 인증으로 이동
                        Intent intent = new Intent(getBaseContext(), SignupSmsActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // 휴대폰 SMS 인증으로 이동
                    Intent intent = new Intent(getBaseContext(), SignupSmsActivity.class);
                    startActivity(intent);
                }
            } else {
                // EMAIL인증
                Bundle mBundle = new Bundle();
                mBundle.putString("email", userEmail);
                // The email passed on is the one captured when the request was made, not re-read
                // from the field.
                FragmentContextActivity.Companion.start(this, FragmentContextActivity.FragmentType.가입_EMAIL인증확인, mBundle);
            }
        }
        return null;
    }

    /**
     * Failure handler for the nickname check: a failed restricted-word request is dropped with no
     * message, and the nickname error label keeps its current state.
     */
    private static Object ignoreError(Exception e) {
        return null;
    }

    /**
     * Maps each known failure type from the account check to one field: ProfileSkipped to id,
     * ProfileCancelled to nickname, ProfileNone to email. Each shows its warning and moves focus
     * there. Any other exception goes to the base class's handleFailure and is logged.
     */
    private Object handleSignupError(Exception e) {
        if(e instanceof UploadFailureException.ProfileSkipped) {
            binding.signupIdError.setText(getString(R.string.profile_id_warning));
            binding.signupIdError.setVisibility(View.VISIBLE);
            binding.signupId.requestFocus();
        } else if(e instanceof UploadFailureException.ProfileCancelled) {
            binding.signupNicknameError.setText(getString(R.string.profile_nickname_warning));
            binding.signupNicknameError.setVisibility(View.VISIBLE);
            binding.signupNickname.requestFocus();
        } else if(e instanceof UploadFailureException.ProfileNone) {
            binding.signupEmailError.setText(getString(R.string.profile_email_warning));
            binding.signupEmailError.setVisibility(View.VISIBLE);
            binding.signupEmail.requestFocus();
        } else {
            super.handleFailure(e);
            DebugLogger.INSTANCE.logMessage(getLocalClassName(), "requestForCheckDup", "unknown error : " + e);
        }
        return null;
    }

    /**
     * Sends the nickname text as it is now for a restricted-word check; checkNicknameRestriction
     * handles the reply.
     */
    private void checkNicknameDuplicate(){
        nicknameRepository.executeWith(
                new RestrictWordCheckUseCase.RestrictWordRequest(binding.signupNickname.getText().toString()),
                result -> checkNicknameRestriction((Result) result)
        );
    }

    private Unit checkNicknameRestriction(Result result) {
        result.fold(
                e -> ignoreError((Exception) e),
                isRestricted -> showRestrictedNickname((Boolean) isRestricted)
        );

        return null;
    }

    /**
     * Only a true result changes the UI. False does not hide the label, so a warning shown earlier
     * stays until isNicknameValid passes.
     */
    private Object showRestrictedNickname(Boolean isRestricted) {
        if(isRestricted) {
            binding.signupNicknameError.setText(getString(R.string.restrict_word_warning));
            binding.signupNickname.requestFocus();
            binding.signupNicknameError.setVisibility(View.VISIBLE);
        }
        return null;
    }

    /**
     * When isKorea is false, the email is not checked and the result is always true, matching the
     * hidden email area.
     */
    public boolean isEmailValid() {
        if (isKorea) {
            if (Patterns.EMAIL_ADDRESS.matcher(binding.signupEmail.getText().toString()).matches()) {
                binding.signupEmailError.setVisibility(View.INVISIBLE);
                return true;
            } else {
                binding.signupEmailError.setText(getString(R.string.profile_email_format_hint));
                binding.signupEmailError.setVisibility(View.VISIBLE);
                binding.signupEmail.requestFocus();
                return false;
            }
        } else {
            return true;
        }
    }

    public boolean isIdValid() {
        Pattern pattern;

        //아이디는 영어와 숫자만 가능합니다. 및 4~20자리 이하.
        pattern = Pattern.compile("^[0-9a-zA-Z]{4,20}$");
        // Ids must be 4 to 20 ASCII letters or digits: 'abc1' passes, while 'ab' and 'ab_c' fail.
        if(binding.signupId.getText() != null && pattern.matcher(binding.signupId.getText()).matches()) {
            binding.signupIdError.setVisibility(View.INVISIBLE);

            // After the format check passes, the id is compared case-sensitively against the
            // restricted ids from startup settings. An exact match fails with the restricted-id
            // warning, but unlike a format failure it does not move focus.
            for (String s : settings.getStartUp().getRestrictIds()) {
                if(s.equals(binding.signupId.getText().toString())) {
                    binding.signupIdError.setText(getString(R.string.restrict_id_warning));
                    binding.signupIdError.setVisibility(View.VISIBLE);
                    return false;
                }
            }

            return true;
        } else {
            binding.signupId.requestFocus();
            binding.signupIdError.setText(getString(R.string.profile_id_warning_default));
            binding.signupIdError.setVisibility(View.VISIBLE);
            return false;
        }
    }

    public boolean isNicknameValid() {
        // Only length is checked, in chars: 2 to 20 is valid, so 'ab' passes, while 1 or 21
        // characters fail. Spaces are kept out by the input filter, and restricted words by the
        // focus check.
        if(binding.signupNickname.getText() != null && binding.signupNickname.getText().length() < 21 &&  binding.signupNickname.getText().length() > 1) {
            binding.signupNicknameError.setVisibility(View.INVISIBLE);
            return true;
        } else {
            binding.signupNicknameError.setText(getString(R.string.profile_nickname_warning_default));
            binding.signupNicknameError.setVisibility(View.VISIBLE);
            binding.signupNickname.requestFocus();
            return false;
        }
    }

    public boolean isPasswordValid() {
        Pattern pattern;

        // 영문, 숫자, 특수문자를 각각 하나 이상 포함한 8자 이상
        pattern = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[$@$!%*#?&+=()~/^;:.,|{}_<>-])[A-Za-z\\d$@$!%*#?&+=()~/^;:.,|{}_<>-]{8,}$");

        // Requires at least one ASCII letter, one digit and one symbol from the listed set, and 8
        // or more characters drawn only from letters, digits and that set. 'abc123!x' passes;
        // 'abcdefgh' (no digit or symbol) and 'abc 123!' (contains a space) fail.
        if(binding.signupPwd.getText() != null && pattern.matcher(binding.signupPwd.getText().toString()).matches()) {
            binding.signupPwdError.setVisibility(View.INVISIBLE);
            return true;
        } else {
            binding.signupPwdError.setText(getString(R.string.profile_pwd_hint));
            binding.signupPwdError.setVisibility(View.VISIBLE);
            binding.signupPwd.requestFocus();
            return false;
        }
    }

    public boolean isPasswordConfirmed() {
        // An exact string match of the two password fields. Two empty fields count as equal here,
        // so an empty password is rejected only by isPasswordValid.
        if(binding.signupPwdConfirm.getText() != null && binding.signupPwd.getText().toString().equals(binding.signupPwdConfirm.getText().toString())) {
            binding.signupPwdConfirmError.setVisibility(View.INVISIBLE);
            return true;
        } else {
            binding.signupPwdConfirmError.setText(getString(R.string.profile_pwd_mismatch_warning));
            binding.signupPwdConfirmError.setVisibility(View.VISIBLE);
            binding.signupPwdConfirm.requestFocus();
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen view is logged on every resume, including a return from a later step.
        ScreenTracker.INSTANCE.logScreenView(ScreenName.SIGNUP_PROFILE02);
    }

}
