/*
 * Declares eight raw LiveData getters for gifts, gift selection, pins, the member's profile and
 * completion.
 */
package account.auth;

import androidx.lifecycle.LiveData;

public interface GiftView {
    LiveData getGifts();
    LiveData getGiftList();
    LiveData getPin();
    LiveData getGiftsData();
    LiveData getCompleted();
    LiveData getGiftSelected();
    LiveData getSelectedGift();
    LiveData getMyProfile();
}
