/*
 * Click handler for the OK button of the confirmation dialog built by submitExchange. It carries
 * the activity, the prepared request params and the pin and charge values, so that ConfirmCallback
 * can later deduct both from the balance.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import android.view.View;

import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.RequestParams;

class ConfirmClickListener implements View.OnClickListener {
    final ExchangeApplicationActivity activity;
    final RequestParams params;
    final int pin;
    final int charge;

    ConfirmClickListener(ExchangeApplicationActivity activity, RequestParams params, int pin, int charge) {
        this.activity = activity;
        this.params = params;
        this.pin = pin;
        this.charge = charge;
    }

    @Override
    public void onClick(View v) {

        // Each click builds the params and enqueues a new asynchronous addExchange call; the reply
        // is handled by a fresh ConfirmCallback.
        ApiClient.INSTANCE.getApi(activity).addExchange(params.build()).enqueue(new ConfirmCallback(this, activity));
    }
}
