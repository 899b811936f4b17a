/*
 * Collects an id and password, exposes whether each is non-blank and whether login can be enabled,
 * and after a successful login runs a chain of singleton manager calls that ends by firing
 * logoutEventState. login sends a HARD login request, then registers the chain and requests a
 * device-info update. The chain runs BlockManager listener, subscription fetch, chat list observe
 * and following fetch. Each step starts only on the previous step's success, and error callbacks
 * do nothing.
 */
package account.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.follow.FollowingManager
import block.BlockManager
import app.usecase.BaseUseCase
import app.usecase.DeviceInfoUseCase
import app.usecase.LoginUseCase
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kr.co.weltalio.amasia.common.publish.SubscriptionManager
import kr.co.weltalio.amasia.main.chatlist.ChatListManager

class LoginViewModel(
    private val loginUseCase: LoginUseCase,
    private val updateUserInfoUseCase: DeviceInfoUseCase
) : BaseViewModel(),
    LoginModuleAdapter, ProfileModuleAdapter {

    val loginActions: LoginModuleAdapter get() = this
    val profileActions: ProfileModuleAdapter get() = this

    private val userIdData = MutableLiveData<String>()
    private val passwordData = MutableLiveData<String>()

    /**
     * Each read builds a new LiveData that emits false first, then true once both values have been
     * set and neither is blank.
     */
    override val loginEnabled get() = combine(userIdData.asFlow(), passwordData.asFlow()) { id, password ->
        id.isNotBlank() && password.isNotBlank()
    }.onStart { emit(false) }.asLiveData()

    private val logoutEvent = MutableLiveData<Unit>()

    override val logoutEventState get() = logoutEvent

    private fun watchAuthState(){
        // A new listener is added on every successful login, and the chain waits for BlockManager
        // to call onSuccess.
        BlockManager.getInstance().also { manager ->
            manager.addListener(object : BlockManager.TrackingListener {
                override fun onSuccess() {
                    observePublishState()
                }
                override fun onError() {
                }
            })
        }
    }

    private fun observeChatList(){
        ChatListManager.getInstance().also { manager ->
            manager.observe(null, null, object : ChatListManager.ChatListListener {
                override fun onSuccess() {
                    clearUserData()
                }
            })
        }
    }

    private fun clearUserData() {
        FollowingManager.getInstance().also { manager->
            manager.fetch(object : FollowingManager.FollowingCallback {
                override fun onSuccess() {
                    // Sets the Unit event to null as the final step of the chain.
                    logoutEvent.value = null
                }
                override fun onError() {
                }
            })
        }
    }

    private fun observePublishState(){
        SubscriptionManager.getInstance().also { publishManager ->
            publishManager.fetchSubscribes(object : SubscriptionManager.SubscribeCallback {
                override fun onSuccess() {
                    observeChatList()
                }
                override fun onFailure() {
                }
            })
        }
    }

    override fun login() {

        // setId and setPassword must both have been called first, since !! throws
        // NullPointerException on an unset value.
        loginUseCase.executeWith(LoginUseCase.Request(userIdData.value!!, passwordData.value!!,
                LoginUseCase.LoginType.HARD, "")) {
            it.fold(::handleFailure) {
                watchAuthState()

                updateUserInfoUseCase.executeWith(BaseUseCase.None()) {
                    it.fold(::handleFailure) {
                        // do Nothing
                    }
                }
            }
        }
    }

    override fun setPassword(pw: String) {
        passwordData.value = pw
        passwordValid.value = pw.isNotBlank()
    }

    override fun setId(id: String) {
        userIdData.value = id
        idValid.value = id.isNotBlank()
    }

    /**
     * Both flags start false, so the fields read as invalid before any input.
     */
    private val idValid = MutableLiveData<Boolean>(false)
    private val passwordValid = MutableLiveData<Boolean>(false)

    override val idValidState get() = idValid
    override val passwordValidState get() = passwordValid
}
