/*
 * Shows a publisher's profile and subscription offers, and lets the signed-in user subscribe for
 * 30 or 90 days or unsubscribe. onCreate reads the publisher id from the "PUB_USER" extra and
 * fills the profile from GlobalUserPool, then requests the publisher info. Only when that info
 * arrives does setupViews price the plans, wire the plan buttons and load the message page. A plan
 * tap goes through a confirm dialog to subscribe2, which checks the session pin balance before
 * posting and hands the result to SubscribeCallback and SubscribeResultListener. Those two read
 * user, publishModel and listRefresher through the static accessors, and unsubscribe runs from the
 * header button through its own confirm dialog.
 */
package kr.co.weltalio.amasia.common.publish;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;


import javax.inject.Inject;

import butterknife.BindView;

import com.honey.yeobo.R;
import com.weltalio.GlobalApplication;
import com.weltalio.ui.common.LovetingWhiteHeader;

import session.AppSession;

import app.log.ScreenTracker;
import app.messaging.ChatEventSender;
import app.model.EntryPoint;
import app.model.ScreenName;
import app.dialog.PurchasePinFragment;

import kr.co.weltalio.amasia.main.chatlist.ChatListManager;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.PublishModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.RequestParams;
import kr.co.weltalio.amasia.ui.GradeImageView;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.Gender;
import kr.co.weltalio.amasia.util.Grade;
import kr.co.weltalio.amasia.util.IgaworksUtil;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import retrofit2.Response;

public class PublishActivity extends AMActivity {

  @BindView(R.id.days30textview)
  TextView days30TextView;
  @BindView(R.id.days90textview)
  TextView days90TextView;
  @BindView(R.id.grade_imageview)
  GradeImageView gradeImageView;
  @BindView(R.id.nickname_textview)
  TextView nicknameTextview;
  @BindView(R.id.age_textview)
  TextView ageTextView;
  @BindView(R.id.location_textview)
  TextView locationTextView;
  @BindView(R.id.fancount_textview)
  TextView fancountTextView;
  @BindView(R.id.web_view)
  WebView webView;

  @BindView(R.id.header)
  LovetingWhiteHeader header;

  /**
   * Publisher being viewed, looked up in GlobalUserPool by the intent extra; every profile,
   * request and chat-list step uses its id.
   */
  private UserModel user;
  /**
   * Null until loadPublisherInfo succeeds; getPinCost and setupViews read it, and the plan buttons
   * are only wired once it is set.
   */
  private PublishModel publishModel;
  /**
   * Joins or leaves the publisher's chat room after a subscribe or unsubscribe succeeds;
   * SubscribeResultListener reads it directly.
   */
  @Inject
  ChatEventSender listRefresher;

  /**
   * Package-level access to private state, so SubscribeResultListener can reach the publisher
   * model and user after the request completes.
   */
  static PublishModel getPublishModel(PublishActivity activity) {
    return activity.publishModel;
  }

  static UserModel getUser(PublishActivity activity) {
    return activity.user;
  }

  /**
   * Any value other than 30 is priced as the 90-day plan: three times the base pin less 15%,
   * truncated by the int cast, so a base of 10 gives 30 - 4.5 = 25.5, shown as 25.
   */
  private int getPinCost(int days) {
    if (days == 30) {
      return publishModel.getPin();
    } else {
      return (int) ((publishModel.getPin() * 3) - (publishModel.getPin() * 3 * .15));
    }
  }

  private void loadPublisherInfo() {
    ApiClient.instance.getApi(this).getPublisherInfo(user.getUserId()).enqueue(new ApiCallback(this) {
      @Override
      public void onResponse(Response response) {
        // The response can arrive after the screen is closed; stopping here keeps setupViews from
        // touching the views of a destroyed activity.
        if (isDestroyed()) {
          return;
        }

        AMResponse amResponse = (AMResponse) response.body();
        publishModel = (PublishModel) amResponse.data;
        setupViews();
      }

      @Override
      public void onFailure(Throwable t) {
      }
    });
  }

  private void onUnsubscribeClick(View view) {
    showUnsubscribeDialog();
  }

