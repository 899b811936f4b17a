/*
 * Takes a phone number and country and requests an SMS verification code from the server. This
 * serves either signup or, when started with the isFromPhoneChange extra, a phone change for the
 * signed-in user. updateSendButtonState enables the send button as the number is typed or the
 * country changes. Pressing it opens a confirmation dialog whose OK stores the phone on the
 * session's signup user and calls the cert-code API. Success opens the code-entry step; a failure
 * shows a dialog for each known reason.
 */
package kr.co.weltalio.amasia.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import session.AppSession;

import com.honey.yeobo.R;
import com.weltalio.ui.activity.FragmentContextActivity;

import app.ui.binding.SignupSmsBinding;
import app.log.ScreenTracker;
import app.model.ScreenName;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.AMLocale;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import retrofit2.Response;

public class SignupSmsActivity extends AMActivity {

    /**
     * Tracks the field text through the watcher. In phone-change mode it starts as the user's
     * stored, unmasked phone, so sending without editing uses the real number rather than the
     * masked text shown.
     */
    private String phoneNumber;
    /**
     * ISO country code such as KR, taken from the device locale, the signed-in user or the picker;
     * updateSendButtonState reads it.
     */
    private String countryCode;
    private SignupSmsBinding binding;

    /**
     * Read from the intent extra in onCreate. It decides which phone value is stored and which
     * next screen opens.
     */
    private boolean isFromPhoneChange = false;

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The button state is recomputed from the field itself, so it does not depend on
            // phoneNumber being updated first.
            updateSendButtonState();
            phoneNumber = s.toString();
        }
        @Override
        public void afterTextChanged(Editable s) {}
    };


    /**
     * Runs when the dialog's OK is pressed. It sets the dialing code to +82 whatever country was
     * picked and stores the phone: the tracked phoneNumber in phone-change mode, the raw field
     * text otherwise. Then it sends the request.
     */
    private View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppSession.current().signupUser.countryCode = "+82";
            if(isFromPhoneChange) {
                AppSession.current().signupUser.phone = phoneNumber;
            }else {
                AppSession.current().signupUser.phone = String.valueOf(binding.phoneEditText.getText());
            }
            requestCertCode();
        }
    };

    /**
     * Shows the picked country's name and +number, rechecks the send button against the new
     * country, and records the country code on the signup user. The dialing code stays +82.
     */
    private CountryPickerDialog.OnLocaleSelectedListener countrySelectListener = new CountryPickerDialog.OnLocaleSelectedListener() {
        @Override
        public void onLocaleSelected(AMLocale country) {
            binding.countryTextView.setText(country.getCountryName());
            binding.countryNumberTextView.setText("+" + country.getCountryNumber());

            countryCode = country.getCountryCode();
            updateSendButtonState();

            AppSession.current().signupUser.countryCode = "+82";
            AppSession.current().signupUser.country = country.getCountryCode();
        }
    };

    @Override
    public void configOnClickListener() {
        super.configOnClickListener();
        binding.countryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryDialog(v);
            }
        });

        binding.sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSmsDialog(v);
            }
        });
    }

    private void showCountryDialog(View v) {
        CountryPickerDialog d = new CountryPickerDialog(this, countrySelectListener);
        d.show();
    }

    private void showSmsDialog(View v) {
        // The dialog shows the field's current text. Its OK button is wired to sendClickListener,
        // so no request is made unless the user confirms.
        BasicDialogBuilder.smsDialog(this, String.valueOf(binding.phoneEditText.getText())).setOKBtnClickListener(sendClickListener).show();
    }

    /**
     * Phone change goes to SignupSmsCheckActivity with the number and flag as extras and closes
     * this screen. Signup opens the SMS confirmation fragment with the field text and leaves this
     * screen in place.
     */
    private void goToNextStep() {
        if(isFromPhoneChange){
            Intent intent = new Intent(SignupSmsActivity.this, SignupSmsCheckActivity.class);
            if(isFromPhoneChange) {
                intent.putExtra("phoneNumber", phoneNumber);
            } else {
                intent.putExtra("phoneNumber", binding.phoneEditText.getText().toString());
            }
            intent.putExtra("isFromPhoneChange", isFromPhoneChange);
            startActivity(intent);
            finish();
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putString("phoneNumber", binding.phoneEditText.getText().toString());
            FragmentContextActivity.Companion.start(this, FragmentContextActivity.FragmentType.가입_SMS인증확인, mBundle);
        }
    }

    private static void goToNextStep(SignupSmsActivity signupSmsActivity) {
        signupSmsActivity.goToNextStep();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = SignupSmsBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        View view = binding.getRoot();
        setContentView(view);
        binding.header.setTitle(getString(R.string.profile_SMS_title));

        Intent intent = getIntent();
        isFromPhoneChange = intent.getBooleanExtra("isFromPhoneChange", false);

        // Phone-change mode prefills a masked number and the country from the signed-in user;
        // signup mode takes the country from the device locale. In both modes the male info text
        // replaces the default only for male users.
        if(isFromPhoneChange) {
            phoneNumber = AppSession.current().user.getPhone();
            binding.phoneEditText.setText(maskPhoneNumber(phoneNumber));

            countryCode = AppSession.current().user.getCountry();

            if (AppSession.current().user.getGender() == Gender.MALE) {
                binding.smsInfoTextView.setText(getString(R.string.profile_SMS_info5_m));
            }
        } else {
            countryCode = getResources().getConfiguration().locale.getCountry();

            if (AppSession.current().signupUser.gender != null) {
                if (AppSession.current().signupUser.gender.equals("M")) {
                    binding.smsInfoTextView.setText(getString(R.string.profile_SMS_info5_m));
                }
            }
        }
        updateSendButtonState();

        debugLog(countryCode);
        // Finds the locale whose country code matches and shows its name and +number; with no
        // match, the labels keep their current text.
        if(countryCode != null) {
            for(AMLocale code : AMLocale.getLocalesForNationalNumber()) {
                if(code.getCountryCode().equals(countryCode)) {
                    binding.countryTextView.setText(code.getCountryName());
                    binding.countryNumberTextView.setText("+" + code.getCountryNumber());
                }
            }
        }

        // The watcher is added after the prefill, so the masked text set above does not overwrite
        // phoneNumber.
        binding.phoneEditText.addTextChangedListener(phoneTextWatcher);

        // 국가번호는 +82로 고정
        if(binding.countryNumberTextView.getText().toString() != null) {
            AppSession.current().signupUser.countryCode = "+82";
        }
    }

    /**
     * Only an exact 11-digit string in 3-4-4 groups is masked: '12345678901' becomes
     * '123****8901'. Any other length, or non-digit input, returns a fixed message instead of a
     * number.
     */
    private String maskPhoneNumber(String phoneNumber) {
        Pattern pattern = Pattern.compile("(\\d{3})(\\d{4})(\\d{4})");
        Matcher matcher = pattern.matcher(phoneNumber);

        if (matcher.matches()) {
            return matcher.group(1) + "****" + matcher.group(3);
        } else {
            return "잘못된 전화번호 형식";
        }
    }

    private void requestCertCode() {
        // The phone-change flag is set on the signup user object, which is the object passed to
        // accountRequestCertcode.
        AppSession.current().signupUser.isFromPhoneChange = isFromPhoneChange;
        ApiClient.INSTANCE.getApi(this).accountRequestCertcode(AppSession.current().signupUser).enqueue(new ApiCallback(this) {

            @Override
            public void onFailure(Throwable t) {
            }

            @Override
            public void onResponse(Response response) {
                // The body's success flag decides the outcome. Otherwise data holds a reason
                // string, and only 'limit', 'exists' and 'restricted' get a dialog; any other
                // value shows nothing.
                if(((AMResponse) response.body()).success) {
                    goToNextStep(SignupSmsActivity.this);
                } else {
                    String resultValue = (String) ((AMResponse) response.body()).data;
                    if("limit".equals(resultValue)){
                        // 제한
                        BasicDialogBuilder.createOneBtn(SignupSmsActivity.this, SignupSmsActivity.this.getResources().getString(R.string.profile_SMS_dialog_limit_info)).show();
                    } else if("exists".equals(resultValue)){
                        // 중복
                        BasicDialogBuilder.createOneBtn(SignupSmsActivity.this, SignupSmsActivity.this.getResources().getString(R.string.profile_SMS_dup_info)).show();
                    } else if("restricted".equals(resultValue)){
                        // 제한
                        BasicDialogBuilder.createOneBtn(SignupSmsActivity.this, SignupSmsActivity.this.getResources().getString(R.string.profile_SMS_restricted_info)).show();
                    }
                }
            }
        });
    }

    /**
     * For KR the field needs more than 9 characters; for any other or null country it needs more
     * than 2. With KR, 10 characters enable the button and 9 do not. The check icon follows the
     * button state.
     */
    public void updateSendButtonState() {
        if(countryCode != null && countryCode.equals("KR")) {
            if(binding.phoneEditText.getText().length() > 9) {
                binding.sendCodeButton.setEnabled(true);
                binding.countryCheckImage.setImageResource(R.drawable.icon_check_on);
            } else {
                binding.sendCodeButton.setEnabled(false);
                binding.countryCheckImage.setImageResource(R.drawable.icon_check);
            }
        } else {
            if(binding.phoneEditText.getText().length() > 2) {
                binding.sendCodeButton.setEnabled(true);
                binding.countryCheckImage.setImageResource(R.drawable.icon_check_on);
            } else {
                binding.sendCodeButton.setEnabled(false);
                binding.countryCheckImage.setImageResource(R.drawable.icon_check);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.INSTANCE.logScreenView(ScreenName.SIGNUP_SMS);
    }
}
