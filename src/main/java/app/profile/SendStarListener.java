/*
 * Carries out the send-star choice from SendStarDialog. It shows a progress dialog, builds a chat
 * room id, and joins that room through starRepository. One second after a successful join it sends
 * a GIFT_STAR message with the chosen count through chatRepository, then hides progress, shows a
 * toast and refreshes the presenter. An error at either step is dropped after the progress dialog
 * closes, except a join error, which leaves it open.
 */
package app.profile;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.usecase.ChatSendUseCase;
import app.usecase.JoinChatRoom;
import app.usecase.Result;

import com.honey.yeobo.R;

import kr.co.weltalio.amasia.payment.PurchaseStarDialog;
import kr.co.weltalio.amasia.ui.SendStarDialog;

class SendStarListener implements SendStarDialog.SendStarListener {
  final OtherFemaleProfilePresenter presenter;

  SendStarListener(OtherFemaleProfilePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSendStar(int selectedStarNum) {
    presenter.profileActivity.showProgressDialog();
    String result;
    if (presenter.authRepository.isUserGenderIsFemale()) {
      // The female user's id always comes first: a female viewer gets "<theirId>_<myId>", any
      // other viewer "<myId>_<theirId>". For male "m1" and female "f1" both sides get "m1_f1".
      result = presenter.profileActivity.getUserModel().getUserId() + "_" + presenter.authRepository.getUserId();
    } else {
      result = presenter.authRepository.getUserId() + "_" + presenter.profileActivity.getUserModel().getUserId();
    }

    // A final copy, so the lambda below can capture the id.
    final String finalResult = result;
    presenter.starRepository.executeWith(new JoinChatRoom.Request(result,
            presenter.profileActivity.getUserModel().getUserId(),
            presenter.profileActivity.getUserModel().getChatPin()),
        nothing -> onJoinChatRoomResult(finalResult, selectedStarNum, nothing)
    );
  }

  private static Object noOpError(Exception error) {
    return null;
  }

  private kotlin.Unit onJoinChatRoomResult(String finalResult, int selectedStarNum, Result<? extends Exception, ? extends Boolean> nothing) {
    nothing.fold(
        error -> noOpError(error),
        ok -> handleStarPurchase(finalResult, selectedStarNum, ok)
    );
    return null;
  }

  private Object handleStarPurchase(String finalResult, int selectedStarNum, Boolean ok) {
    // send the star a moment after joining the chat room
    new Handler(Looper.getMainLooper()).postDelayed(()->
        sendStarRequest(finalResult, selectedStarNum), 1000);
    return null;
  }

  private void sendStarRequest(String finalResult, int selectedStarNum) {
    presenter.chatRepository.executeWith(new ChatSendUseCase.Request(ChatSendUseCase.SendType.GIFT_STAR,
            finalResult, "", selectedStarNum, false),
        result -> onStarPaymentResult(selectedStarNum, result)
    );
  }

  private kotlin.Unit onStarPaymentResult(int selectedStarNum, Result<? extends Exception, ? extends Boolean> result) {
    // Progress is hidden before folding, so it closes on a send error as well as on success.
    presenter.profileActivity.hideProgressDialog();
    result.fold(
        error -> noOpError(error),
        ok -> onStarSent(selectedStarNum, ok)
    );
    return null;
  }

  private Object onStarSent(int selectedStarNum, Boolean ok) {
    // runOnUiThread posts the toast and refresh to the main thread whichever thread delivers the
    // result.
    presenter.profileActivity.runOnUiThread(()->
        showSentToast(selectedStarNum));
    return null;
  }

  private void showSentToast(int selectedStarNum) {
    String text = String.format(presenter.profileActivity.getString(R.string.chat_room_sent_star), presenter.profileActivity.getUserModel().getNickname(), String.valueOf(selectedStarNum));
    Toast.makeText(presenter.profileActivity, text, Toast.LENGTH_SHORT).show();
    presenter.profileActivity.hideProgressDialog();
    // refresh() redraws the profile once the star has been sent.
    presenter.refresh();
  }

  @Override
  public void onNotEnoughStars() {

  }

  @Override
  public void onPurchaseStar() {
    // Opens the star store with the presenter's shared purchaseListener, so a pin request from it
    // opens PurchasePinFragment.
    PurchaseStarDialog starDialog = new PurchaseStarDialog(presenter.profileActivity);
    starDialog.setListener(presenter.purchaseListener);
    starDialog.show();
  }
}
