/*
 * Handles the result of the subscribe request. On a response it deducts the price from the cached
 * session balance and refetches subscriptions through SubscribeResultListener; on failure it hides
 * the progress dialog and shows a network error.
 */
package kr.co.weltalio.amasia.common.publish;

import android.widget.Toast;

import com.honey.yeobo.R;

import session.AppSession;

import kr.co.weltalio.amasia.network.ApiCallback;

import retrofit2.Response;

class SubscribeCallback extends ApiCallback {

  /**
   * Holds the price and days so that SubscribeResultListener can log them.
   */
  final PublishActivity activity;
  final int pin;
  final int days;

  SubscribeCallback(PublishActivity activity, int pin, int days) {
    this.activity = activity;
    this.pin = pin;
    this.days = days;
  }

  @Override
  public void onResponse(Response response) {
    AppSession.getInstance().user.addPin(-pin);
    SubscriptionManager.getInstance().fetchSubscribes(new SubscribeResultListener(this));
  }

  @Override
  public void onFailure(Throwable t) {
    activity.hideProgressDialog();
    Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
  }
}
