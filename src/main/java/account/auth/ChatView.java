/*
 * Declares the chat screen's user actions and lifecycle hooks. These cover editing, clearing,
 * deleting or leaving a room; sending text, emoticons, gifts, stars and images; loading messages;
 * following; joining; reporting; and blocking. No call order between them is fixed here.
 */
package account.auth;

import android.content.Intent;

import com.weltalio.model.Chat;
import com.weltalio.model.Gift;

import kr.co.weltalio.amasia.model.Emoticon;

import app.model.FontSize;

public interface ChatView {

    /**
     * The colour is a boxed Integer, so null is a possible value that implementations must accept.
     */
    void editRoom(String title, Integer color);

    void deleteAllMessages();

    void deleteRoom();

    void expireMessage(Chat chat);

    void updateReceiverInfo();

    void updatePinInfo();

    void blockCheck();

    void onMessageLongClick(Chat chat);

    void exitRoom();

    void sendTextMessage(String text);

    void sendEmoticon(Emoticon emoticon);

    void sendSecretChange(boolean isSecretMode);

    void sendGiftStar(int starCount);

    void sendGift(Gift gift);

    void onSendImageChoiceResult(Intent data);

    void updateInputText(String text);

    void applyRoomSettings(Intent data);

    void loadMessageList(boolean loadNext);

    void onResume();

    void onPause();

    void onFinish();

    void onFollowClick();

    void joinChannel();

    void sendInputText();

    void changeChatType(FontSize fontSize);

    void openRoom(String receiverId);

    void loadOlderMessages(int offset);

    void openRoomNameEditor();

    void openRoomColor();

    void openRoomNameColor();

    void requestReport();

    void requestBlock();
}
