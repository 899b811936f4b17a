/*
 * Verifies an SMS code for either the find-ID or the find-password flow, chosen by the "type"
 * extra. onCreate reads phone, countryCode, userId and type, and starts a three-minute countdown.
 * The countdown and the code watcher share the chronometer text: once it reads "00:00"
 * verification stays disabled, and when time runs out the timer clears the code field and
 * re-enables resending. Send and verify requests go through ApiClient. A successful find-ID check
 * opens the ID list or the empty screen. A successful password check opens
 * FindAccountChangePwdActivity with the verified code.
 */
package kr.co.weltalio.amasia.account.findAccount;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.ui.binding.FindAccountSmsCheckBinding;

import app.log.ScreenTracker;

import app.model.ScreenName;

import com.honey.yeobo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.RequestParams;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import retrofit2.Response;

public class FindAccountSmsCheckActivity extends AMActivity {
    private FindAccountSmsCheckBinding binding;
    private SmsCountDownTimer countDownTimer;
    String phone, countryCode, userId, type;
    /**
     * 180000 ms is a three-minute validity window, ticking once per second.
     */
    final long timeoutMillis = 180000;
    /**
     * Holds the IDs returned by the last find-ID verification; it is cleared at the start of each
     * attempt so results never pile up.
     */
    ArrayList foundUserIds = new ArrayList();

    private void onSendCodeClicked(final View view) {
        // Any type other than "findId" takes the password path; type must be set in the Intent, or
        // equals throws.
        if(type.equals("findId")){
            requestFindIdCode();
        }else{
            requestFindPwdCode();
        }
    }

    private void onVerifyClicked(final View view) {
        if(type.equals("findId")){
            verifyFindIdCode();
        }else{
            verifyFindPwdCode();
        }
    }

