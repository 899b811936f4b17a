/*
 * Finishes a subscription once SubscriptionManager has refetched the list. It logs the renewal
 * with price, days and publisher details, hides the progress dialog, adds the publisher to the
 * chat list, joins its chat room and shows the START info dialog. It takes all its data from the
 * PublishActivity held by the originating SubscribeCallback.
 */
package kr.co.weltalio.amasia.common.publish;

import com.weltalio.EventLogger;

import kr.co.weltalio.amasia.main.chatlist.ChatListManager;

class SubscribeResultListener implements SubscriptionManager.SubscribeCallback {
  final SubscribeCallback callback;

  SubscribeResultListener(SubscribeCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onSuccess() {
    EventLogger.instance.trackRenewSubscription(callback.pin, callback.days,
        PublishActivity.getUser(callback.activity).getUserId(), PublishActivity.getUser(callback.activity).getGender(),
        PublishActivity.getUser(callback.activity).getAge(), PublishActivity.getUser(callback.activity).getCountry());
    callback.activity.hideProgressDialog();
    ChatListManager.getInstance().addPublisher(PublishActivity.getPublishModel(callback.activity));
    callback.activity.listRefresher.joinPublisherRoom(PublishActivity.getUser(callback.activity).getUserId());

    PublishInfoDialog dialog = new PublishInfoDialog(callback.activity, PublishInfoDialog.START,
        PublishActivity.getUser(callback.activity).getUserId());
    dialog.show();
  }

  @Override
  public void onFailure() {
    // A failed refetch only hides the progress dialog; the local pin deduction made earlier stays
    // in place.
    callback.activity.hideProgressDialog();
  }
}