  private void setupViews() {
    // The plan buttons only respond from this point on, because their listeners are attached here
    // after publishModel is set.
    findViewById(R.id.days30).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showSubscribeDialog(30);
      }
    });
    findViewById(R.id.days90).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showSubscribeDialog(90);
      }
    });
    days30TextView.setText(String.format(getString(R.string.publish_30days), getPinCost(30)));
    days90TextView.setText(String.format(getString(R.string.publish_90days), getPinCost(90)));
    fancountTextView.setText(String.format(getString(R.string.publish_fancount), publishModel.getFanCount()));

    webView.loadUrl(publishModel.getMessageURL());
  }

  private void bindUserInfo() {
    nicknameTextview.setText(user.getNickname());
    gradeImageView.showProfile(user.getImageUrl(), Grade.GRADE_PUBLISHER, Gender.FEMALE);
    ageTextView.setText(String.format(getString(R.string.publish_age), user.getAge()));
    locationTextView.setText(String.format(getString(R.string.publish_location), user.getLocation()));
  }

  private void showUnsubscribeDialog() {
    // Unsubscribing is only offered when SubscriptionManager already lists this publisher;
    // otherwise a toast is shown and no request is made.
    if (SubscriptionManager.getInstance().isSubscribed(user.getUserId())) {
      BasicDialogBuilder.createTwoBtn(this,
          String.format(getString(R.string.publish_unsubscribe_message), user.getNickname(), user.getNickname()))
          .setOKBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              unsubscribe2();
            }
          }).show();
    } else {
      Toast.makeText(this, getString(R.string.publish_unsubscribe_err), Toast.LENGTH_SHORT).show();
    }
  }

  private void showSubscribeDialog(final int days) {
    // The price is computed once here and carried into the confirm text and into subscribe2, so
    // the amount shown is the one sent and later deducted.
    final int pinCost = getPinCost(days);
    String nickname = user.getNickname();
    debugLog(days + "");
    debugLog(pinCost + "");
    BasicDialogBuilder.createTwoBtn(this,
        String.format(getString(R.string.publish_subscribe_confirm), nickname, days, pinCost))
        .setRightBtnText(getString(R.string.publish))
        .setOKBtnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            subscribe2(days, pinCost);
          }
        }).show();
  }

  private void subscribe2(int days, int pin) {
    // Compares the locally cached session balance with the price; when it is short, this offers
    // the free-pin offerwall or the pin purchase sheet and returns without sending any request.
    if (AppSession.getInstance().user.getPin() < pin) {
      BasicDialogBuilder.createTwoBtn(this, getString(R.string.chat_room_not_enough_pin))
          .setLeftBtnText(getString(R.string.purchase_pin_for_free))
          .setCancelBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              IgaworksUtil.showIgworksAdpopcornActivity(PublishActivity.this);
            }
          })
          .setRightBtnText(getString(R.string.purchase_pin_title))
          .setOKBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              PurchasePinFragment fragment = new PurchasePinFragment(EntryPoint.SUBSCRIBE);
              fragment.show(getSupportFragmentManager(), null);
            }
          }).show();
      return;
    }

    // The request carries subscriber, publisher, price and duration; SubscribeCallback receives
    // the same pin and days to deduct the balance and log the event.
    RequestParams fields = new RequestParams();
    fields.put("userId", AppSession.getInstance().user.getUserId());
    fields.put("publisherId", user.getUserId());
    fields.put("pin", pin);
    fields.put("days", days);

    ApiClient.instance.getApi(this).subscribe(fields.build()).enqueue(new SubscribeCallback(this, pin, days));
  }

  private void unsubscribe2() {
    debugLog("unsubscribe");
    RequestParams fields = new RequestParams();
    fields.put("userId", AppSession.getInstance().user.getUserId());
    fields.put("publisherId", user.getUserId());

    ApiClient.instance.getApi(this).unsubscribe(fields.build()).enqueue(new ApiCallback(this) {
      @Override
      public void onResponse(Response response) {
        // On a response the publisher is dropped from the local subscription list, its chat room
        // is left and it is removed from the chat list, so the three stay in step.
        Toast.makeText(PublishActivity.this, getString(R.string.publish_unsubscribe_ok), Toast.LENGTH_SHORT).show();
        SubscriptionManager.getInstance().removeSubscribe(user.getUserId());
        listRefresher.leavePublisherRoom(user.getUserId());
        ChatListManager.getInstance().removePublisher(user.getUserId());
      }

      @Override
      public void onFailure(Throwable t) {
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // listRefresher is filled in here, before the activity's own setup runs.
    GlobalApplication.getInstance().getAppComponent().inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_publish);

    header.setTitle(getString(R.string.publish_title));
    header.setTextButton(getString(R.string.publish_unsubscribe), view -> {
      onUnsubscribeClick(view);
    });

    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
      }
    });
    // JavaScript, content access, DOM storage and mixed content in compatibility mode are enabled
    // for the message page that setupViews loads.
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setAllowContentAccess(true);
    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    webSettings.setDomStorageEnabled(true);

    // The profile views are filled at once from the cached user, while the plan section waits for
    // loadPublisherInfo.
    String userId = getIntent().getStringExtra("PUB_USER");
    user = GlobalUserPool.getInstance().get(userId);
    bindUserInfo();
    loadPublisherInfo();
  }

  @Override
  protected void onResume() {
    super.onResume();
    ScreenTracker.instance.logScreenView(ScreenName.PUBLISH_GUIDE);
  }
}
