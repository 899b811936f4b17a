/*
 * Backs a gift-picking screen. loadData starts two use cases: one fills the gift list and the
 * other sets the pin value, and failures from either go to handleFailure. The adapter's selection
 * callback stores the chosen gift and raises the selected flag. publishSelectedGift later pushes
 * that stored gift to the completion stream, so it sends null unless a gift was picked first.
 * clearGifts resets this state, and the same instance serves as both action interfaces.
 */
package account.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.adapter.GiftAdapter
import app.usecase.CanShowSearchingPassUseCase
import app.usecase.ChatGiftsUseCase
import com.weltalio.model.Gift

class GiftViewModel(
    private val getGiftList: ChatGiftsUseCase,
    private val getMyProfile: CanShowSearchingPassUseCase
) : BaseViewModel(), GiftActions, ProfileActions, GiftAdapter.GiftListener {

    private var selectedGift: Gift? = null

    private val giftActions: GiftActions = this
    private val profileActions: ProfileActions = this

    private val gifts = MutableLiveData<List<Gift>>()
    private val completed = MutableLiveData<Gift?>()
    private val giftSelected = MutableLiveData(false)
    private val pin = MutableLiveData(0)

    fun getGiftActions(): GiftActions = giftActions

    fun getProfileActions(): ProfileActions = profileActions

    override fun clearGifts() {
        gifts.value = null
        completed.value = null
        // This sets the flag to null rather than its initial false, so observers of
        // getGiftSelected see null after a reset; pin is left unchanged.
        giftSelected.value = null
        selectedGift = null
    }

    override fun loadData(channelId: String, targetId: String) {
        getGiftList.executeWith(ChatGiftsUseCase.GiftsRequest(channelId, targetId)) {
            it.fold(::handleFailure, gifts::setValue)
        }
        getMyProfile.executeWith(CanShowSearchingPassUseCase.CanShowSearchingPassRequest(true)) {
            it.fold(::handleFailure) {
                pin.value = it.pin
            }
        }
    }

    override fun complete(): LiveData<Gift?> = completed

    override fun getGifts(): LiveData<List<Gift>> = gifts

    override fun getPin(): LiveData<Int> = pin

    override fun getGiftSelected(): LiveData<Boolean> = giftSelected

    override fun publishSelectedGift() {
        completed.value = selectedGift
    }

    override fun onGiftSelected(gift: Gift) {
        selectedGift = gift
        giftSelected.value = true
    }
}
