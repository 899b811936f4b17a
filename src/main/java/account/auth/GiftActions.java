package account.auth;

import androidx.lifecycle.LiveData;

import com.weltalio.model.Gift;

import java.util.List;

/**
 * The gift sheet's side of GiftViewModel: the gifts that can be sent in a room, the one picked, and
 * the gift to send once the pick is confirmed.
 */
public interface GiftActions {
    void clearGifts();

    void loadData(String channelId, String targetId);

    LiveData<List<Gift>> getGifts();

    LiveData<Boolean> getGiftSelected();

    void publishSelectedGift();

    LiveData<Gift> complete();
}
