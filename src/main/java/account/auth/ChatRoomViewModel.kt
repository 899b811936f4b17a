package account.auth

import androidx.lifecycle.MutableLiveData
import app.dialog.FemaleReviewDialog
import app.pref.ChatPrefs
import app.usecase.ActionPopupUseCase
import app.usecase.BlockUser
import app.usecase.ChatMessageList
import app.usecase.DeleteChat
import app.usecase.FavoriteUser
import app.usecase.GetUserInfo
import app.usecase.JoinChatRoom
import app.usecase.ReadChannel
import app.usecase.ReportUser
import app.usecase.SetChatPush
import app.usecase.UnblockUser
import app.usecase.UnfavoriteUser
import com.weltalio.EventLogger
import com.weltalio.model.Chat
import com.weltalio.model.response.ActionConfirmPopUpDetailResponse
import kr.co.weltalio.amasia.main.chatlist.ChatListManager
import kr.co.weltalio.amasia.model.UserModel

class ChatRoomViewModel(
    private val getUserInfo: GetUserInfo,
    private val checkFemaleReview: ActionPopupUseCase,
    private val joinChatRoom: JoinChatRoom,
    private val getChatList: ChatMessageList,
    private val readChannel: ReadChannel,
    private val userPref: UserPref,
    private val setBlockUser: BlockUser,
    private val unblockUser: UnblockUser,
    private val reportUser: ReportUser,
    private val favoriteUser: FavoriteUser,
    private val unfavoriteUser: UnfavoriteUser,
    private val setChatPush: SetChatPush,
    private val deleteChat: DeleteChat
) : BaseViewModel() {

    private lateinit var channelId: String
    private lateinit var receiverNickname: String
    private lateinit var receiverId: String

    /**
     * This stays an empty placeholder until loadChatRoom gets the user, so loadMoreChats before
     * then sends it.
     */
    private var receiverUser = UserModel()

    private val chatListLiveData = MutableLiveData<List<Chat>>()
    private val chatListUpdate = SingleLiveEvent<List<Chat>>()
    private val roomJoinTrigger = SingleLiveEvent<Unit>()
    private val refreshEvent = SingleLiveEvent<Unit>()
    /**
     * Plain MutableLiveData replays its last value to new observers, unlike the SingleLiveEvent
     * fields.
     */
    private val reportedEvent = MutableLiveData<Unit>()
    private val femaleEnterEvent = MutableLiveData<Unit>()
    private val maleEnterEvent = MutableLiveData<Unit>()

    private val enabledData = SingleLiveEvent<Boolean>()

    private val confirmPopUpData = SingleLiveEvent<ActionConfirmPopUpDetailResponse>()
    private val popUpDetailData = SingleLiveEvent<ActionConfirmPopUpDetailResponse>()
    private val roomInfoData = MutableLiveData<FemaleReviewDialog.ReviewData>()

    /**
     * channelId and receiverId are lateinit and must be set before this runs, or access throws
     * UninitializedPropertyAccessException.
     */
    fun loadChatRoom() {
        getUserInfo.executeWith(GetUserInfo.Request(receiverId)) { result ->
            result.fold(::handleFailure) {
                // The nickname is set before the popup request below, which sends it.
                receiverNickname = it.nickname
                receiverUser = it

                // This popup check and the join below run independently. The join does not wait
                // for the popup result.
                checkFemaleReview.executeWith(
                    ActionPopupUseCase.Request(receiverId, receiverNickname, ActionPopupUseCase.Type.Chat)
                ) { checkResult ->
                    checkResult.fold(::handleFailure) {
                        if (it.popUpDetail != null) {
                            val response = it.popUpDetail
                            // A popup with a non-blank confirm button goes to the confirm dialog.
                            // A null or blank button goes to the detail popup.
                            if (!response.button_confirm.isNullOrBlank()) {
                                confirmPopUpData.value = response
                            } else {
                                popUpDetailData.value = response
                            }
                        } else {
                            // With no popup detail, the review dialog is filled from the top-level
                            // response fields.
                            roomInfoData.value = FemaleReviewDialog.ReviewData(
                                receiverId,
                                receiverNickname,
                                it.title,
                                it.content,
                                it.subContent,
                                it.imageUrl,
                                it.buttonText,
                                it.cost
                            )
                        }
                    }
                }

                // Female users chat at their own default pin, others at the receiver's pin
                val chatPin = if (userPref.isFemale()) {
                    // Falls back to pin 0 when my data or its default pin is null.
                    userPref.getMyData()?.defaultChatPin ?: 0
                } else {
                    it.chatPin
                }
                joinChatRoom.executeWith(JoinChatRoom.Request(channelId, it.userId, chatPin)) { joinResult ->
                    joinResult.fold(::handleFailure) {
                        // Polling starts only after the join succeeds.
                        startPolling()
                        roomJoinTrigger.call()
                        // Offset 0 asks for the first page. receiverUser was already replaced with
                        // the fetched user above.
                        getChatList.executeWith(ChatMessageList.ChatRequest(channelId, 0, receiverUser)) { getChatListResult ->
                            getChatListResult.fold(::handleFailure) { chatList ->
                                chatListLiveData.value = chatList
                                val message = yb.l_2.U(chatList).message
                                // A read is sent only for a message that is not mine and not
                                // already read, so repeat opens send no extra read calls.
                                if (message != null && !message.isMy) {
                                    val lastMessage = yb.l_2.U(chatList).message
                                    if (lastMessage != null && !lastMessage.isRead) {
                                        readChannel.executeWith(ReadChannel.Request(channelId))
                                        // The local chat list is marked read alongside the server
                                        // request.
                                        ChatListManager.getInstance().markRead(channelId)
                                    }
                                }
                            }
                        }
                        (if (userPref.isFemale()) femaleEnterEvent else maleEnterEvent).value = Unit
                    }
                }
            }
        }
    }

    fun loadMoreChats(offset: Int) {
        getChatList.executeWith(ChatMessageList.ChatRequest(channelId, offset, receiverUser)) { result ->
            result.fold(::handleFailure) { chatList ->
                chatListUpdate.value = chatList
            }
        }
    }

    fun blockUser() {
        setBlockUser.executeWith(BlockUser.Request(receiverId)) { result ->
            result.fold(::handleFailure) {
                EventLogger.instance.logBlockUser()
                reloadChatRoom()
            }
        }
    }

    fun unblock() {
        unblockUser.executeWith(UnblockUser.Request(receiverId)) { result ->
            result.fold(::handleFailure) {
                refreshEvent.call()
                reloadChatRoom()
            }
        }
    }

    fun report() {
        reportUser.executeWith(ReportUser.Request(receiverId)) { result ->
            result.fold(::handleFailure) {
                reportedEvent.postValue(Unit)
                refreshEvent.call()
                reloadChatRoom()
            }
        }
    }

    fun addFavorite() {
        favoriteUser.executeWith(FavoriteUser.Request(receiverId)) { result ->
            result.fold(::handleFailure) {
                refreshEvent.call()
            }
        }
    }

    fun removeFavorite() {
        unfavoriteUser.executeWith(UnfavoriteUser.Request(receiverId)) { result ->
            result.fold(::handleFailure) {
                refreshEvent.call()
            }
        }
    }

    fun setEnabledFlag(flag: Boolean) {
        setChatPush.executeWith(SetChatPush.Request(flag)) { result ->
            result.fold(::handleFailure) {
                // The local flag changes only after the server call succeeds, so it mirrors the
                // server state.
                ChatPrefs.isEnabled = flag
                enabledData.value = flag
            }
        }
    }

    // Deletes the given chats one after another, continuing while entries remain
    private fun deleteChats(list: ArrayList<String>) {
        // The list must be non-empty, because list[0] throws on an empty ArrayList. A failure ends
        // the chain and leaves the rest of the entries undeleted.
        deleteChat.executeWith(DeleteChat.Request(channelId, list[0])) { result ->
            result.fold(::handleFailure) {
                yb.l_2.A(list)
                // Recursion continues only while entries remain after the call above, so each
                // round sends exactly one DeleteChat request.
                if (list.isNotEmpty()) {
                    deleteChats(list)
                }
            }
        }
    }
}
