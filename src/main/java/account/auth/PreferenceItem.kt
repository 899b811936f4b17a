package account.auth

import androidx.lifecycle.MutableLiveData
import com.weltalio.model.BlockUser

/** What the blocked-user list observes: each loaded list, each unblocked user and each page load. */
interface PreferenceItem {
    val userList: MutableLiveData<List<BlockUser>>
    val appendedUserList: MutableLiveData<BlockUser>
    val loadMoreState: MutableLiveData<Unit>
}
