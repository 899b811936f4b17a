/*
 * Shows one publisher's posts as a chat-style message list and lets the viewer send that publisher
 * stars or open a chat with them. onCreate resolves the publisher from the "publisherId" extra
 * through GlobalUserPool, builds the header from their subscription, and loads the first page.
 * Each pull at the top requests another page, using the adapter's current size as the offset. The
 * star button fetches partner chat ids and opens SendStarDialog, whose StarSendListener reaches
 * this activity's private state through the static accessors. Every resume re-checks the
 * subscription and finishes the screen once it is no longer found.
 */
package kr.co.weltalio.amasia.common.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.usecase.ChatSendUseCase;
import app.usecase.JoinChatRoom;
import app.usecase.PartnerChatIdsUseCase;
import app.usecase.Result;

import com.honey.yeobo.R;
import com.weltalio.GlobalApplication;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.weltalio.ui.activity.ChatActivity;
import com.weltalio.ui.common.LovetingWhiteHeader;

import app.log.ScreenTracker;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import chat.MessageAdapter;
import app.dialog.PurchasePinFragment;
import app.model.EntryPoint;
import app.model.ScreenName;
import app.pref.UserPrefs;
import session.AppSession;
import block.BlockManager;
import player.VoicePlayerListener;
import kr.co.weltalio.amasia.main.chatlist.chatroom.ChatPhotoImageActivity;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.SubscribeModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.payment.PurchaseStarDialog;
import kr.co.weltalio.amasia.ui.SendStarDialog;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import retrofit2.Response;

import kotlin.Unit;

public class PublishPostActivity extends AMActivity {


