/*
 * Handles the server's answer to an SMS code verification for SignupSmsCheckActivity. On success
 * it stores the returned checkCode in the session's signupUser and then routes the user. In
 * phone-change mode it updates the phone through the activity. When AppInfo reports uncertified,
 * it marks signupUser as not certified and opens the 가입_완료 screen; otherwise it opens that screen
 * directly. On rejection it shows a toast.
 */
package kr.co.weltalio.amasia.account;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.honey.yeobo.R;
import com.weltalio.ui.activity.FragmentContextActivity;

import session.AppSession;
import app.config.AppInfo;

import kr.co.weltalio.amasia.model.SignupUserModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class VerifyCertCodeCallback extends ApiCallback {
    final SignupSmsCheckActivity activity;

    /**
     * The call site passes the same activity for both arguments: one is typed for the phone-change
     * calls, the other is for ApiCallback.
     */
    VerifyCertCodeCallback(SignupSmsCheckActivity activity, AMActivity amActivity) {
        super(amActivity);
        this.activity = activity;
    }

    @Override
    public void onResponse(Response response) {
        if (((AMResponse) response.body()).success) {

            try {
                SignupUserModel model = (SignupUserModel) ((AMResponse) response.body()).data;
                AppSession.getInstance().signupUser.checkCode = model.checkCode;
            } catch (Exception e) {
                Log.d("ttt", e.toString());
            }

            if (activity.isFromPhoneChange()) {
                activity.changePhone();
            } else if(AppInfo.INSTANCE.isUncertified()) {
                completeSignupUncertified();
            } else {
                goToSignupComplete();
            }

        } else {
            // Only the exact "expired" message gets its own toast; every other rejection asks the
            // user to recheck the code.
            if (((AMResponse) response.body()).errMessage.equals("expired")) {
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.profile_SMS_code_expired), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.profile_SMS_recheck_code), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void goToSignupComplete() {
        FragmentContextActivity.Companion.start(activity, FragmentContextActivity.FragmentType.가입_완료, new Bundle());
        // Finishing removes the SMS screen so back navigation does not return to it.
        activity.finish();
    }

    private void completeSignupUncertified() {
        AppSession.getInstance().signupUser.isCert = false;
        FragmentContextActivity.Companion.start(activity, FragmentContextActivity.FragmentType.가입_완료, new Bundle());
        activity.finish();
    }

    @Override
    public void onFailure(Throwable e) {
        // do nothing
    }
}
