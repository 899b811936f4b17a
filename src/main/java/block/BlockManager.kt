package block

import com.weltalio.GlobalApplication
import com.weltalio.model.BlockUser
import com.weltalio.model.response.BaseResponse
import com.weltalio.network.endpoint.RenewApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.AppSession

/**
 * Process-wide list of the members the signed-in user has blocked. addListener loads the list
 * from the server (block/blockList, through the app's RenewApi) and then tells the listener whether that worked; blocking a
 * member adds the id locally, unblocking removes it. getInstance creates the instance lazily without locking, so calls
 * should stay on the main thread.
 */
class BlockManager private constructor() {

    interface TrackingListener {
        fun onSuccess()
        fun onError()
    }

    private val blockedUserIds = HashSet<String>()
    private val listeners = ArrayList<TrackingListener>()

    fun isBlocked(userId: String?): Boolean = userId != null && blockedUserIds.contains(userId)

    fun addBlockUser(user: BlockUser) {
        addBlockedUser(user.userId)
    }

    fun addBlockedUser(userId: String) {
        blockedUserIds.add(userId)
    }

    fun removeBlockedUser(userId: String) {
        blockedUserIds.remove(userId)
    }

    fun clear() {
        blockedUserIds.clear()
    }

    /**
     * Registers listener and loads the block list of the signed-in user. Each listener is told
     * once, when that load ends, and then dropped.
     */
    fun addListener(listener: TrackingListener) {
        listeners.add(listener)
        load()
    }

    private fun load() {
        val userId = AppSession.getInstance().user?.userId
        if (userId == null) {
            notifyListeners(false)
            return
        }
        val api: RenewApi = GlobalApplication.instance().appComponent.renewApi()
        api.blockList(userId).enqueue(object : Callback<BaseResponse<List<String>>> {
            override fun onResponse(call: Call<BaseResponse<List<String>>>, response: Response<BaseResponse<List<String>>>) {
                val body = response.body()
                if (response.isSuccessful && body != null && body.isSuccess) {
                    blockedUserIds.clear()
                    body.data?.let { blockedUserIds.addAll(it) }
                    notifyListeners(true)
                } else {
                    notifyListeners(false)
                }
            }

            override fun onFailure(call: Call<BaseResponse<List<String>>>, t: Throwable) {
                notifyListeners(false)
            }
        })
    }

    private fun notifyListeners(success: Boolean) {
        val toNotify = ArrayList(listeners)
        listeners.clear()
        toNotify.forEach { if (success) it.onSuccess() else it.onError() }
    }

    companion object {
        private var instance: BlockManager? = null

        @JvmStatic
        fun getInstance(): BlockManager {
            return instance ?: BlockManager().also { instance = it }
        }
    }
}
