package account.auth;

import androidx.lifecycle.LiveData;

/**
 * The sender's side of the gift sheet: the pins the signed-in member holds.
 */
public interface ProfileActions {
    LiveData<Integer> getPin();
}