    @BindView(R.id.swipy)
    SwipyRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.header)
    LovetingWhiteHeader header;

    @Inject
    JoinChatRoom chatCreator;

    @Inject
    ChatSendUseCase giftSender;

    @Inject
    PartnerChatIdsUseCase starSender;

    @Inject
    UserPrefs chatInfo;

    /**
     * Filled only through prependItems in loadPublishPosts, and its item count doubles as the
     * paging offset for the next request.
     */
    protected MessageAdapter messageAdapter; // 담겨 들어오는 데이터

    /**
     * Publisher resolved in onCreate; the header, both buttons and every request afterwards read
     * its id from here.
     */
    private UserModel user;

    /**
     * Row clicks are mapped back to the adapter position of the clicked child view. Photo rows
     * open the full image viewer with the message and the session user, and voice rows start
     * playback and redraw that row so its play state shows; other message types are ignored.
     */
    private View.OnClickListener messageClickListener = view -> {
        int pos = recyclerView.getChildLayoutPosition(view);
        MessageModel message = messageAdapter.getItem(pos);

        MessageModel.MessageType type = message.getType();
        if (type == MessageModel.MessageType.YOUR_PHOTO) {
            Intent intent = new Intent(this, ChatPhotoImageActivity.class);
            intent.putExtra("INTENT_CHAT_IMAGE_MESSAGE_DATA", message);
            intent.putExtra("INTENT_CHAT_IMAGE_RECEIVER_DATA", AppSession.getInstance().user);
            startActivity(intent);
        }
        else if (type == MessageModel.MessageType.YOUR_VOICE) {
            this.messageChangeListener.play(message, pos);
            messageAdapter.notifyItemChanged(pos);
        }
    };

    /**
     * Given to PurchaseStarDialog by StarSendListener; a PIN request opens the purchase PIN sheet
     * tagged with the SUBSCRIBE entry point, and a completed purchase triggers nothing here.
     */
    private PurchaseStarDialog.Listener purchaseListener =  new PurchaseStarDialog.Listener() {

        @Override
        public void onPurchasePinRequested() {
            new PurchasePinFragment(EntryPoint.SUBSCRIBE).show(getSupportFragmentManager(), null);
        }

        @Override
        public void onStarsPurchased(int totalStars) {}
    };
    /**
     * Row refreshes from the player go through runOnUiThread because RecyclerView adapter
     * notifications must run on the main thread; completion needs no handling.
     */
    private VoicePlayerListener messageChangeListener = new VoicePlayerListener() {
        @Override
        public void onItemChanged(int pos) {
            runOnUiThread(() -> messageAdapter.notifyItemChanged(pos));
        }

        @Override
        public void onPlayCompleted(MessageModel messageModel) {

        }
    };

    @OnClick
    void sendStarBtnCB() {
        debugLog("send star");

        // A blocked publisher gets an informational dialog and no star request is made.
        if (BlockManager.getInstance().isBlocked(user.getUserId())) {
            BasicDialogBuilder.createOneBtn(this, getString(R.string.block_info)).show();
            return;
        }

        // Looks up the chat ids for this publisher; the result is unwrapped in handleStarResult.
        starSender.executeWith(
                new PartnerChatIdsUseCase.Request(user.getUserId()),
                (result) -> { return handleStarResult((Result) result);
        });
    }

    /**
     * A failure is dropped without feedback; a success list is handed straight to SendStarDialog.
     */
    private Unit handleStarResult(Result result) {
        result.fold(e -> ignoreStarError((Exception) e),
                array -> showSendStarDialog((List) array));
        return null;
    }

    private Object showSendStarDialog(List array) {
        SendStarDialog sendStarDialog = new SendStarDialog(this, array, new StarSendListener(this));
        sendStarDialog.show();
        return null;
    }

    private static Object ignoreStarError(Exception e) {
        return null;
    }

    /**
     * Package-level accessors let StarSendListener, a separate class, read private fields and
     * reach loadPublishPosts.
     */
    static PurchaseStarDialog.Listener getPurchaseListener(PublishPostActivity $receiver) {
        return $receiver.purchaseListener;
    }

    @OnClick
    void chatBtnCB() {
        debugLog("chat");
        ChatActivity.Companion.start(this, user.getUserId());
    }

    static VoicePlayerListener getMessageChangeListener(PublishPostActivity $receiver) {
        return $receiver.messageChangeListener;
    }

    static UserModel getUser(PublishPostActivity $receiver) {
        return $receiver.user;
    }

    static void reloadPosts(PublishPostActivity $receiver) {
        $receiver.loadPublishPosts();
    }

    /**
     * Opens PublishActivity for this publisher, passing the id under "PUB_USER".
     */
    private void openPublishSettings(View v) {
        Intent intent = new Intent(this, PublishActivity.class);
        intent.putExtra("PUB_USER", user.getUserId());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so the @Inject use cases and prefs are set before any
        // lifecycle code can touch them.
        GlobalApplication.getInstance().getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_post);

        // The user is looked up in GlobalUserPool, and the header setup and every request below
        // dereference it.
        String publisherId = getIntent().getStringExtra("publisherId");
        user = GlobalUserPool.getInstance().get(publisherId);

        setupHeader();
        setupRecyclerView();

        loadPublishPosts();
    }

    private void setupRecyclerView() {

        messageAdapter = new MessageAdapter();
        messageAdapter.setClickListener(messageClickListener);

        // Stacking from the end keeps the newest rows anchored at the bottom like a chat; the cast
        // requires the layout to give the list a LinearLayoutManager.
        recyclerView.setAdapter(messageAdapter);
        ((LinearLayoutManager) recyclerView.getLayoutManager()).setStackFromEnd(true);

        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection direction) {
                // Only a pull from the top loads more posts.
                if (direction == com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection.TOP) {
                    reloadPosts(PublishPostActivity.this);
                }
            }
        });
    }

    private void setupHeader() {
        // The title is the nickname followed by the remaining-days text; with 5 days left,
        // publish_chatlist_days is formatted with 5 and the result is appended directly after the
        // nickname.
        SubscribeModel subscribe = SubscriptionManager.getInstance().findSubscribe(user.getUserId());

        int remain = subscribe.getRemainDaysInt();
        String format = String.format(getString(R.string.publish_chatlist_days), remain);

        String title = user.getNickname() + format;
        header.setTitle(title);
        header.setTextButton(getString(R.string.publish_post_setting), (view) -> openPublishSettings(view));
    }

    private void loadPublishPosts() {

        String userId = user.getUserId();
        // Captured before the request so the callback knows whether this was the first load; with
        // 20 posts shown the request asks from offset 20, and a response of 10 makes the list 30.
        int count = messageAdapter.getItemCount();

        ApiClient.INSTANCE.getApi(this).publishPostList(userId, count).enqueue(new ApiCallback(this) {

            @Override
            public void onFailure(Throwable t) {
                // The spinner is stopped on failure as well, so a failed pull does not leave the
                // indicator spinning.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(Response response) {
                refreshLayout.setRefreshing(false);
                AMResponse amResponse = (AMResponse) response.body();
                List<MessageModel> posts = (List<MessageModel>) amResponse.data;

                // The response list is reversed in place before prependItems inserts it ahead of
                // the existing rows.
                Collections.reverse(posts);

                messageAdapter.prependItems(posts);

                // Only the first load, when the adapter started empty and something arrived,
                // scrolls to the last row; later pages leave the scroll position alone.
                if (count == 0 && messageAdapter.getItemCount() > 0)
                    recyclerView.smoothScrollToPosition(messageAdapter.getItemCount() - 1);

                // Loading the list counts as reading the publisher's latest post.
                SubscribeModel subscribe = SubscriptionManager.getInstance().findSubscribe(userId);
                subscribe.getPublisher().getLastPost().setIsRead(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, not just on create, so the screen closes whenever the
        // subscription is no longer found; the screen view is logged either way.
        if (!SubscriptionManager.getInstance().isSubscribed(user.getUserId())) {
            finish();
        }

        ScreenTracker.INSTANCE.logScreenView(ScreenName.PUBLISH_POST);
    }
}
