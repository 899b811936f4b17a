/*
 * Holds a paged list of blocked users in LiveData and removes a user once the unblock request
 * succeeds. onCreate resets the counters and loads page 1. hideProgress loads the next page while
 * appendCount is below totalCount and appends it to userList. showBlockedUser sends the user's
 * ids, drops that user from userList and posts it to appendedUserList. All three share pageNumber,
 * totalCount and appendCount, so onCreate must run before paging.
 */
package account.auth

import androidx.lifecycle.MutableLiveData
import account.state.ServiceError
import app.log.DebugLogger
import app.usecase.BlockUserListUseCase
import app.usecase.SendTargetUseCase
import com.weltalio.model.BlockUser

class BlockUserViewModel(
    private val unblockUserUseCase: SendTargetUseCase,
    private val blockUserListUseCase: BlockUserListUseCase
) : BaseViewModel(),
    BlockUserView, PreferenceItem{

    /**
     * Both properties return this same instance, each typed as one interface so callers see only
     * that interface's members.
     */
    val blockUserHandler: BlockUserView get() = this
    val listActions: PreferenceItem get() = this

    override val userList = MutableLiveData<List<BlockUser>>()

    override val appendedUserList = MutableLiveData<BlockUser>()

    override val loadMoreState = MutableLiveData<Unit>()

    private var pageNumber = 1

    private var totalCount = 0

    /**
     * Number of users currently held: it grows by each page's size and drops by one per removal.
     */
    private var appendCount = 0

    private var loadingMore = false // 더보기 중복으로 호출되는 걸 막는다.


    override fun showBlockedUser(user: BlockUser, position: Int) {
        unblockUserUseCase.executeWith(SendTargetUseCase.SendTargetRequest(user.userId, user.nickName, user.userBlockId)) {
            it.fold(::handleFailure) {
                // Keeps the count matched to the held list, e.g. 20 loaded minus one removed gives
                // 19 against a totalCount of 25.
                appendCount--
                userList.value?.toMutableList()?.also {
                    it.remove(user)
                    userList.value = it
                }
                appendedUserList.value = user
                // Removing the last held user reloads page 1, which also resets the counters.
                if (userList.value?.isEmpty() == true) {
                    onCreate()
                }
            }
        }
    }

    override fun onCreate() {
        pageNumber = 1
        totalCount = 0
        appendCount = 0
        blockUserListUseCase.executeWith(BlockUserListUseCase.BlockUserListRequest(pageNumber)) {
            it.fold(::handleFailure) {
                totalCount = it.totalCount
                appendCount += it.userList.size
                userList.postValue(it.userList)
            }
        }
    }


    override fun hideProgress() {
        if (loadingMore) {
            return
        }

        val moreThanTotalCntAppendingCnt = appendCount <= totalCount
        DebugLogger.instance.logMessage(null, "onReadMore", "$moreThanTotalCntAppendingCnt // totalCnt: $totalCount // appendCnt: $appendCount")

        // With totalCount 25 and appendCount 20, page 2 is requested; at 25 or more,
        // ServiceError.Cancelled goes to handleFailure instead.
        if (totalCount <= appendCount) {
            loadingMore = false
            handleFailure(ServiceError.Cancelled)
        } else {
            loadingMore = true
            pageNumber++
            loadMoreState.postValue(Unit)
            blockUserListUseCase.executeWith(BlockUserListUseCase.BlockUserListRequest(pageNumber)) {
                loadingMore = false
                it.fold(::handleFailure) {
                    // A page reporting a total of zero or less keeps the earlier total.
                    totalCount = if (it.totalCount > 0) it.totalCount else totalCount
                    appendCount += it.userList.size
                    userList.value?.toMutableList()?.also { list ->
                        list.addAll(it.userList)
                        userList.value = list.toList()
                    }
                }
            }
        }
    }
}
