/*
 * Reacts to SendStarDialog choices for the publisher shown in a PublishPostActivity. Buying stars
 * opens PurchaseStarDialog wired to the activity's purchase listener. Sending stars shows a
 * progress dialog and joins the chat room whose id is built from both user ids. It then waits one
 * second on the main looper, sends a GIFT_STAR message with the chosen score, hides the progress
 * and shows a toast. Activity state is read through its package-level fields and static accessors.
 */
package kr.co.weltalio.amasia.common.publish;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.usecase.ChatSendUseCase;
import app.usecase.JoinChatRoom;
import app.usecase.Result;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.payment.PurchaseStarDialog;
import kr.co.weltalio.amasia.ui.SendStarDialog;

import kotlin.Unit;

class StarSendListener implements SendStarDialog.SendStarListener {

    /**
     * Held for the listener's lifetime; every dialog, use case and UI call goes through it.
     */
    final PublishPostActivity publishActivity;

    StarSendListener(PublishPostActivity activity) {
        this.publishActivity = activity;
    }

    @Override
    public void onNotEnoughStars() {

    }

    @Override
    public void onPurchaseStar() {

        PurchaseStarDialog purchaseStarDialog = new PurchaseStarDialog(publishActivity);
        purchaseStarDialog.setListener(PublishPostActivity.getPurchaseListener(publishActivity));

        purchaseStarDialog.show();
    }

    @Override
    public void onSendStar(int score) {
        this.publishActivity.showProgressDialog();

        // The room id puts the publisher first when the current user is female; with publisher
        // "p1" and user "m9", a female user gets "p1_m9" and anyone else "m9_p1".
        String myUserId = this.publishActivity.chatInfo.isUserGenderIsFemale()
                ? PublishPostActivity.getUser(publishActivity).getUserId()
                        + "_"
                + this.publishActivity.chatInfo.getUserId()
                :
                this.publishActivity.chatInfo.getUserId()
                        + "_"
                        + PublishPostActivity.getUser(publishActivity).getUserId();

        JoinChatRoom chatCreator = this.publishActivity.chatCreator;
        // The join request carries the room id, the publisher id and the publisher's chat pin, and
        // its result drives the gift step.
        chatCreator.executeWith(
                new JoinChatRoom.Request(myUserId,
                        PublishPostActivity.getUser(publishActivity).getUserId(),
                        PublishPostActivity.getUser(publishActivity).getChatPin()),
                result -> handleChatResult(myUserId, score, (Result) result)
         );

    }

    private Unit handleChatResult(String myUserId, int score, Result result) {
        // A join error closes the progress dialog; any success result schedules the gift.
        result.fold(e1 -> {
            // Hiding is posted to the UI thread because dialog changes belong on the main thread.
            this.publishActivity.runOnUiThread(this.publishActivity::hideProgressDialog);
            return ignoreSendError((Exception) e1);
        }, success -> this.scheduleGiftStar(myUserId, score, (Boolean) success));
        return null;
    }

    private static Object ignoreSendError(Exception e2) {
        return null;
    }

    /**
     * The success flag's value is not inspected; any success schedules the send one second later
     * on the main thread.
     */
    private Object scheduleGiftStar(String myUserId, int score, Boolean success) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            this.sendGiftStar(myUserId, score);
        }, 1000L);

        return null;
    }

    private void sendGiftStar(String myUserId, int score) {
        // The gift goes into the same room id with an empty text body, carrying the chosen score.
        this.publishActivity.giftSender.executeWith(
                new ChatSendUseCase.Request(
                        ChatSendUseCase.SendType.GIFT_STAR,
                        myUserId,
                        "",
                        score,
                        false
                ),
                result -> handleGiftResult(score, (Result) result)
        );
    }

    private Unit handleGiftResult(int score, Result result) {
        // Progress closes on both outcomes; on success showStarSentToast closes it again on the UI
        // thread.
        this.publishActivity.hideProgressDialog();

        result.fold(e1 -> ignoreGiftError((Exception) e1), (success) -> this.onGiftSent(score, (Boolean) success));
        return null;
    }

    private static Object ignoreGiftError(Exception e2) {
        return null;
    }

    private Object onGiftSent(int score, Boolean success) {
        this.publishActivity.runOnUiThread(() -> {
            this.showStarSentToast(score);
        });
        return null;
    }

    private void showStarSentToast(int score) {
        // With a score of 10, the string "10" and the publisher's nickname fill the
        // chat_room_sent_star format.
        String msg = String.format(
                publishActivity.getString(R.string.chat_room_sent_star),
                PublishPostActivity.getUser(publishActivity).getNickname(),
                String.valueOf(score));

        this.publishActivity.hideProgressDialog();
        Toast.makeText(this.publishActivity, msg, Toast.LENGTH_SHORT).show();
    }
}
