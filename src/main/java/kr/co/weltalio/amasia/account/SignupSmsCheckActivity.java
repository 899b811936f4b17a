/*
 * Screen where the user enters an SMS verification code. The code is written into the session's
 * signupUser and sent for verification, and VerifyCertCodeCallback decides what happens next; for
 * a phone change it comes back through changePhone to update the stored number. A ResendTimer
 * counts down three minutes on the main looper. When it reaches zero it clears the entered code
 * and enables resend, and a successful resend request resets and restarts it. The verify button is
 * enabled only while more than four characters are entered.
 */
package kr.co.weltalio.amasia.account;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.honey.yeobo.R;

import app.model.ScreenName;
import app.log.ScreenTracker;
import app.ui.binding.ActivitySignupSmsCheckBinding;

import session.AppSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.RequestParams;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import retrofit2.Response;

public class SignupSmsCheckActivity extends AMActivity {
    private ActivitySignupSmsCheckBinding binding;
    final long timeoutMillis = 180000L; // 3 minutes
    /**
     * Read from the isFromPhoneChange intent extra; false means the normal signup path.
     */
    private boolean fromPhoneChange = false;
    private ResendTimer countdownTimer;
    private String phoneNumber;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The length must be above 4, so "1234" keeps the button disabled and "12345" enables
            // it. Clearing the field on timeout disables the button again through this watcher.
            if (s.toString().length() > 4) {
                binding.smsCheckCheckoutBtn.setEnabled(true);
                binding.smsCheckCodeCount.setImageResource(R.drawable.icon_check_on);
            } else {
                binding.smsCheckCheckoutBtn.setEnabled(false);
                binding.smsCheckCodeCount.setImageResource(R.drawable.icon_check);
            }
        }
        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private View.OnClickListener resendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            requestCertCode();
        }
    };


    // Actions

    @Override
    public void configOnClickListener() {
        super.configOnClickListener();

        binding.smsCheckResendBtn.setOnClickListener((View view) -> showSmsDialog(view));

        binding.smsCheckCheckoutBtn.setOnClickListener((View view) -> verifyCertCode(view));
    }

    // Overrides

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated before super.onCreate so binding is already non-null if the base onCreate calls
        // configOnClickListener, which dereferences it.
        binding = ActivitySignupSmsCheckBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        // Resend stays disabled until the countdown reaches zero.
        binding.smsCheckResendBtn.setEnabled(false);
        binding.header.setTitle(getString(R.string.profile_SMS_check_title));

        fromPhoneChange = getIntent().getBooleanExtra("isFromPhoneChange", false);
        phoneNumber = getIntent().getStringExtra("phoneNumber");

        binding.certcodeEditText.addTextChangedListener(textWatcher);

        // Ticks once per second starting from 180000 ms; the first tick runs on the next looper
        // pass and shows 03:00.
        countdownTimer = new ResendTimer(timeoutMillis, 1000L);
        countdownTimer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();

        ScreenTracker.INSTANCE.logScreenView(ScreenName.SIGNUP_SMS_CHECK);
    }

    @Override
    protected void onDestroy() {
        // Removing pending ticks stops the runnable from touching the views after the activity is
        // gone.
        if (countdownTimer != null && countdownTimer.handler != null) {
            countdownTimer.handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    boolean isFromPhoneChange() {
        return fromPhoneChange;
    }

    /**
     * Called by VerifyCertCodeCallback after a successful verification in phone-change mode.
     */
    void changePhone() {
        updatePhoneNumber();
    }

    private void showSmsDialog(View view) {
        BasicDialogBuilder
                .smsDialog(this, phoneNumber)
                .setOKBtnClickListener(resendClickListener)
                .show();
    }

    private void verifyCertCode(View view) {
        // The code is stored in the shared signupUser because that whole object is sent as the
        // request body.
        AppSession.getInstance().signupUser.certcode = binding.certcodeEditText.getText().toString();

        ApiClient
                .INSTANCE
                .getApi(this)
                .accountVerifyCertcode(AppSession.getInstance().signupUser)
                .enqueue(new VerifyCertCodeCallback(this, this));
    }

    /**
     * Resend is clickable only after the countdown has stopped, and start() removes any earlier
     * tick chain before running again here.
     */
    private void requestCertCode() {
        ApiClient
            .INSTANCE
            .getApi(this)
            .accountRequestCertcode(AppSession.getInstance().signupUser)
            .enqueue(new ApiCallback(this) {
            @Override
            public void onResponse(Response response) {

                // A successful resend restarts the countdown from three minutes. The remaining
                // time must be reset first, because start does not reset it.
                if (((AMResponse) response.body()).success) {
                    binding.smsCheckResendBtn.setEnabled(false);
                    countdownTimer.setRemainingMillis(timeoutMillis);
                    countdownTimer.start();
                } else {
                    // Only a "limit" payload produces a message; any other failure leaves the
                    // screen unchanged.
                    if ("limit".equals(((AMResponse) response.body()).data)){
                        BasicDialogBuilder.createOneBtn(SignupSmsCheckActivity.this,
                                getResources().getString(R.string.profile_SMS_dialog_limit_info)).show();
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    private void updatePhoneNumber() {
        String newPhone = AppSession.getInstance().signupUser.phone;
        String newCountryCode = AppSession.getInstance().signupUser.countryCode;
        // The old number is sent as country code and phone joined together, read from the
        // logged-in user before it changes.
        String oldPhone = AppSession.getInstance().user.getCountryCode()  + AppSession.getInstance().user.getPhone();

        RequestParams params = new RequestParams();
        params.put("phone", newPhone);
        params.put("countryCode", newCountryCode);
        params.put("oldPhone", oldPhone);

        ApiClient
                .INSTANCE
                .getApi(this)
                .updateFemalePhone(AppSession.getInstance().user.getUserId(), params.build())
                .enqueue(new ApiCallback(this) {
            @Override
            public void onResponse(Response response) {
                if (((AMResponse) response.body()).success) {
                    // The session user is updated only after the server confirms, so the in-memory
                    // number matches the server's.
                    AppSession.getInstance().user.setPhone(newPhone);
                    AppSession.getInstance().user.setCountryCode(newCountryCode);
                    Toast.makeText(SignupSmsCheckActivity.this, getString(R.string.change_ok), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * Countdown driven by a Handler that posts one Runnable to itself every interval, lowering
     * remainingMillis until it is at most zero.
     */
    class ResendTimer {

        private long remainingMillis;
        private long intervalMillis;
        private Handler handler;
        private Runnable tickRunnable;

        public ResendTimer(long timeout, long interval) {
            this.remainingMillis = timeout;
            this.intervalMillis = interval;
        }

        public void setRemainingMillis(long timeoutMillis) {
            this.remainingMillis = timeoutMillis;
        }

        /**
         * Each call removes any earlier posted tick, then builds a new Handler and Runnable.
         */
        public void start() {
            if (handler != null) {
                handler.removeCallbacks(tickRunnable);
            }
            // Create a new handler and runnable
            handler = new Handler();
            tickRunnable = new Runnable() {
                @Override
                public void run() {
                    // Check if the remaining time has run out
                    if (remainingMillis <= 0) {
                        // Stop the timer if the remaining time is 0
                        binding.smsCheckChronometerText.setText("");
                        binding.certcodeEditText.setText("");
                        binding.smsCheckResendBtn.setEnabled(true);
                    } else {
                        // Format the remaining time as minutes:seconds
                        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                        // Formatting the remaining milliseconds as a UTC instant turns them into a
                        // plain duration; for example, 179000 gives "02:59".
                        format.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String time = format.format(new Date(remainingMillis));
                        binding.smsCheckChronometerText.setText(time);

                        // Decrement the remaining time
                        remainingMillis -= intervalMillis;

                        // Post a delay of intervalMillis to update the countdown timer
                        handler.postDelayed(this, intervalMillis);
                    }
                }
            };

            // Start the timer
            handler.postDelayed(tickRunnable, 0);
        }
    }


}