    private void requestFindIdCode(){
        final RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("countryCode", countryCode);

        ApiClient.instance.getApi(this)
                .accountFindIdRequestCertcode(params.build())
                .enqueue(new ApiCallback(this) {
                    @Override
                    public void onResponse(final Response response) {
                        if (((AMResponse) response.body()).success) {
                            // Cancels the running timer before replacing it, so two timers never
                            // write the chronometer at once.
                            if (countDownTimer != null) countDownTimer.cancel();
                            countDownTimer = new SmsCountDownTimer(timeoutMillis, 1000);
                            countDownTimer.start();
                            // Resending stays disabled until the new countdown runs out or a
                            // request fails.
                            binding.resendButton.setEnabled(false);
                        }else{
                            // Only the "limit" error gets a dialog; other error values leave the
                            // screen as it is.
                            if("limit".equals(((AMResponse) response.body()).error)){
                                BasicDialogBuilder.createOneBtn(
                                        FindAccountSmsCheckActivity.this,
                                        FindAccountSmsCheckActivity.this.getResources().getString(R.string.profile_SMS_dialog_limit_info)
                                ).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(final Throwable throwable) {
                        // A network failure re-enables resend so the user can retry at once.
                        binding.resendButton.setEnabled(true);
                    }
                });

    }

    private void requestFindPwdCode(){

        final RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("countryCode", countryCode);
        // Unlike the find-ID request, this one also sends userId so the server can tie the code to
        // that account.
        params.put("userId", userId);

        ApiClient.instance.getApi(this)
                .accountFindPwdRequestCertcode(params.build())
                .enqueue(new ApiCallback(this) {
                    @Override
                    public void onResponse(final Response response) {
                        if (((AMResponse) response.body()).success) {
                            if (countDownTimer != null) countDownTimer.cancel();
                            countDownTimer = new SmsCountDownTimer(timeoutMillis, 1000);
                            countDownTimer.start();
                            binding.resendButton.setEnabled(false);
                        }else{
                            String error = ((AMResponse) response.body()).error;

                            if("limit".equals(error)){
                                BasicDialogBuilder.createOneBtn(
                                        FindAccountSmsCheckActivity.this,
                                        FindAccountSmsCheckActivity.this.getResources().getString(R.string.profile_SMS_dialog_limit_info)
                                ).show();
                            }else if("notFindUser".equals(error)){
                                // A "notFindUser" error shows a fixed message in a single-button
                                // dialog.
                                BasicDialogBuilder.createOneBtn(
                                        FindAccountSmsCheckActivity.this,
                                        "존재하지않는아이디입니다.").show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(final Throwable throwable) {
                        binding.resendButton.setEnabled(true);
                    }
                });

    }

    private void verifyFindIdCode(){
        foundUserIds.clear();
        final RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("certcode", binding.certcodeEditText.getText().toString());
        params.put("countryCode", countryCode);
        params.put("userId", userId);

        ApiClient.instance.getApi(this)
                .accountFindIdVerifyCertcode(params.build())
                .enqueue(new ApiCallback(this) {
                    @Override
                    public void onResponse(final Response response) {
                        if (((AMResponse) response.body()).success) {
                            // data is a list of maps, each carrying a "userId" string. For
                            // example, two maps give two IDs and open the list screen, and an
                            // empty list opens the empty-result screen.
                            if(((ArrayList)((AMResponse) response.body()).data).size()>0){
                                for(int i = 0;i<((ArrayList)((AMResponse) response.body()).data).size();i++){
                                    HashMap userids = (HashMap)((ArrayList)((AMResponse) response.body()).data).get(i);

                                    foundUserIds.add((String) userids.get("userId"));
                                }
                                final Intent intent = new Intent(getApplicationContext(), FindAccountIdListActivity.class);
                                intent.putExtra("phone", phone);
                                intent.putExtra("countryCode", countryCode);
                                intent.putExtra("certcode", binding.certcodeEditText.getText().toString());
                                // The found IDs travel under the "datas" key, which
                                // FindAccountIdListActivity reads as a string list.
                                intent.putExtra("datas", foundUserIds);
                                startActivity(intent);
                                FindAccountSmsCheckActivity.this.finish();
                            }else{
                                final Intent intent = new Intent(getApplicationContext(), FindAccountIdEmptyActivity.class);
                                startActivity(intent);
                                FindAccountSmsCheckActivity.this.finish();
                            }
                        }else{
                            // Only an "invalid" code error shows the recheck dialog.
                            if(((AMResponse) response.body()).error.equals("invalid")){
                                BasicDialogBuilder.createOneBtn(
                                        FindAccountSmsCheckActivity.this,
                                        FindAccountSmsCheckActivity.this.getResources().getString(R.string.profile_SMS_recheck_code)
                                ).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(final Throwable throwable) {

                    }
                });

    }

    private void verifyFindPwdCode(){

        final RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("certcode", binding.certcodeEditText.getText().toString());
        params.put("countryCode", countryCode);
        params.put("userId", userId);

        ApiClient.instance.getApi(this)
                .accountFindPwdVerifyCertcode(params.build())
                .enqueue(new ApiCallback(this) {
                    @Override
                    public void onResponse(final Response response) {
                        if (((AMResponse) response.body()).success) {
                            final Intent intent = new Intent(getApplicationContext(), FindAccountChangePwdActivity.class);
                            // The phone number goes in as emailOrPhone and the typed code as
                            // certcode, under the keys FindAccountChangePwdActivity reads.
                            intent.putExtra("emailOrPhone", phone);
                            intent.putExtra("countryCode", countryCode);
                            intent.putExtra("certcode", binding.certcodeEditText.getText().toString());
                            intent.putExtra("userId", userId);
                            // The old API's SMS check issues no check code: the reset sends an empty one.
                            intent.putExtra("checkCode", "");
                            startActivity(intent);
                            FindAccountSmsCheckActivity.this.finish();
                        }else{
                            if(((AMResponse) response.body()).error.equals("invalid")){
                                BasicDialogBuilder.createOneBtn(
                                        FindAccountSmsCheckActivity.this,
                                        FindAccountSmsCheckActivity.this.getResources().getString(R.string.profile_SMS_recheck_code)
                                ).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(final Throwable throwable) {

                    }
                });

    }


    // Enables verification once more than four characters are entered and the timer has not expired
    private TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            // Needs at least five characters and a chronometer not yet at "00:00". For example,
            // "1234" keeps verify disabled and "12345" enables it while time remains. When the
            // timer expires it clears the field, which fires this watcher again and disables
            // verify.
            if (s.toString().length() > 4
                    && !(binding.smsCheckChronometerText.getText().toString().equals("00:00"))) {
                binding.verifyButton.setEnabled(true);
                binding.smsCheckCodeCount.setImageResource(R.drawable.icon_check_on);
            } else {
                binding.verifyButton.setEnabled(false);
                binding.smsCheckCodeCount.setImageResource(R.drawable.icon_check);
            }
        }

        @Override
        public void afterTextChanged(final Editable s) {
        }
    };

    @Override
    public void configOnClickListener() {
        super.configOnClickListener();

        binding.resendButton.setOnClickListener(view -> onSendCodeClicked(view));
        binding.verifyButton.setOnClickListener(view -> onVerifyClicked(view));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FindAccountSmsCheckBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Resend starts disabled because a code window opens with the timer below; it is enabled
        // only when that window ends or a send fails.
        binding.resendButton.setEnabled(false);

        setBackButtonActionBar(R.string.profile_SMS_check_title);

        type = getIntent().getStringExtra("type");
        phone = getIntent().getStringExtra("phone");
        countryCode = getIntent().getStringExtra("countryCode");
        userId = getIntent().getStringExtra("userId");

        binding.certcodeEditText.addTextChangedListener(codeWatcher);

        // The countdown starts on entry without a send request from this screen; the resend button
        // is the only send this screen makes.
        countDownTimer = new SmsCountDownTimer(timeoutMillis, 1000);
        countDownTimer.start();

        binding.descriptionTextView.setText(String.format(getString(R.string.find_account_check_sms_info1), "support@mail.example"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenTracker.INSTANCE.logScreenView(ScreenName.FIND_ID_PW_SMS_CHECK);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so nothing writes to the views after the activity is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    // Shows the remaining time as mm:ss; once it runs out, clears the code and re-enables resending
    class SmsCountDownTimer {
        /**
         * Counts down by tickInterval on each run and may end below zero, which marks expiry.
         */
        private long millisRemaining;
        private long tickInterval;
        private Handler handler;
        private Runnable tickRunnable;

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            this.millisRemaining = millisInFuture;
            this.tickInterval = countDownInterval;

        }

        public void start() {
            // The no-argument Handler posts to the current thread's looper, so start must be
            // called on the main thread, as onCreate and the response callbacks are.
            handler = new Handler();
            tickRunnable = new Runnable() {
                @Override
                public void run() {
                    // With 180000 ms and 1000 ms ticks, the screen shows 03:00 through 00:00; the
                    // next run sees -1000, clears the code, enables resend and stops rescheduling.
                    if (millisRemaining < 0) {
                        binding.certcodeEditText.setText("");
                        binding.resendButton.setEnabled(true);
                    } else {
                        long mMillisUntilFinished = millisRemaining;
                        SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
                        // The remaining millis are formatted as a UTC instant so the local offset
                        // doesn't shift the minutes; 180000 gives "03:00" and 59000 gives "00:59".
                        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String temp = timeFormat.format(new Date(mMillisUntilFinished));
                        binding.smsCheckChronometerText.setText(temp);
                        millisRemaining -= tickInterval;
                        handler.postDelayed(this, tickInterval);

                    }
                }
            };
            handler.postDelayed(tickRunnable, 0);
        }

        private void cancel() {
            // Removes the queued tick; if start never ran, handler is null and nothing is removed.
            if (handler != null) handler.removeCallbacks(tickRunnable);
        }
    }
}
