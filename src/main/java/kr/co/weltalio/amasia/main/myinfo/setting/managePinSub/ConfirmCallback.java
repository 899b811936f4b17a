/*
 * Handles the server reply to an exchange request sent by ConfirmClickListener. On success it logs
 * the cashout, shows a toast, lowers the session user's pin balance by the requested pin plus
 * charge, and closes the activity. On a failed result it shows the server's error text in a
 * one-button dialog whose OK button also closes the activity.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.view.View;
import android.widget.Toast;

import com.honey.yeobo.R;
import com.weltalio.EventLogger;

import session.AppSession;

import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import retrofit2.Response;

class ConfirmCallback extends ApiCallback {

    final ConfirmClickListener listener;

    ConfirmCallback(ConfirmClickListener listener, AMActivity activity) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public void onResponse(Response response) {

        // The reply body is cast to AMResponse, and its success flag picks between the
        // deduct-and-close path and the error dialog.
        if (((AMResponse)response.body()).success) {

            // Only the negated requested pin is logged here; the charge is not part of the tracked
            // amount.
            EventLogger.instance.trackCashout(-listener.pin);

            Toast.makeText(listener.activity, listener.activity.getString(R.string.exchange_application_confirm_toast), Toast.LENGTH_SHORT).show();
            // The local balance drops by pin plus charge, e.g. pin 10000 and charge 2500 lower it
            // by 12500, the same total that submitExchange checked against the balance.
            AppSession.get().user.addPin(-(listener.pin + listener.charge));
            listener.activity.finish();
        } else {

            BasicDialogBuilder.createOneBtn(listener.activity, ((AMResponse)response.body()).error)
                    .setOKBtnClickListener(v -> onDialogConfirmed((View)v))
                    .show();

        }
    }

    private void onDialogConfirmed(View v) {
        listener.activity.finish();
    }

    @Override
    public void onFailure(Throwable t) {

    }
}
