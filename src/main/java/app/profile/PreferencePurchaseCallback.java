/*
 * Handles the server reply to a preference purchase: on success it runs the searching-pass use
 * case, then logs the purchase and opens the user's preferences through the presenter.
 * Unsuccessful replies and failures do nothing.
 */
package app.profile;

import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.Result;
import com.weltalio.model.MyData;

import com.weltalio.EventLogger;

import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.util.AMActivity;

import retrofit2.Response;

class PreferencePurchaseCallback extends ApiCallback {
  final OtherFemaleProfilePresenter presenter;

  PreferencePurchaseCallback(OtherFemaleProfilePresenter presenter, AMActivity activity) {
    super(activity);
    this.presenter = presenter;
  }

  @Override
  public void onResponse(Response response) {
    if (((AMResponse) response.body()).success) {
      presenter.albumRepository.executeWith(new CanShowSearchingPassUseCase.CanShowSearchingPassRequest(true),
            response2 -> onPurchaseSuccess(response2)
      );
    }
  }

  /**
   * The result is not folded, so the preference screen opens whether the use case returned an
   * error or data.
   */
  private kotlin.Unit onPurchaseSuccess(Result<? extends Exception, ? extends MyData> response2) {
    EventLogger.instance.trackPurchaseMoreProfile();
    presenter.openOtherPreference();
    return null;
  }

  @Override
  public void onFailure(Throwable t) {

  }
}
