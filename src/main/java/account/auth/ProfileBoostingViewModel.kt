package account.auth

import account.state.AccessError
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.usecase.BoostingUseCase
import app.usecase.ProfileBoostUseCase
import com.weltalio.model.response.ProfileBoostingResponse

/**
 * Profile boosting (the home's boosting card and ProfileBoostActivity): loads the boosted profile to
 * show next, and sends the paid message to one. inputViewModel takes the requests;
 * outputViewModel is what the screens observe.
 */
class ProfileBoostingViewModel(
    private val profileBoost: ProfileBoostUseCase,
    private val boosting: BoostingUseCase
) : BaseViewModel() {
    val inputViewModel = this
    val outputViewModel = this

    /** The next boosted profile; a response without an item means there is none left. */
    private val _data: MutableLiveData<ProfileBoostingResponse> = MutableLiveData()
    val data: LiveData<ProfileBoostingResponse> = _data

    /** The server's message after a boosting message, or why it was refused. */
    private val _errorMessage: MutableLiveData<String> = MutableLiveData()
    val errorMessage: LiveData<String> = _errorMessage

    /** Too few pins for the boosting message: the screen offers pins. */
    private val _boostingDone: MutableLiveData<Unit> = MutableLiveData()
    val boostingDone: LiveData<Unit> = _boostingDone

    /** The boosting to offer on the home, if any. */
    fun loadBoosting() {
        boostProfile(null)
    }

    /** The boosted profile that follows userId's (the first one for null). */
    fun boostProfile(userId: String?) {
        profileBoost.executeWith(ProfileBoostUseCase.BoostRequest(userId)) {
            it.fold(::handleFailure) { response -> _data.value = response }
        }
    }

    fun checkBoosting(boostingId: Int) {
        boosting.executeWith(BoostingUseCase.BoostingRequest(boostingId)) {
            it.fold({ failure ->
                if (failure is AccessError.NotEnoughPin) _boostingDone.value = Unit
                else _errorMessage.value = failure.message
            }) { message ->
                if (message != null) _errorMessage.value = message
            }
        }
    }
}
