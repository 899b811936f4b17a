package kr.co.weltalio.amasia.main.chatlist;

import com.weltalio.GlobalApplication;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.usecase.GetChatRoomList;
import app.usecase.Result;
import kotlin.Unit;
import kr.co.weltalio.amasia.model.ChatListModel;
import kr.co.weltalio.amasia.model.ChatListOrder;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.PublishModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import retrofit2.Response;
import session.AppSession;

/**
 * The chat list shared by the chat list tab, the main screen and the chat room: the rooms last
 * loaded from the server (for the last group and order asked for), kept current by incoming
 * messages and reads. One listener at a time hears when the cached list changed.
 * Like the other managers, getInstance creates the instance lazily without locking, so calls
 * should stay on the main thread.
 */
public class ChatListManager {

    /** Each caller overrides only the callback it waits for. */
    public interface ChatListListener {
        /** loadChatList finished. */
        default void onLoaded() {
        }

        /** observe finished. */
        default void onSuccess() {
        }

        /** The cached list changed. */
        default void onUpdated() {
        }
    }

    private static ChatListManager instance;

    private final List<ChatListModel> chatList = new ArrayList<>();
    private ChatListListener listener;
    private String groupId;
    private ChatListOrder order;

    public static ChatListManager getInstance() {
        if (instance == null)
            instance = new ChatListManager();
        return instance;
    }

    public void setListener(ChatListListener listener) {
        this.listener = listener;
    }

    /** Loads the rooms of the group in the order given, then calls onLoaded. */
    public void loadChatList(String groupId, ChatListOrder order, ChatListListener callback) {
        fetch(groupId, order, () -> {
            if (callback != null) callback.onLoaded();
        });
    }

    /** Loads the rooms of the group in the order given, then calls onSuccess. */
    public void observe(String groupId, ChatListOrder order, ChatListListener callback) {
        fetch(groupId, order, () -> {
            if (callback != null) callback.onSuccess();
        });
    }

    /** A failed load keeps the cached list, and the callback still runs. */
    private void fetch(String groupId, ChatListOrder order, Runnable done) {
        this.groupId = groupId;
        this.order = order;
        GetChatRoomList chatRoomList = new GetChatRoomList(
                GlobalApplication.getInstance().getAppComponent().chatRepository());
        chatRoomList.executeWith(new GetChatRoomList.Request(groupId, order), result -> {
            if (result instanceof Result.Success) {
                List<ChatListModel> rooms = (List<ChatListModel>) ((Result.Success) result).getSuccess();
                chatList.clear();
                if (rooms != null) chatList.addAll(rooms);
            }
            UserModel user = AppSession.getInstance().user;
            if (user != null && user.isPublisher()) loadMyPublisherInfo(user.getUserId(), done);
            else done.run();
            return Unit.INSTANCE;
        });
    }

    /** A publisher's list starts with her own feed, whose row shows her fans and last post from the session. */
    private void loadMyPublisherInfo(String userId, Runnable done) {
        ApiClient.INSTANCE.getApi().getMyPublisherInfo(userId).enqueue(new ApiCallback() {
            @Override
            public void onResponse(Response response) {
                AppSession.getInstance().publishModel = ((AMResponse<PublishModel>) response.body()).data;
                done.run();
            }

            @Override
            public void onFailure(Throwable t) {
                done.run();
            }
        });
    }

    /** Reloads the last group and order, and tells the listener. */
    private void reload() {
        fetch(groupId, order, this::notifyUpdated);
    }

    private void notifyUpdated() {
        if (listener != null) listener.onUpdated();
    }

    public List<ChatListModel> getChatList() {
        return new ArrayList<>(chatList);
    }

    /** The cached room of the channel, or null when it is not in the list. */
    public ChatListModel getRoom(String channelId) {
        for (ChatListModel room : chatList) {
            if (room.getChannelId() != null && room.getChannelId().equals(channelId)) return room;
        }
        return null;
    }

    public int getBadgeCount() {
        int count = 0;
        for (ChatListModel room : chatList) {
            count += room.getUnReadMessageCount();
        }
        return count;
    }

    public boolean hasUnreadMessage() {
        return getBadgeCount() > 0;
    }

    /**
     * A message from the MQ. A room already in the list takes it as its last message, and it counts
     * as unread unless it is mine. A message for a room not in the list reloads the list.
     */
    public void onMessage(JSONObject jsonObject) {
        MessageModel message = new MessageModel(jsonObject);
        ChatListModel room = getRoom(message.getChannelId());
        if (room == null) {
            reload();
            return;
        }
        room.lastMessageModel = message;
        if (!message.isMy()) {
            room.addUnReadMessage();
        }
        notifyUpdated();
    }

    /** A message of the open room becomes its room's last message. */
    public void updateMessage(MessageModel message) {
        ChatListModel room = getRoom(message.getChannelId());
        if (room == null) return;
        room.lastMessageModel = message;
        notifyUpdated();
    }

    public void markRead(String channelId) {
        ChatListModel room = getRoom(channelId);
        if (room == null) return;
        room.setUnReadMessageCountZero();
        notifyUpdated();
    }

    /** The user is back in the room, so its messages count as read. */
    public void resume(String channelId) {
        markRead(channelId);
    }

    public void removeChannel(String channelId) {
        ChatListModel room = getRoom(channelId);
        if (room == null) return;
        chatList.remove(room);
        notifyUpdated();
    }

    /** A new subscription: the server's list now holds the publisher's room. */
    public void addPublisher(PublishModel publishModel) {
        reload();
    }

    /** Drops the publisher's post room after unsubscribing. */
    public void removePublisher(String publisherId) {
        boolean removed = false;
        for (Iterator<ChatListModel> it = chatList.iterator(); it.hasNext(); ) {
            ChatListModel room = it.next();
            if (room.isForPublisherPost() && room.getReceiverInfo() != null
                    && publisherId.equals(room.getReceiverInfo().getUserId())) {
                it.remove();
                removed = true;
            }
        }
        if (removed) notifyUpdated();
    }

    /**
     * The publisher posted; its room reads the last post from SubscriptionManager, so the list
     * only has to be redrawn.
     */
    public void updateChat(String publisherId) {
        for (ChatListModel room : chatList) {
            if (room.isForPublisherPost() && room.getReceiverInfo() != null
                    && publisherId.equals(room.getReceiverInfo().getUserId())) {
                notifyUpdated();
                return;
            }
        }
    }

    /** Forgets the rooms, e.g. when another account signs in. */
    public void clear() {
        chatList.clear();
        groupId = null;
        order = null;
    }
}
