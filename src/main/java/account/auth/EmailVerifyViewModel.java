/*
 * Declares forty-seven LiveData getters that the chat screen observes. Because LiveData exposes no
 * public setter, observers holding this interface can read and observe values but cannot post
 * them. Some streams carry state, such as colours, counts and flags, while others carry one-off
 * events.
 */
package account.auth;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.dialog.FemaleReviewDialog;
import app.model.FontSize;
import com.weltalio.model.Chat;
import com.weltalio.model.ChatRoom;
import com.weltalio.model.response.ActionConfirmPopUpDetailResponse;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.UserModel;

/**
 * The chat room's outputs, as the chat screen observes them.
 */
public interface EmailVerifyViewModel {
    LiveData<Integer> getCouponRemain();

    LiveData<String> getMemo();

    LiveData<Boolean> getPinOn();

    LiveData<String> getChatBgColor();

    LiveData<String> getListBgColor();

    LiveData<Integer> getPinCount();

    LiveData<List<Chat>> getMessageList();

    LiveData<List<Chat>> getFilteredMessages();

    LiveData<List<Chat>> getRefreshedMessages();

    LiveData<Chat> getNewMessage();

    LiveData<MessageModel> getExpiredMessage();

    /**
     * Unit-typed streams such as this one carry no payload, so only the fact that a value was
     * emitted matters.
     */
    LiveData<Unit> getFemaleMode();

    LiveData<Unit> getMaleMode();

    LiveData<Boolean> getTranslateOn();

    LiveData<Boolean> getBlockVisible();

    LiveData<Unit> getFinishEvent();

    LiveData<Boolean> getSendVisible();

    LiveData<Unit> getInputCleared();

    LiveData<ChatRoom> getRoomNameEvent();

    LiveData<ChatRoom> getRoomColorEvent();

    LiveData<ChatRoom> getListColorEvent();

    LiveData<Unit> getVoiceEvent();

    LiveData<Unit> getPinPurchaseEvent();

    /**
     * The Pair holds two strings whose roles the type doesn't name, so check the implementation
     * before relying on first and second.
     */
    LiveData<Pair<String, String>> getGiftPurchaseEvent();

    LiveData<Unit> getStarPurchaseEvent();

    LiveData<Unit> getAutoDeleteEvent();

    /**
     * The Triple holds two strings and an Integer, with unnamed roles, as in the other Pair and
     * Triple streams.
     */
    LiveData<Triple<String, String, Integer>> getPinSettingEvent();

    LiveData<Unit> getCameraEvent();

    LiveData<Unit> getPhotoPickerEvent();

    LiveData<String> getGroupId();

    /**
     * The message comes first and the user second in this Pair, as in getImageMoreEvent.
     */
    LiveData<Pair<MessageModel, UserModel>> getPhotoViewEvent();

    LiveData<Unit> getMarkAllReadEvent();

    LiveData<Boolean> getHeartState();

    LiveData<Pair<String, String>> getReportEvent();

    LiveData<String> getBlockCheckEvent();

    LiveData<Boolean> getBlockedEvent();

    LiveData<FontSize> getFontSizeEvent();

    LiveData<FemaleReviewDialog.ReviewData> getFemaleReviewEvent();

    LiveData<ActionConfirmPopUpDetailResponse> getConfirmPopupEvent();

    LiveData<ActionConfirmPopUpDetailResponse> getInfoPopupEvent();

    LiveData<Pair<MessageModel, UserModel>> getImageMoreEvent();

    LiveData<Unit> getFavoriteEvent();

    LiveData<Unit> getNoOpEvent();

    LiveData<String> getMemoFragmentEvent();

    LiveData<String> getMemoBalloonEvent();

    LiveData<Boolean> getMemoEditState();

    LiveData<List<Integer>> getStarSendEvent();
}
