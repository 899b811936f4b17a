/*
 * Profile view whose click callbacks call back into OtherFemaleProfilePresenter. The special-album
 * click first runs the searching-pass use case, then opens the album list if the viewer is
 * authenticated, or else shows a dialog leading to the auth web page. Send-star goes through the
 * presenter's block check and partner-chat-ids request. Start-chat logs an event and opens
 * ChatActivity for the profile's user.
 */
package app.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.config.ApiUrls;
import app.dialog.ConfirmDialog2;
import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.Result;

import com.honey.yeobo.R;
import com.weltalio.EventLogger;
import com.weltalio.ui.activity.ChatActivity;
import com.weltalio.ui.activity.FragmentContextActivity;
import com.weltalio.ui.activity.WebViewActivity;

import kr.co.weltalio.amasia.common.profile.sub.view.ProfileMaleToFemale;

class SpecialAlbumView extends ProfileMaleToFemale {
  final OtherFemaleProfilePresenter presenter;

  SpecialAlbumView(OtherFemaleProfilePresenter presenter, Context context) {
    super(context);
    this.presenter = presenter;
  }

  @Override
  public void onClickGoToSpecialAlbum() {
    presenter.albumRepository.executeWith(new CanShowSearchingPassUseCase.CanShowSearchingPassRequest(true),
        result -> showAlbumOrAuth(result)
    );
  }

  private kotlin.Unit showAlbumOrAuth(Result<?, ?> result) {
    // The use-case result is ignored; only the viewer's isAuth flag picks between opening the
    // album list and the auth dialog.
    if (presenter.authRepository.getMyData().isAuth()) {
      Bundle args = new Bundle();
      args.putString("userId", presenter.profileActivity.getUserModel().getUserId());
      args.putString("userNickname", presenter.profileActivity.getUserModel().getNickname());
      FragmentContextActivity.Companion.start(presenter.profileActivity, FragmentContextActivity.FragmentType.스페셜앨범_리스트, args);
    } else {
      showAuthDialog();
    }
    return null;
  }

  private void showAuthDialog() {
    new ConfirmDialog2(getContext(),
        presenter.profileActivity.getString(R.string.special_gallery_auth_dialog_title),
        presenter.profileActivity.getString(R.string.special_gallery_auth_dialog_desc),
        presenter.profileActivity.getString(R.string.special_gallery_auth_dialog_ok),
        view -> openAuthWebView(view)).show();
  }

  private void openAuthWebView(View view) {
    // The web page opens with an empty title at a URL built from the viewer's auth URL in MyData.
    WebViewActivity.Companion.start(presenter.profileActivity, "", ApiUrls.INSTANCE.inquiryFormUrl(presenter.authRepository.getMyData().getAuthUrl()));
  }

  @Override
  public void onClickSendStar() {
    presenter.startChatRequest();
  }

  @Override
  public void onClickStartChat() {
    //analytics
    EventLogger.instance.trackOpenChatroom();
    ChatActivity.Companion.start(presenter.profileActivity, presenter.profileActivity.getUserModel().getUserId());
  }
}
