/*
 * Runs the profile screen for another user in the female-profile layout. bind() runs dependency
 * injection, routes six activity views to onViewClick, builds a SpecialAlbumView and fills it from
 * the activity's UserModel, then shows or hides the voice, preference, publisher, heart and
 * celebrity controls. refresh() redraws the profile text, distance and heart icon, or falls back
 * to a full bind() when no view exists yet. Clicks lead to server-side follow and unfollow calls,
 * the image viewer, voice playback, the publish screen or a preference-access flow that tries a
 * free pass, then a paid check, then a purchase. SendStarListener, PreferencePurchaseCallback and
 * SpecialAlbumView read this presenter's package-private fields, so injection in bind() must come
 * before any of their handlers run.
 */
package app.profile;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import block.BlockManager;
import app.config.DefaultProfileImages;
import app.dialog.PurchasePinFragment;
import app.follow.FollowingManager;
import app.model.CategoryListEvent;
import app.model.EntryPoint;
import app.model.EntryType;
import app.pref.UserPrefs;
import session.AppSession;
import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.ChatSendUseCase;
import app.usecase.JoinChatRoom;
import app.usecase.PartnerChatIdsUseCase;
import app.usecase.ReportUseCase;
import app.usecase.Result;

import com.honey.yeobo.R;
import com.weltalio.EventLogger;
import com.weltalio.GlobalApplication;
import com.weltalio.model.ImageDetail;
import com.weltalio.ui.activity.FragmentContextActivity;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.common.profile.sub.view.ProfileMaleToFemale;
import kr.co.weltalio.amasia.common.publish.PublishActivity;
import kr.co.weltalio.amasia.common.publish.SubscriptionManager;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.RequestParams;
import kr.co.weltalio.amasia.payment.PurchaseStarDialog;
import kr.co.weltalio.amasia.ui.OtherPreferenceActivity;
import kr.co.weltalio.amasia.ui.SendStarDialog;
import kr.co.weltalio.amasia.util.IgaworksUtil;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class OtherFemaleProfilePresenter extends ProfilePresenter {

  /**
   * Kept as the concrete ProfileActivity so the presenter can reach its views, user model and
   * dialogs; helper classes in this package read it directly.
   */
  ProfileActivity profileActivity;

  public OtherFemaleProfilePresenter(ProfileActivity profileActivity) {
    super(profileActivity);
    this.profileActivity = profileActivity;
  }

  //ui
  ProfileMaleToFemale maleToFemaleView = null;
  /**
   * Non-null only while a voice greeting is loaded; the voice button toggles on whether it is
   * null, and stopVoicePlayback releases it and sets it back to null.
   */
  private MediaPlayer mediaPlayer;

  //repository
  PartnerChatIdsUseCase userRepository;
  /**
   * ProfileFieldInjector's static setters assign these use cases. Handlers here and in the helper
   * classes dereference them, so they stay null until injection runs.
   */
  ReportUseCase followRepository;
  CanShowSearchingPassUseCase albumRepository;
  JoinChatRoom starRepository;
  ChatSendUseCase chatRepository;
  UserPrefs authRepository;

  /**
   * Shared with SendStarListener.onPurchaseStar, which attaches it to PurchaseStarDialog; a pin
   * request opens PurchasePinFragment tagged with the PROFILE entry point.
   */
  PurchaseStarDialog.Listener purchaseListener = new PurchaseStarDialog.Listener() {
    @Override
    public void onPurchasePinRequested() {
      new PurchasePinFragment(EntryPoint.PROFILE).show(profileActivity.getSupportFragmentManager(), null);
    }

    @Override
    public void onStarsPurchased(int totalStars) {

    }
  };

  @Override
  public void bind() {
    // Must run first, because the click handlers and SpecialAlbumView read the fields it fills.
    GlobalApplication.getInstance().getAppComponent().inject(this);

    // All six views share one handler, and onViewClick tells them apart by object identity.
    setClickListeners(view -> onViewClick(view),
        profileActivity.heartBtn,
        profileActivity.pinInfoView,
        profileActivity.profileImageView,
        profileActivity.voicePlayBtn,
        profileActivity.publishImageBtn,
        profileActivity.extendView);

    // Built before updatePublisherViews, which dereferences maleToFemaleView.publisherIntroduce
    // and would fail on null.
    maleToFemaleView = new SpecialAlbumView(this, profileActivity);

    //publisher 버튼 처리
    updatePublisherViews();

    maleToFemaleView.bindProfile(profileActivity,
        profileActivity.getUserModel().getLocation(),
        profileActivity.getUserModel().getNickname(),
        profileActivity.getUserModel().getAgeString(profileActivity),
        profileActivity.getUserModel().getLocale());
    maleToFemaleView.setDistance(profileActivity.getUserModel().getDistance(profileActivity));
    addToContainer(maleToFemaleView);

    //heart stuff
    updateHeartButton();

    //if no audio track remove play button
    if (profileActivity.getUserModel().getVoiceGreetingMessage() == null) {
      profileActivity.voicePlayBtn.setVisibility(View.GONE);
    } else {
      profileActivity.voicePlayBtn.setVisibility(View.VISIBLE);
    }

    // The preference block shows only when getPreferenceInfo returns text. The "more" link appears
    // only above six preferences: 6 keeps it hidden, 7 shows it.
    if (profileActivity.getUserModel().getPreferenceInfo(profileActivity) == null) {
      maleToFemaleView.findViewById(R.id.profile_pref_view).setVisibility(View.GONE);
    } else {
      maleToFemaleView.findViewById(R.id.profile_pref_view).setVisibility(View.VISIBLE);
      if (profileActivity.getUserModel().getPreferences().size() <= 6) {
        maleToFemaleView.findViewById(R.id.profile_more).setVisibility(View.GONE);
      } else {
        maleToFemaleView.findViewById(R.id.profile_more).setVisibility(View.VISIBLE);
      }

      // The listener is attached even when the link is hidden; a tap starts the free-pass,
      // paid-check or purchase flow in checkPreferenceAccess.
      maleToFemaleView.findViewById(R.id.profile_more).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          checkPreferenceAccess();
        }
      });

      ((TextView) maleToFemaleView.findViewById(R.id.profile_pref_textview)).setText(profileActivity.getUserModel().getPreferenceInfo(profileActivity));
    }

    // Celebrity profiles show the special-album entry in place of the send-star button; all others
    // show the reverse.
    if (profileActivity.getUserModel().isCelebrity) {
      maleToFemaleView.findViewById(R.id.goToSpecialAlbum).setVisibility(View.VISIBLE);
      maleToFemaleView.findViewById(R.id.send_star).setVisibility(View.GONE);
    } else {
      maleToFemaleView.findViewById(R.id.goToSpecialAlbum).setVisibility(View.GONE);
      maleToFemaleView.findViewById(R.id.send_star).setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void refresh() {

    // After the first bind only the profile text, distance and heart icon are redrawn; the
    // preference and celebrity sections keep what bind() set.
    if (maleToFemaleView != null) {
      maleToFemaleView.bindProfile(profileActivity,
          profileActivity.getUserModel().getLocation(),
          profileActivity.getUserModel().getNickname(),
          profileActivity.getUserModel().getAgeString(profileActivity),
          profileActivity.getUserModel().getLocale());
      maleToFemaleView.setDistance(profileActivity.getUserModel().getDistance(profileActivity));
      updateHeartButton();
    } else {
      bind();
    }

    //if no audio track remove play button
    if (profileActivity.getUserModel().getVoiceGreetingMessage() == null) {
      profileActivity.voicePlayBtn.setVisibility(View.GONE);
    } else {
      profileActivity.voicePlayBtn.setVisibility(View.VISIBLE);
    }

    updatePublisherViews();
  }

  private void onViewClick(View view) {
    // Follow state comes from FollowingManager's local cache, which followUser and unfollowUser
    // update only after the server reports success.
    if (view == profileActivity.heartBtn) {
      if (FollowingManager.getInstance().isFollowing(profileActivity.getUserModel().getUserId())) {
        unfollowUser(profileActivity.getUserModel());
      } else {
        followUser(profileActivity.getUserModel());
      }
    } else if (view == profileActivity.profileImageView) {
      final UserModel model = profileActivity.getUserModel();
      // The image viewer opens only for a real photo; a null URL or the default female placeholder
      // makes the tap do nothing.
      if (model.getImageUrl() != null
          && !model.getImageUrl().equals(DefaultProfileImages.INSTANCE.getDefaultFemaleImage())) {
        //analytics
        EventLogger.instance.trackViewProfileImg();
        ImageDetail detail = new ImageDetail(model.getUserId(), model.getNickname(), model.getChatPin(),
              Arrays.asList(model.getImageUrl()), EntryType.PROFILE_MAIN);
        Bundle args = new Bundle();
        args.putParcelable("imageDetail", detail);
        FragmentContextActivity.Companion.start(profileActivity, FragmentContextActivity.FragmentType.ImageDetail, args);
      }
    } else if (view == profileActivity.voicePlayBtn) {
      logDebug("play voice");
      // The button toggles: with no player it starts playback, otherwise it stops and releases the
      // current player.
      if (mediaPlayer == null) {
        startVoicePlayback(profileActivity.getUserModel().getVoiceGreetingMessage());
      } else {
        stopVoicePlayback();
      }
    } else if (view == profileActivity.publishImageBtn) {
      // The publish button and the extend view both open PublishActivity with this user's id under
      // "PUB_USER".
      Intent i = new Intent(profileActivity, PublishActivity.class);
      i.putExtra("PUB_USER", profileActivity.getUserModel().getUserId());
      profileActivity.startActivity(i);
    } else if (view == profileActivity.extendView) {
      Intent i = new Intent(profileActivity, PublishActivity.class);
      i.putExtra("PUB_USER", profileActivity.getUserModel().getUserId());
      profileActivity.startActivity(i);
    }
  }

  /**
   * Publishers lose the heart button and gain the intro. A subscribed viewer sees the extend view
   * and days remaining; an unsubscribed viewer sees the publish button and hint. Non-publishers
   * get the heart back and every publish control hidden.
   */
  private void updatePublisherViews() {
    if (profileActivity.getUserModel().isPublisher()) {
      profileActivity.heartBtn.setVisibility(View.GONE);
      profileActivity.findViewById(R.id.heart_label).setVisibility(View.GONE);
      maleToFemaleView.publisherIntroduce.setVisibility(View.VISIBLE);
      if (SubscriptionManager.getInstance().isSubscribed(profileActivity.getUserModel().getUserId())) {
        profileActivity.publishImageBtn.setVisibility(View.GONE);
        profileActivity.publishHintTextview.setVisibility(View.GONE);
        profileActivity.extendView.setVisibility(View.VISIBLE);
        profileActivity.publishRemainTextView.setVisibility(View.VISIBLE);
        // The remaining-day count is turned into a string by concatenating it with an empty
        // string.
        profileActivity.publishRemainTextView.setText(SubscriptionManager.getInstance().findSubscribe(profileActivity.getUserModel().getUserId()).getRemainDays(profileActivity) + "");
      } else {
        profileActivity.publishImageBtn.setVisibility(View.VISIBLE);
        profileActivity.publishHintTextview.setVisibility(View.VISIBLE);
        profileActivity.extendView.setVisibility(View.GONE);
        profileActivity.publishRemainTextView.setVisibility(View.GONE);
      }
    } else {
      profileActivity.heartBtn.setVisibility(View.VISIBLE);
      profileActivity.findViewById(R.id.heart_label).setVisibility(View.VISIBLE);
      profileActivity.publishImageBtn.setVisibility(View.GONE);
      profileActivity.publishHintTextview.setVisibility(View.GONE);
      profileActivity.extendView.setVisibility(View.GONE);
      profileActivity.publishRemainTextView.setVisibility(View.GONE);
      maleToFemaleView.publisherIntroduce.setVisibility(View.GONE);
    }
  }

  private void updateHeartButton() {
    // The on and off drawables belong to the album view, so this needs maleToFemaleView to be
    // built.
    if (FollowingManager.getInstance().isFollowing(profileActivity.getUserModel().getUserId())) {
      profileActivity.heartBtn.setImageDrawable(maleToFemaleView.heartOn);
    } else {
      profileActivity.heartBtn.setImageDrawable(maleToFemaleView.heartOff);
    }
  }

  /**
   * A blocked user gets a one-button notice and no request. Otherwise the partner chat ids are
   * fetched and the result list goes to the send-star dialog.
   */
  void startChatRequest() {
    if (BlockManager.getInstance().isBlocked(profileActivity.getUserModel().getUserId())) {
      BasicDialogBuilder.createOneBtn(profileActivity,
          profileActivity.getString(R.string.block_info)).show();
    } else {
      userRepository.executeWith(new PartnerChatIdsUseCase.Request(profileActivity.getUserModel().getUserId()),
            response -> onFollowResult(response)
      );
    }
  }

  /**
   * Folds the PartnerChatIdsUseCase result. Errors are dropped, and a success opens SendStarDialog
   * with the returned list; null serves as the Unit return.
   */
  private kotlin.Unit onFollowResult(Result<? extends Exception, ? extends List> response) {
    response.fold(
        error -> noOpError(error),
        result -> showSendStarDialog(result)
    );
    return null;
  }

  private Object showSendStarDialog(List result) {
    // SendStarListener gets this presenter so it can reach the activity, the use cases and
    // refresh().
    new SendStarDialog(profileActivity, result, new SendStarListener(this)).show();
    return null;
  }

  /**
   * Gives fold an error branch that discards the exception; the null return only satisfies the
   * lambda's type.
   */
  private static Object noOpError(Exception error) {
    return null;
  }

  /**
   * The shared endpoint for the free-pass path, the already-paid path and
   * PreferencePurchaseCallback after a purchase.
   */
  void openOtherPreference() {
    Intent i = new Intent(profileActivity, OtherPreferenceActivity.class);
    i.putExtra("INTENT_USER_ID", profileActivity.getUserModel().getUserId());
    profileActivity.startActivity(i);
  }

  private void checkPreferenceAccess() {
    // If the profile-detail category is in the free-pass list, the use is reported and the screen
    // opens at once without waiting for the report result. Otherwise the server is asked whether
    // this preference is already paid.
    if (authRepository.getMyData().getCanUseFreePassFeature().contains(CategoryListEvent.ProfileDetail.getValue())) {
      followRepository.executeWith(new ReportUseCase.Request(CategoryListEvent.ProfileDetail.getValue(),
            profileActivity.getUserModel().getUserId(), "", ""),
          result -> noOpResult(result)
      );
      openOtherPreference();
    } else {
      // The id is "<myId>_<theirId>"; for me "a1" and them "b2" it is "a1_b2", the same form
      // purchasePreference sends, so the check and the purchase refer to one record.
      String preferenceId = AppSession.getInstance().user.getUserId() + "_" + profileActivity.getUserModel().getUserId();
      ApiClient.INSTANCE.getApi(profileActivity).checkPreferencePaid(preferenceId).enqueue(new ApiCallback(profileActivity) {
        @Override
        public void onResponse(Response response) {
          // The body is cast to AMResponse and its success flag alone decides; a failed request
          // reaches the empty onFailure and shows nothing.
          if (((AMResponse) response.body()).success) {
            openOtherPreference();
          } else {
            String msg = String.format(profileActivity.getString(R.string.preference_other_buy), profileActivity.getUserModel().getNickname());
            BasicDialogBuilder.createTwoBtn(profileActivity, msg).setOKBtnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                //check pin count
                if (AppSession.getInstance().user.getPin() < 100) {
                  showPinPurchaseDialog();
                } else {
                  purchasePreference();
                }
              }
            }).show();
          }
        }

        @Override
        public void onFailure(Throwable t) {

        }
      });
    }
  }

  private static kotlin.Unit noOpResult(Result<?, ?> result) {
    return null;
  }

  /**
   * Posts the buyer id and the "<myId>_<theirId>" preference id; PreferencePurchaseCallback
   * handles the reply and opens the screen on success.
   */
  private void purchasePreference() {
    String preferenceId = AppSession.getInstance().user.getUserId() + "_" + profileActivity.getUserModel().getUserId();
    RequestParams params = new RequestParams();
    params.put("userId", AppSession.getInstance().user.getUserId());
    params.put("id", preferenceId);
    ApiClient.INSTANCE.getApi(profileActivity).addPreferencePaid(params.build()).enqueue(new PreferencePurchaseCallback(this, profileActivity));
  }

  /**
   * The left, cancel-slot button opens the free-pin screen, and the right, OK-slot button opens
   * PurchasePinFragment.
   */
  private void showPinPurchaseDialog() {
    BasicDialogBuilder.createTwoBtn(profileActivity, profileActivity.getString(R.string.more_not_enough_pin))
        .setLeftBtnText(profileActivity.getString(R.string.purchase_pin_for_free))
        .setCancelBtnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            IgaworksUtil.showIgworksAdpopcornActivity(profileActivity);
          }
        })
        .setRightBtnText(profileActivity.getString(R.string.purchase_pin_title))
        .setOKBtnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            new PurchasePinFragment(EntryPoint.PROFILE).show(profileActivity.getSupportFragmentManager(), null);
          }
        }).show();
  }

  /**
   * The greeting is stored as a JSON object string, and its "url" field is returned. Malformed
   * JSON or a missing key prints the stack trace and returns an empty string.
   */
  private String parseVoiceUrl(String url) {
    JSONObject obj;
    String parseUrl = "";

    try {
      obj = new JSONObject(url);
      parseUrl = obj.getString("url");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return parseUrl;
  }

  private void startVoicePlayback(String url) {
    //analytics
    EventLogger.instance.trackPlayVoice();

    // Any earlier player is released first, so at most one player exists at a time.
    stopVoicePlayback();

    // The activity is told playback is on before the source loads; any path through
    // stopVoicePlayback clears the flag again.
    profileActivity.setVoicePlaying(true);

    mediaPlayer = new MediaPlayer();
    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    // prepare() loads the source synchronously; on IOException the player is released, the flag is
    // cleared, and the method returns before listeners are set.
    try {
      mediaPlayer.setDataSource(parseVoiceUrl(url));
      mediaPlayer.prepare();
    } catch (IOException e) {
      e.printStackTrace();
      stopVoicePlayback();
      return;
    }
    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        mediaPlayer.start();
      }
    });
    // At the end of the greeting the player is released before the activity's playVoice runs.
    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        stopVoicePlayback();
        profileActivity.playVoice();
      }
    });
  }

  /**
   * Clears the playing flag even when no player exists. Stops only a playing player, then releases
   * it, and swallows IllegalStateException so the field is still reset to null.
   */
  public void stopVoicePlayback() {
    profileActivity.setVoicePlaying(false);
    if (mediaPlayer != null) {
      try {
        if (mediaPlayer.isPlaying()) {
          mediaPlayer.stop();
        }
        mediaPlayer.release();
      } catch (IllegalStateException ex) {
      }
      mediaPlayer = null;
    }
  }

  /**
   * On success the returned FollowingModel is added to the local cache, the heart is redrawn and a
   * toast names the user. Unsuccessful replies and failures change nothing.
   */
  private void followUser(final UserModel user) {
    ApiClient.INSTANCE.getApi(profileActivity).addFollowee(AppSession.getInstance().user.getUserId(), user.getUserId()).enqueue(new ApiCallback(profileActivity) {
      @Override
      public void onResponse(Response response) {
        if (((AMResponse) response.body()).success) {
          FollowingManager.getInstance().add((FollowingModel) ((AMResponse) response.body()).data);
          updateHeartButton();
          Toast.makeText(profileActivity, String.format(profileActivity.getString(R.string.following_start), profileActivity.getUserModel().getNickname()), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(Throwable t) {

      }
    });
  }

  private void unfollowUser(final UserModel user) {
    // -1 means the cache has no following record for this user, so no server call is made.
    long followingId = FollowingManager.getInstance().getFollowingId(user.getUserId());
    if (followingId == -1) return;
    ApiClient.INSTANCE.getApi(profileActivity).removeFollowee(followingId).enqueue(new ApiCallback(profileActivity) {
      @Override
      public void onResponse(Response response) {
        if (((AMResponse) response.body()).success) {
          // The local cache is updated only after the server confirms the removal, which keeps the
          // heart icon in line with the server.
          FollowingManager.getInstance().removeUser(user);
          updateHeartButton();
          Toast.makeText(profileActivity, String.format(profileActivity.getString(R.string.following_end), profileActivity.getUserModel().getNickname()), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(Throwable t) {

      }
    });
  }
}
