package kr.co.weltalio.amasia.model;

import android.content.Context;

import com.honey.yeobo.R;

import java.io.Serializable;

/**
 * A chat-list row as the server's roomList and channelInfo answer it, also kept per channel in
 * ChatPrefs. The server fills only the partner's side join (femaleJoin for a male user, maleJoin
 * for a female user), so the partner is whichever join is present.
 */
public class ChatListModel implements Serializable {
    private String channelId;
    private String maleId;
    private String femaleId;
    private int unReadMessageCount = 0;
    private int unReadStarMessageCount = 0;
    private String roomColor;
    private String listColor;
    private int pin = 0;
    private boolean isForPublisherPost = false;

    public boolean mIsBlocked = false;
    public boolean fIsBlocked = false;
    public String mRoomName;
    public String fRoomName;
    public MessageModel lastMessageModel;
    public UserModel maleJoin;
    public UserModel femaleJoin;
    public ChannelGroupItemModel ChannelGroupItemsJoin;
    public boolean isAutoTrans = false;
    /** FontSize code ("S", "N" or "L"), or null. */
    public String fontSize;
    public boolean isMemo = false;

    /** When the model was fetched, in ms; set on the client for the cache check. */
    public long latestUpdateTime = 0;

    public String getChannelId() {
        return channelId;
    }

    public String getMaleId() {
        return maleId;
    }

    public String getFemaleId() {
        return femaleId;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCountZero() {
        unReadMessageCount = 0;
    }

    /** One more message that the user has not read. */
    public void addUnReadMessage() {
        unReadMessageCount++;
    }

    public int getUnReadStarMessageCount() {
        return unReadStarMessageCount;
    }

    public boolean hasStar() {
        return unReadStarMessageCount > 0;
    }

    public String getRoomColor() {
        return roomColor;
    }

    public String getListColor() {
        return listColor;
    }

    public int getPin() {
        return pin;
    }

    public boolean isForPublisherPost() {
        return isForPublisherPost;
    }

    /**
     * The partner in this room.
     */
    public UserModel getReceiverInfo() {
        return femaleJoin != null ? femaleJoin : maleJoin;
    }

    /**
     * The name the user gave the room (the male side's name when the partner is female), or null.
     */
    public String getRoomName() {
        return femaleJoin != null ? mRoomName : fRoomName;
    }

    /** Sets the name getRoomName reads. */
    public void setRoomName(String roomName) {
        if (femaleJoin != null) mRoomName = roomName;
        else fRoomName = roomName;
    }

    /**
     * The room name, or the partner's nickname when the room has no name.
     */
    public String getRoomNameForUI() {
        String roomName = getRoomName();
        if (roomName != null && !roomName.isEmpty()) {
            return roomName;
        }
        UserModel receiver = getReceiverInfo();
        return receiver != null ? receiver.getNickname() : "";
    }

    /**
     * The last message's text; photos, voices, emoticons and gifts show a label instead.
     */
    public String getLastMessage(Context context) {
        if (lastMessageModel == null) {
            return "";
        }
        switch (lastMessageModel.getType()) {
            case MY_PHOTO:
            case YOUR_PHOTO:
                return context.getString(R.string.chat_list_msg_photo);
            case MY_VOICE:
            case YOUR_VOICE:
                return context.getString(R.string.chat_list_msg_voice);
            case MY_EMOTICON:
            case YOUR_EMOTICON:
                return context.getString(R.string.chat_list_msg_emoticon);
            default:
                String message = lastMessageModel.getMessage();
                return message != null ? message : "";
        }
    }

    public String getLastMessageTime() {
        return lastMessageModel != null ? lastMessageModel.getFormattedCreatedTime() : "";
    }

    public String getLastMessageSender() {
        return lastMessageModel != null ? lastMessageModel.getSenderId() : null;
    }
}
