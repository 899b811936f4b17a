/*
 * Runs a one-to-one chat screen: it builds the channel id from the two user ids, joins the room,
 * keeps the message list current, sends every kind of message, and hands results to the view as
 * LiveData streams. openRoom must run first, because it sets channelId and receiverId, which
 * nearly every other method reads. joinChannel then loads the receiver's profile, joins the room
 * and starts the polling timer. New messages arrive two ways: through the RabbitMq listener
 * (onEvent) and through polling (onTick), which refetches page 0. Each use case runs through
 * executeWith, and its result is folded into either handleFailure or a LiveData update. onPause
 * leaves the channel and stops polling, and onFinish stops both timers and unregisters the
 * listener.
 */
package account.auth

import account.state.AccessError
import account.state.ChannelError
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dialog.FemaleReviewDialog
import app.model.ProfileSection
import app.follow.FollowingManager
import app.log.DebugLogger
import app.log.RepeatingTimer
import app.log.UriPathResolver
import app.messaging.RabbitMqClient
import app.model.ChatEventType
import app.model.ChatType
import app.model.FontSize
import app.pref.ChatPrefs
import app.pref.UserPrefs
import app.ui.fragment.RecordVoiceFragment
import app.usecase.ActionPopupUseCase
import app.usecase.BlockUserUseCase
import app.usecase.ChannelColorUseCase
import app.usecase.ChannelExitUseCase
import app.usecase.ChatGroupModifyUseCase
import app.usecase.ChatMessageList
import app.usecase.ChatMessageUseCase
import app.usecase.ChatPinUpdateUseCase
import app.usecase.ChatReadUseCase
import app.usecase.ChatSendUseCase
import app.usecase.ChatStatusUseCase
import app.usecase.ChatTranslationToggle
import app.usecase.ChatWordRestrictUseCase
import app.usecase.DeleteMessageUseCase
import app.usecase.EntryMessageUseCase
import app.usecase.UnfollowUseCase
import app.usecase.FollowUseCase
import app.usecase.GetChatRoomUseCase
import app.usecase.JoinChatRoom
import app.usecase.LeaveChannelUseCase
import app.usecase.LeaveChatChannelUseCase
import app.usecase.PartnerChatIdsUseCase
import app.usecase.ProfileUseCase
import app.usecase.SendTargetUseCase
import block.BlockManager
import com.google.gson.Gson
import com.weltalio.EventLogger
import com.weltalio.model.Chat
import com.weltalio.model.ChatRoom
import com.weltalio.model.Gift
import com.weltalio.model.response.ActionConfirmPopUpDetailResponse
import com.weltalio.ui.custom.ChatExtraBottomMenuView
import kr.co.weltalio.amasia.main.chatlist.ChatListManager
import kr.co.weltalio.amasia.model.Emoticon
import kr.co.weltalio.amasia.model.MessageModel
import kr.co.weltalio.amasia.model.UserModel
import kr.co.weltalio.amasia.util.AmasiaPreferences
import memo.ChatMemoUseCase
import org.json.JSONException
import org.json.JSONObject
import session.AppSession

/**
 * Implements the chat view, menu, voice and timer callbacks itself, so the same instance is passed
 * as listener to RabbitMqClient and RepeatingTimer. A few use cases (chatExpired, roomLeave,
 * updateChatMessageReadState) are invoked directly as functions, so no result of theirs is
 * observed here. Several getters return a field whose name differs from the getter, so follow the
 * return statements rather than the names when tracing a stream.
 */
class ChatRoomViewModel(
    private val context: Context,
    private val userPref: UserPrefs,
    private val getChatList: ChatMessageList,
    private val postChangeChatBackgroundColor: ChannelColorUseCase,
    private val followUser: FollowUseCase,
    private val unfollowUser: UnfollowUseCase,
    private val getChatChannelInfo: GetChatRoomUseCase,
    internal val updateChatMessageReadState: ChannelExitUseCase,
    private val deleteChatMessage: ChatReadUseCase,
    private val updateChatLastMessage: ChatPinUpdateUseCase,
    private val chatExpired: DeleteMessageUseCase,
    private val blockUser: BlockUserUseCase,
    private val getSendMessageContainBadWord: ChatWordRestrictUseCase,
    private val postSendChat: ChatSendUseCase,
    private val roomJoin: JoinChatRoom,
    private val roomLeave: LeaveChatChannelUseCase,
    private val getUserProfile: ProfileUseCase,
    private val appRabbitMq: RabbitMqClient,
    private val makeChatData: ChatMessageUseCase,
    private val changeChatPreference: ChatTranslationToggle,
    private val roomExit: LeaveChannelUseCase,
    private val checkFemaleReview: ActionPopupUseCase,
    private val setGroupChannel: ChatGroupModifyUseCase,
    private val firstFreeCoupons: ChatStatusUseCase,
    private val fetchChatMemo: ChatMemoUseCase,
    private val fetchChannelStar: PartnerChatIdsUseCase,
    private val unblockUser: SendTargetUseCase,
    private val reportUser: EntryMessageUseCase
) : BaseViewModel(), ChatView, EmailVerifyViewModel, RabbitMqClient.MessageListener,
    ChatExtraBottomMenuView.MenuDelegate, RecordVoiceFragment.VoiceSelectListener, RepeatingTimer.TickListener {

    // Set only in openRoom. Reading it before openRoom throws
    // UninitializedPropertyAccessException.
    internal lateinit var channelId: String
    // Set only in openRoom. cancelNotification, which runs in onResume, reads it too, so openRoom
    // must come before onResume.
    internal lateinit var receiverId: String
    // Assigned only when joinChannel's profile request succeeds. requestReport, requestBlock,
    // updateReceiverInfo, updatePinInfo, unblock and report all read it, so they need that request
    // to have finished.
    internal lateinit var receiverNickname: String
    // Holds the profile loaded for receiverId in onResume, not the signed-in user. It stays null
    // until then and is passed to the list and message-conversion requests. The YOUR_PHOTO branch
    // of onMessageLongClick requires it non-null.
    private var currentUser: UserModel? = null
    // Internal so that code in the same package can assign it; no method shown here assigns the
    // whole object. deleteRoom, editRoom, applyRoomSettings, openRoomColor, openRoomNameColor,
    // openRoomNameEditor and updatePinInfo read it and throw if it is still unset.
    internal lateinit var roomInfo: ChatRoom
    // Exposes this instance under its interface types, so callers see only the ChatView or
    // EmailVerifyViewModel members.
    val chatView: ChatView = this
    val selfPresenter: EmailVerifyViewModel = this
    // True while the trimmed input is non-empty. It is written by updateInputText and read through
    // getSendVisible.
    private val canSend = MutableLiveData(false)
    // Read through getPinOn. It is internal and has no writer in this class.
    internal val isSendEnabled = MutableLiveData(false)
    // Starts true and is posted true again on every openRoom.
    private val isInputEnabled = MutableLiveData(true)
    private val receiverProfile = MutableLiveData<UserModel>()
    internal val newChat = MutableLiveData<Chat>()
    private val finishEvent = MutableLiveData<Unit>()
    // Read through getMemo. applyRoomSettings updates it when a new name arrives.
    internal val roomName = MutableLiveData("")
    internal val roomColor = MutableLiveData<String>()
    internal val roomListColor = MutableLiveData<String>()
    // Starts at 0. applyRoomSettings writes it, and getPinCount exposes it.
    internal val pin = MutableLiveData(0)
    internal val translateChanged = MutableLiveData<Boolean>()
    internal val fontSizeChanged = MutableLiveData<FontSize>()
    private val emoticonSent = MutableLiveData<Boolean>()
    private val blockEvent = MutableLiveData<Unit>()
    private val groupChannel = MutableLiveData<Any>()
    private val systemMessage = MutableLiveData<MessageModel>()
    private val roomInfoData = MutableLiveData<ChatRoom>()
    private val roomAccessEvent = MutableLiveData<ChatRoom>()
    private val deleteEvent = MutableLiveData<ChatRoom>()
    // A single-delivery event, so each refresh reaches one observation only. requestRefresh sets
    // it, and unblock, report, addFavorite and removeFavorite fire it with call().
    private val refreshEvent = SingleLiveEvent<Unit>()
    private val galleryClick = MutableLiveData<Unit>()
    private val albumClick = MutableLiveData<Unit>()
    // Carries (receiverId, receiverNickname) for the report screen. It is read through
    // getReportEvent.
    private val joinMessage = MutableLiveData<Pair<String, String>>()
    private val expiredEvent = MutableLiveData<Unit>()
    private val videoClick = MutableLiveData<Unit>()
    private val photoClick = MutableLiveData<Unit>()
    // Holds (receiverNickname, channelId, roomInfo.pin), emitted by updatePinInfo.
    private val pinInfo = MutableLiveData<Triple<String, String, Int>>()
    private val stickerClick = MutableLiveData<Unit>()
    private val menuClick = MutableLiveData<Unit>()
    private val photoViewEvent = MutableLiveData<Pair<MessageModel, UserModel>>()
    private val partnerJoinEvent = MutableLiveData<Unit>()
    internal val chatListEvent = MutableLiveData<Any>()
    private val receiverInfo = MutableLiveData<Pair<String, String>>()
    internal val nicknameLiveData = MutableLiveData<String>()
    private val blockLiveData = MutableLiveData<Boolean>()
    internal val followChanged = MutableLiveData<Boolean>()
    private val unblockLiveData = MutableLiveData<Boolean>()
    private val giftStar = MutableLiveData<Int>()
    private val expireAlert = MutableLiveData<Pair<MessageModel, UserModel>>()
    private val memoEditEvent = MutableLiveData<String>()
    private val roomExited = MutableLiveData<Unit>()
    internal val messageSent = MutableLiveData<Unit>()
    private val inputText = MutableLiveData("")
    private val channelStarEvent = MutableLiveData<List<Int>>()
    // Replaced whole on each emission. loadChatList fills it and deleteAllMessages empties it, and
    // getMessageList exposes it.
    internal val chatUpdated = MutableLiveData<List<Chat>>()
    private val chatMemo = MutableLiveData<String>()
    // Read-only view of chatMemo, handed out by getMemoBalloonEvent so that observers cannot write
    // to it.
    private val chatMemoData: LiveData<String> = chatMemo
    internal val groupIdData = MutableLiveData<String?>()
    // Read-only view of groupIdData, returned by getGroupId.
    private val groupIdAlias: LiveData<String?> = groupIdData

    // Count of remaining free messages and whether the free offer is active
    internal var pagingState = Pair(0, false)
    // Emits the remaining free-message count after decrementMessageCount. getCouponRemain returns
    // it through the memo alias typed as MutableLiveData, so receivers can also write it.
    internal val memoChanged = MutableLiveData<Int>()
    private val memo: MutableLiveData<Int> = memoChanged
    // Loops and calls this instance's onTick on each tick. joinChannel restarts it after a
    // successful join and sendTimeoutTimer restarts it; onPause and onFinish stop it.
    private var pollingTimer = RepeatingTimer(this, isLoop = true)

    // Ticks every second in a loop, and each tick restarts pollingTimer. onTick, an incoming
    // MESSAGE for this channel, and onFinish all stop it.
    internal val sendTimeoutTimer = RepeatingTimer(object : RepeatingTimer.TickListener {
        override fun onTick() {
            DebugLogger.logMessage(null, "timeout = onPollingStartCall", "send timeout")
            pollingTimer.restart()
        }
    }, delayInSeconds = 1, isLoop = true)

    // Handles only the two photo types; every other type and a null message do nothing. MY_PHOTO
    // opens the viewer with the signed-in user from userPref, and does nothing if that user is
    // null. YOUR_PHOTO goes through the expiry checks below before it may open the viewer with
    // currentUser.
    override fun onMessageLongClick(item: Chat) {
        item.message?.apply {
            when (this.type) {
                MessageModel.MessageType.MY_PHOTO -> {
                    userPref.user?.let { user ->
                        photoViewEvent.setValue(Pair(this, user))
                    }
                }
                MessageModel.MessageType.YOUR_PHOTO -> {
                    // An already expired photo never opens the viewer. It only shows the alert,
                    // and only when hasMoreFinish is false.
                    if (this.isExpired) {
                        if (!this.hasMoreFinish()) {
                            expireAlert.setValue(Pair(this, currentUser!!))
                        }
                        return
                    }
                    // Traced cases for a photo set to expire. If hasMoreFinish and isMoreFinish
                    // are both true, nothing happens. If hasMoreFinish is true and isMoreFinish is
                    // false, the alert shows. If hasMoreFinish is false, a deletion request is
                    // sent and the viewer still opens.
                    if (this.isSetExpired) {
                        if (this.hasMoreFinish()) {
                            if (!this.isMoreFinish()) {
                                expireAlert.setValue(Pair(this, currentUser!!))
                            }
                            return
                        }

                        // Called as a function, without a callback, so the viewer opens at once
                        // whatever the deletion result.
                        chatExpired(DeleteMessageUseCase.Request(this.id))
                    }

                    photoViewEvent.setValue(Pair(this, currentUser!!))
                }
                else -> {
                }
            }
        }
    }

    // Sends a ReadType.ALL request for the whole channel. Only on success is the shown list
    // cleared, by emitting an empty list.
    override fun deleteAllMessages() {
        deleteChatMessage.executeWith(ChatReadUseCase.ChatReadRequest(ChatReadUseCase.ReadType.ALL, channelId)) { result ->
            result.fold(switchFail = { error -> handleFailure(error) },
                switchSuccess = { chatUpdated.setValue(emptyList()) })
        }
    }

    // Passes the current ChatPrefs.fontSize so that only the translation flag changes.
    // translateChanged emits b only after the server accepts it.
    override fun sendSecretChange(b: Boolean) {
        val param = ChatTranslationToggle.Request(
            channelId, b, ChatPrefs.fontSize
        )

        changeChatPreference.executeWith(param) {
            it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = { translateChanged.setValue(b) })
        }
    }

    // Builds the same id from both sides: the female side puts the receiver first. Example: male
    // user u1 opening u2 gets "u1_u2", and female user u2 opening u1 also gets "u1_u2".
    override fun openRoom(receiverId: String) {
        this.receiverId = receiverId
        channelId = if (userPref.isUserGenderIsFemale) {
            "${receiverId}_${userPref.userId}"
        } else {
            "${userPref.userId}_${receiverId}"
        }
        // Registers for live events. onFinish is the only place that removes this listener.
        appRabbitMq.setListener(this)
        isInputEnabled.postValue(true)
        // Only non-female users request the chat status. Its success goes to ChatRoomMemoCallback
        // with this instance.
        if (userPref.isUserGenderIsFemale.not()) {
            firstFreeCoupons.executeWith(ChatStatusUseCase.ChatStatusRequest(receiverId, channelId)) {
                it.fold(switchFail = { error -> handleFailure(error) },
                    switchSuccess = ChatRoomMemoCallback(this))
            }
        }
    }

    override fun getSendVisible(): LiveData<Boolean> {
        return canSend
    }

    // Trims the text and decides the free flag before the request is sent. The count drops only
    // after success. Unlike sendInputText, this path skips the restricted-word check.
    override fun sendTextMessage(message: String) {
        val trimmed = message.trim()
        val isFree = canSendFree()
        postSendChat.executeWith(
            ChatSendUseCase.Request(
                ChatSendUseCase.SendType.TEXT,
                channelId,
                trimmed,
                isFreeCoupon = isFree
            )
        ) {
            it.fold(switchFail = { error -> handleFailure(error) },
                switchSuccess = { decrementMessageCount() })
        }
    }

    override fun getTranslateOn(): LiveData<Boolean> {
        return translateChanged
    }

    override fun onStickerClick() {
        stickerClick.setValue(Unit)
    }

    override fun getFinishEvent(): LiveData<Unit> {
        return finishEvent
    }

    // The group id comes from roomInfo.channelGroupItemsJoin and may be null, and
    // roomInfo.channelId falls back to channelId. A failure is dropped without calling
    // handleFailure.
    override fun deleteRoom() {
        setGroupChannel.executeWith(
            ChatGroupModifyUseCase.Request(
                ChatGroupModifyUseCase.ModifyAction.DELETE,
                roomInfo.channelGroupItemsJoin?.groupId,
                roomInfo.channelId ?: channelId,
                null
            )
        ) {
            it.fold(switchFail = {}, switchSuccess = ChatRoomRefreshCallback(this))
        }
    }

    // The body is the gift's raw data as a string, and the Gift object is attached after the
    // request is built. No free flag is sent, and success goes to ChatRoomLeaveCallback.
    override fun sendGift(gift: Gift) {
        val data = gift.rawData.toString()
        val req = ChatSendUseCase.Request(
            ChatSendUseCase.SendType.GIFT,
            channelId,
            data
        )
        req.gift = gift
        postSendChat.executeWith(req) {
            it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = ChatRoomLeaveCallback(this))
        }
    }

    fun observeGiftStar(): LiveData<Int> {
        return giftStar
    }

    override fun getExpiredMessage(): LiveData<MessageModel> {
        return systemMessage
    }

    override fun getMessageList(): LiveData<List<Chat>> {
        return chatUpdated
    }

    override fun getNewMessage(): LiveData<Chat> {
        return newChat
    }

    // A null name is sent as an empty string, while a null color is passed through as null.
    // Failures are dropped, and success goes to ChatRoomRefreshCallback.
    override fun editRoom(name: String?, color: Int?) {
        setGroupChannel.executeWith(
            ChatGroupModifyUseCase.Request(
                ChatGroupModifyUseCase.ModifyAction.EDIT,
                name ?: "", roomInfo.channelId ?: channelId, color
            )
        ) {
            it.fold(switchFail = {}, switchSuccess = ChatRoomRefreshCallback(this))
        }
    }

    override fun getReportEvent(): LiveData<Pair<String, String>> {
        return joinMessage
    }

    override fun requestReport() {
        joinMessage.setValue(Pair(receiverId, receiverNickname))
    }

    override fun getImageMoreEvent(): LiveData<Pair<MessageModel, UserModel>> {
        return expireAlert
    }

    override fun getMemoBalloonEvent(): LiveData<String> {
        return chatMemoData
    }

    // Checks in order and stops at the first hit. An id in AppSession.blockedIds reports
    // ChannelError.Offline, and an id blocked in BlockManager reports AccessError.Blocked. Only
    // otherwise is the block request sent, and its success sets blockLiveData to true.
    override fun blockCheck() {
        val isFake = AppSession.getInstance().blockedIds.contains(receiverId)
        if (isFake) {
            handleFailure(ChannelError.Offline)
            return
        }

        val isBlocked = BlockManager.getInstance().isBlocked(receiverId)
        if (isBlocked) {
            handleFailure(AccessError.Blocked())
            return
        }

        blockUser.executeWith(
            BlockUserUseCase.Request(
                receiverId,
                BlockUserUseCase.BlockEntryPoint.채팅
            )
        ) {
            it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = { blockLiveData.setValue(true) })
        }
    }

    // Returns deleteEvent, which openRoomColor fills for female users.
    override fun getRoomColorEvent(): LiveData<ChatRoom> {
        return deleteEvent
    }

    override fun getPinCount(): LiveData<Int> {
        return pin
    }

    override fun onVideoClick() {
        videoClick.setValue(Unit)
    }

    // Returns unblockLiveData, which this class never writes.
    override fun getBlockVisible(): LiveData<Boolean> {
        return unblockLiveData
    }

    override fun getFontSizeEvent(): LiveData<FontSize> {
        return fontSizeChanged
    }

    // Each extra is optional and handled on its own. A new name only updates roomInfo and roomName
    // locally. Each color is applied locally first and then saved with ChatType.ROOM or
    // ChatType.LIST, and a failed save does not undo the local change.
    override fun applyRoomSettings(intent: Intent?) {
        val name = intent?.getStringExtra("name")
        name?.let {
            roomInfo.roomName = name
            roomName.postValue(name)
        }

        val newColor = intent?.getStringExtra("INTENT_CHAT_ROOM_COLOR")
        newColor?.let {
            roomInfo.roomColor = newColor
            roomColor.postValue(newColor)

            postChangeChatBackgroundColor.executeWith(ChannelColorUseCase.Request(channelId,
                newColor,
                ChatType.ROOM)) {
                it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = {})
            }
        }

        val newListColor = intent?.getStringExtra("INTENT_CHAT_ROOM_LIST_COLOR")
        newListColor?.let {
            roomInfo.listColor = newListColor
            roomListColor.postValue(newListColor)

            postChangeChatBackgroundColor.executeWith(
                ChannelColorUseCase.Request(
                    channelId,
                    newListColor,
                    ChatType.LIST)) {
                it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = {})
            }
        }

        // The default is the current roomInfo.pin, so a missing extra emits the same pin again.
        // With a null intent the safe call skips the whole expression, roomInfo is not read, and
        // newPin is null.
        val newPin = intent?.getIntExtra("INTENT_PIN", roomInfo.pin)
        newPin?.let {
            roomInfo.pin = newPin
            // Uses setValue, unlike the postValue calls above, so this line must run on the main
            // thread.
            pin.setValue(newPin)
        }
    }

    override fun getStarSendEvent(): LiveData<List<Int>> {
        return channelStarEvent
    }

    override fun getPhotoViewEvent(): LiveData<Pair<MessageModel, UserModel>> {
        return photoViewEvent
    }

    // Same free-message handling as sendTextMessage. The emoticon's toString output is the message
    // body.
    override fun sendEmoticon(emoticon: Emoticon) {
        val data = emoticon.toString()
        val isFree = canSendFree()
        postSendChat.executeWith(
            ChatSendUseCase.Request(
                ChatSendUseCase.SendType.EMOTICON,
                channelId,
                data,
                isFreeCoupon = isFree
            )
        ) {
            it.fold(
                switchFail = { error -> handleFailure(error) },
                switchSuccess = { decrementMessageCount() }
            )
        }
    }

    override fun getBlockCheckEvent(): LiveData<String> {
        return nicknameLiveData
    }

    fun observeReceiverProfile(): LiveData<UserModel> {
        return receiverProfile
    }

    // Only emits the nickname so the view can ask for confirmation; the block itself happens in
    // blockCheck or blockUser.
    override fun requestBlock() {
        nicknameLiveData.setValue(receiverNickname)
    }

    // Returns memoChanged through its memo alias.
    override fun getCouponRemain(): MutableLiveData<Int> {
        return memo
    }

    override fun getBlockedEvent(): LiveData<Boolean> {
        return blockLiveData
    }

    // One polling step: it stops the one-second timeout timer and refetches page 0 with
    // currentUser. The list goes to ChatRoomChatListCallback.
    override fun onTick() {
        DebugLogger.logMessage(null, "onPollingStartCall", "onPollingStartCall")
        sendTimeoutTimer.stop()
        getChatList.executeWith(ChatMessageList.Request(channelId, 0, currentUser)) {
            it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = ChatRoomChatListCallback(this))
        }
    }

    // Sends an empty body with the star count as a separate argument. On success messageSent
    // fires, which getInputCleared exposes.
    override fun sendGiftStar(star: Int) {
        postSendChat.executeWith(
            ChatSendUseCase.Request(
                ChatSendUseCase.SendType.GIFT_STAR,
                channelId,
                "",
                star
            )
        ) {
            it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = { messageSent.setValue(Unit) })
        }
    }

    fun requestChannelStar(partnerId: String) {
        fetchChannelStar.executeWith(PartnerChatIdsUseCase.Request(partnerId)) {
            it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = { star -> channelStarEvent.setValue(star) })
        }
    }

    override fun openRoomNameEditor() {
        roomInfoData.setValue(roomInfo)
    }

    // Whatever page is loaded replaces the whole chatUpdated list rather than appending to it.
    fun loadChatList(page: Int) {
        getChatList.executeWith(ChatMessageList.Request(channelId, page, currentUser)) {
            it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = { chats -> chatUpdated.setValue(chats) })
        }
    }

    // Builds a body such as {"url":"<uploadUrl>","time":12,"setExpired":true}. The setExpired
    // value is read from the PREF_AUTO_DELETE_VOICE preference at send time.
    override fun onVoiceSelected(uploadUrl: String, duration: Int) {
        val json = JSONObject()
        json.put("url", uploadUrl)
        json.put("time", duration)
        json.put("setExpired", AmasiaPreferences.getInstance().getBoolean("PREF_AUTO_DELETE_VOICE"))

        postSendChat.executeWith(
            ChatSendUseCase.Request(
                ChatSendUseCase.SendType.VOICE,
                channelId,
                json.toString()
            )
        ) {
            it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = { messageSent.setValue(Unit) })
        }
    }

    // Only female users get the color screen, via deleteEvent and getRoomColorEvent. Everyone else
    // gets ChannelError.Closed through handleFailure.
    override fun openRoomColor() {
        if (userPref.isUserGenderIsFemale) {
            deleteEvent.setValue(roomInfo)
        } else {
            handleFailure(ChannelError.Closed)
        }
    }

    // Keeps the current ChatPrefs.isEnabled value and changes only the font size. Success goes to
    // ChatRoomSelectCallback together with the chosen type.
    override fun changeChatType(type: FontSize) {
        val lastAutoTranslateFlag = ChatPrefs.isEnabled

        changeChatPreference.executeWith(
            ChatTranslationToggle.Request(
                channelId,
                lastAutoTranslateFlag,
                type
            )
        ) {
            it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = ChatRoomSelectCallback(type, this))
        }
    }

    override fun getCameraEvent(): LiveData<Unit> {
        return photoClick
    }

    // Female users get roomAccessEvent, read through getListColorEvent. Others get
    // ChannelError.Closed.
    override fun openRoomNameColor() {
        if (userPref.isUserGenderIsFemale) {
            roomAccessEvent.setValue(roomInfo)
        } else {
            handleFailure(ChannelError.Closed)
        }
    }

    // Returns roomName, not memo text.
    override fun getMemo(): LiveData<String> {
        return roomName
    }

    override fun getListBgColor(): LiveData<String> {
        return roomListColor
    }

    fun observeRefresh(): LiveData<Unit> {
        return refreshEvent
    }

    override fun getInputCleared(): LiveData<Unit> {
        return messageSent
    }

    override fun getFavoriteEvent(): LiveData<Unit> {
        return stickerClick
    }

    override fun onPhotoClick() {
        photoClick.setValue(Unit)
    }

    override fun getRoomNameEvent(): LiveData<ChatRoom> {
        return roomInfoData
    }

    // Success goes to ChatRoomFinishCallback.
    override fun exitRoom() {
        roomExit.executeWith(LeaveChannelUseCase.Request(channelId)) {
            it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = ChatRoomFinishCallback(this))
        }
    }

    fun observeEmoticon(): LiveData<Boolean> {
        return emoticonSent
    }

    override fun getVoiceEvent(): LiveData<Unit> {
        return videoClick
    }

    fun observeGroup(): LiveData<Any> {
        return groupChannel
    }

    // Uses the last posted input text and does nothing while it is null. The free flag is taken
    // before the restricted-word check. The message is sent only when that check succeeds, and a
    // failure goes to handleFailure.
    override fun sendInputText() {
        inputText.value?.let { text ->
            val trimmed = text.trim()
            val isFree = canSendFree()
            getSendMessageContainBadWord.executeWith(trimmed) { checked -> checked.fold(::handleFailure) {
            postSendChat.executeWith(
                ChatSendUseCase.Request(
                    ChatSendUseCase.SendType.TEXT,
                    channelId,
                    trimmed,
                    isFreeCoupon = isFree
                )
            ) {
                it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = { decrementMessageCount() })
            }
            } }
        }
    }

    // Requests deletion only for messages set to expire that have not expired yet. The call does
    // not wait for the result.
    override fun expireMessage(chat: Chat) {
        chat.message?.apply {
            if (!this.isExpired && this.isSetExpired) {
                chatExpired(DeleteMessageUseCase.Request(this.id))
            }
        }
    }

    override fun getGroupId(): LiveData<String?> {
        return groupIdAlias
    }

    override fun onAlbumClick() {
        albumClick.setValue(Unit)
    }

    override fun onGalleryClick() {
        galleryClick.setValue(Unit)
    }

    override fun updateReceiverInfo() {
        receiverInfo.setValue(Pair(receiverId, receiverNickname))
    }

    // Returns isSendEnabled.
    override fun getPinOn(): LiveData<Boolean> {
        return isSendEnabled
    }

    // Reads roomInfo, so it needs roomInfo to have been assigned.
    override fun updatePinInfo() {
        pinInfo.setValue(Triple(receiverNickname, channelId, roomInfo.pin))
    }

    // Handles two extras independently, and both run if both are present. "savedUri" is turned
    // into a file path with toFile, which androidx allows only for file-scheme Uris. "intent_path"
    // carries several images, which are sent one after another.
    override fun onSendImageChoiceResult(intent: Intent?) {
        intent?.getParcelableExtra<Uri>("savedUri")?.let { uri ->
            DebugLogger.logMessage(
                ChatRoomViewModel::class.java.name,
                "onSendImageChoiceResult",
                intent.getParcelableExtra<Uri>("savedUri").toString()
            )
            val filePath = uri.toFile().absolutePath

            postSendChat.executeWith(
                ChatSendUseCase.Request(
                    ChatSendUseCase.SendType.IMAGE,
                    channelId,
                    filePath
                )
            ) { result ->
                result.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = { messageSent.setValue(Unit) })
            }
        }

        intent?.getParcelableArrayListExtra<Uri>("intent_path")?.let { pathList ->
            DebugLogger.logMessage(
                ChatRoomViewModel::class.java.name,
                "onSendImageChoiceResult",
                pathList.toString()
            )
            // Reversed so that sendImageList, which takes from the end, sends in the chosen order
            val resolved = pathList.reversed().map { uri ->
                UriPathResolver.getPath(context, uri!!)!!
            }
            // Passes a mutable copy because sendImageList removes entries as they are sent.
            sendImageList(ArrayList(resolved))
        }
    }

    fun observeReceiverInfo(): LiveData<Pair<String, String>> {
        return receiverInfo
    }

    // Dispatches live events by type. MESSAGE updates the shared chat list for every channel and
    // this screen only for its own channel. JOIN marks the channel read and reloads room info.
    // SYSTEM ignores other channels, and a missing channelId or type makes getString throw
    // JSONException.
    @Throws(JSONException::class)
    override fun onEvent(receiveType: ChatEventType, obj: JSONObject) {
        DebugLogger.logFunction(
            ChatRoomViewModel::class.java.name,
            "onMqMessageConsume",
            "type :: $receiveType // obj : $obj"
        )
        when (receiveType) {
            ChatEventType.MESSAGE -> {
                // Runs before the channel check, so the shared chat list also sees messages from
                // other channels.
                ChatListManager.getInstance().onMessage(obj)

                val message = MessageModel(obj)
                if (message.channelId == channelId) {
                    // A live message for this channel stops the timeout timer, which would
                    // otherwise restart polling. The message is converted with currentUser, and
                    // the result goes to ChatRoomPostChatCallback.
                    sendTimeoutTimer.stop()
                    makeChatData.executeWith(ChatMessageUseCase.ChatMessageRequest(message, currentUser)) {
                        it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = ChatRoomPostChatCallback(this))
                    }
                    ChatListManager.getInstance().updateMessage(message)
                }

                // A pin system message reloads room info so the pin comes from the server.
                if (message.channelId == channelId && message.type == MessageModel.MessageType.SYSTEM_PIN) {
                    DebugLogger.logFunction(
                        ChatRoomViewModel::class.java.name,
                        "onConsume",
                        "pin : ${message.message.toInt()}"
                    )
                    loadRoomInfo()
                }
            }

            ChatEventType.JOIN -> {
                val join = Gson().fromJson(obj.toString(), ChatJoin::class.java)

                // When the receiver joins, their side has read the channel, so it is marked read
                // locally and on the server. partnerJoinEvent, read through getMarkAllReadEvent,
                // is posted too.
                if (join.channelId == channelId && join.userId == receiverId) {
                    ChatListManager.getInstance().markRead(join.channelId)
                    updateChatMessageReadState(ChannelExitUseCase.Request(join.channelId))
                    partnerJoinEvent.postValue(Unit)
                }

                // Also true for the receiver's own join, so in that case markRead runs a second
                // time. Any join to this channel reloads room info.
                if (join.channelId == channelId) {
                    ChatListManager.getInstance().markRead(join.channelId)
                    loadRoomInfo()
                }
            }

            ChatEventType.SYSTEM -> {
                if (obj.getString("channelId") != channelId) return

                val type = obj.getString("type")
                val message = MessageModel(obj)

                // "system_expired" is posted to systemMessage, read through getExpiredMessage.
                // "system_blocked" and any other type do nothing.
                when (type) {
                    "system_expired" -> systemMessage.postValue(message)
                    "system_blocked" -> {
                    }
                }
            }
            else -> {}
        }
    }

    fun observeChatList(): LiveData<Any> {
        return chatListEvent
    }

    // True emits channelId so the view can open the memo editor. False fetches the memo text into
    // chatMemo, read through getMemoBalloonEvent.
    override fun loadMessageList(isEdit: Boolean) {
        when (isEdit) {
            true -> memoEditEvent.setValue(channelId)
            else -> fetchChatMemo.executeWith(ChatMemoUseCase.Request(channelId)) {
                it.fold(
                    switchFail = { error -> handleFailure(error) },
                    switchSuccess = { text -> chatMemo.setValue(text) })
            }
        }
    }

    override fun getAutoDeleteEvent(): LiveData<Unit> {
        return expiredEvent
    }

    // Stops both timers and removes the listener before emitting finish, so no tick or live event
    // can reach this instance after it.
    override fun onFinish() {
        pollingTimer.stop()
        sendTimeoutTimer.stop()
        appRabbitMq.removeListener(this)
        finishEvent.setValue(Unit)
    }

    // Leaves the channel without waiting for the result and stops polling; joinChannel starts
    // polling again.
    override fun onPause() {
        roomLeave(LeaveChatChannelUseCase.Request(channelId))
        pollingTimer.stop()
    }

    // Clears notifications first, then loads the receiver profile. That profile becomes
    // currentUser, which polling and live messages use.
    override fun onResume() {
        cancelNotification()
        getUserProfile.executeWith(ProfileUseCase.Request(receiverId)) {
            it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = { user ->
                currentUser = user
                receiverProfile.setValue(user)
            })
        }
    }

    fun notifyExpired() {
        expiredEvent.setValue(Unit)
    }

    override fun getMemoFragmentEvent(): LiveData<String> {
        return memoEditEvent
    }

    override fun getNoOpEvent(): LiveData<Unit> {
        return roomExited
    }

    override fun getListColorEvent(): LiveData<ChatRoom> {
        return roomAccessEvent
    }

    override fun getHeartState(): LiveData<Boolean> {
        return followChanged
    }

    fun requestRefresh() {
        refreshEvent.setValue(Unit)
    }

    // Both values are trimmed. For input "  hi " canSend becomes true and the stored text is "hi";
    // for "   " canSend is false and the text is empty.
    override fun updateInputText(inputString: String) {
        canSend.postValue(inputString.trim().isNotEmpty())
        inputText.postValue(inputString.trim())
    }

    fun onMenuClick() {
        menuClick.setValue(Unit)
    }

    override fun getPinSettingEvent(): LiveData<Triple<String, String, Int>> {
        return pinInfo
    }

    fun observeAlbumClick(): LiveData<Unit> {
        return albumClick
    }

    // Toggles based on FollowingManager's local state. Unfollowing needs the following id from
    // that manager, not receiverId. Results go to ChatRoomUnblockCallback and
    // ChatRoomBlockCallback as named.
    override fun onFollowClick() {
        val isFollowing = FollowingManager.getInstance().isFollowing(receiverId)

        if (isFollowing) {
            val followed =
                FollowingManager.getInstance().getFollowingId(receiverId)
            unfollowUser.executeWith(UnfollowUseCase.FollowRequest(followed)) {
                it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = ChatRoomUnblockCallback(followed, this))
            }
        } else {
            followUser.executeWith(FollowUseCase.Request(receiverId)) {
                it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = ChatRoomBlockCallback(this))
            }
        }
    }

    fun observeInputEnabled(): LiveData<Boolean> {
        return isInputEnabled
    }

    override fun getStarPurchaseEvent(): LiveData<Unit> {
        return menuClick
    }

    override fun getChatBgColor(): LiveData<String> {
        return roomColor
    }

    override fun getPhotoPickerEvent(): LiveData<Unit> {
        return galleryClick
    }

    override fun getPinPurchaseEvent(): LiveData<Unit> {
        return blockEvent
    }

    override fun getMarkAllReadEvent(): LiveData<Unit> {
        return partnerJoinEvent
    }

    // Needs both the offer flag and a positive count. (3,true) gives true, (3,false) gives false,
    // and (0,true) gives false.
    private fun canSendFree(): Boolean {
        return pagingState.second && pagingState.first > 0
    }

    // Applies only to non-female users with the offer active. (3,true) becomes (2,false) and emits
    // 2. Because the flag is cleared, canSendFree returns false until pagingState is assigned
    // again.
    private fun decrementMessageCount() {
        if (!userPref.isUserGenderIsFemale && pagingState.second && pagingState.first > 0) {
            pagingState = Pair(pagingState.first - 1, false)
            memoChanged.setValue(pagingState.first)
        }
    }

    // Acts only when receiverId equals the stored PREF_NOTI_LAST_SENDER_ID. It then cancels all of
    // the app's notifications, not only this sender's.
    private fun cancelNotification() {
        if (receiverId == AmasiaPreferences.getInstance()
                .getString("PREF_NOTI_LAST_SENDER_ID")
        ) {

            val nm = context
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.cancelAll()
        }
    }

    // Sends the last path and continues with the rest once it went through
    private fun sendImageList(list: ArrayList<String>) {
        // Sends one image at a time, so the next starts only after the previous one succeeds. A
        // failure stops the chain, and the remaining paths are not sent.
        postSendChat.executeWith(
            ChatSendUseCase.Request(
                ChatSendUseCase.SendType.IMAGE,
                channelId,
                list.last()
            )
        ) {
            it.fold(switchFail = { error -> handleFailure(error) }, switchSuccess = {
                list.remove(list.last())
                if (list.isNotEmpty()) {
                    sendImageList(list)
                }
            })
        }
    }

    // The request passes channelId with the flag true, and the result goes to
    // ChatRoomDetailsCallback.
    internal fun loadRoomInfo() {
        getChatChannelInfo.executeWith(GetChatRoomUseCase.Request(channelId, true)) {
            it.fold(
                switchFail = { error -> handleFailure(error) },
                switchSuccess = ChatRoomDetailsCallback(this))
        }
    }


    // An empty UserModel until joinChannel's profile arrives. joinChannel's first page and
    // loadOlderMessages use it, while onTick and loadChatList use currentUser.
    private var receiverUser = UserModel()

    // The first page loaded after joining, read through getFilteredMessages.
    private val chatListLiveData = MutableLiveData<List<Chat>>()
    // Older pages from loadOlderMessages. It is a single-delivery event, so each page is handed
    // over once.
    private val chatListUpdate = SingleLiveEvent<List<Chat>>()
    private val roomJoinTrigger = SingleLiveEvent<Unit>()
    private val reportedEvent = MutableLiveData<Unit>()
    private val femaleEnterEvent = MutableLiveData<Unit>()
    private val maleEnterEvent = MutableLiveData<Unit>()

    // Emits the flag only after setEnabledFlag's request succeeds.
    internal val enabledData = SingleLiveEvent<Boolean>()

    // Used when the popup has a non-blank confirm button. popUpDetailData below takes the other
    // case.
    private val confirmPopUpData = SingleLiveEvent<ActionConfirmPopUpDetailResponse>()
    private val popUpDetailData = SingleLiveEvent<ActionConfirmPopUpDetailResponse>()
    private val reviewData = MutableLiveData<FemaleReviewDialog.ReviewData>()
    private val giftPurchase = MutableLiveData<Pair<String, String>>()

    override fun getFilteredMessages(): LiveData<List<Chat>> = chatListLiveData
    override fun getRefreshedMessages(): LiveData<List<Chat>> = chatListUpdate
    override fun getFemaleMode(): LiveData<Unit> = femaleEnterEvent
    override fun getMaleMode(): LiveData<Unit> = maleEnterEvent
    override fun getMemoEditState(): LiveData<Boolean> = enabledData
    override fun getConfirmPopupEvent(): LiveData<ActionConfirmPopUpDetailResponse> = confirmPopUpData
    override fun getInfoPopupEvent(): LiveData<ActionConfirmPopUpDetailResponse> = popUpDetailData
    override fun getFemaleReviewEvent(): LiveData<FemaleReviewDialog.ReviewData> = reviewData
    override fun getGiftPurchaseEvent(): LiveData<Pair<String, String>> = giftPurchase

    override fun onVoiceClick() {
        videoClick.setValue(Unit)
    }

    override fun onCameraClick() {
        photoClick.setValue(Unit)
    }

    // Emits (channelId, receiverId) for the gift purchase screen.
    override fun onGiftClick() {
        giftPurchase.setValue(Pair(channelId, receiverId))
    }

    override fun onLocationClick() {
    }

    // The profile load comes first. On success the popup check and the room join both start, with
    // no order between them. The join restarts polling and fires roomJoinTrigger. It then starts
    // fetching page 0 and emits the gender event right away, before that list arrives.
    override fun joinChannel() {
        getUserProfile.executeWith(ProfileUseCase.Request(receiverId)) { result ->
            result.fold(::handleFailure) {
                receiverNickname = it.nickname
                receiverUser = it

                checkFemaleReview.executeWith(
                    ActionPopupUseCase.ActionPopupRequest(receiverId, receiverNickname, ActionPopupUseCase.ActionType.Chat)
                ) { checkResult ->
                    checkResult.fold(::handleFailure) {
                        // A propose dialog takes priority; the review data is built only when none
                        // is present.
                        if (it.proposeDialogData != null) {
                            val response = it.proposeDialogData
                            if (!response.button_confirm.isNullOrBlank()) {
                                confirmPopUpData.value = response
                            } else {
                                popUpDetailData.value = response
                            }
                        } else {
                            reviewData.value = FemaleReviewDialog.ReviewData(
                                receiverId,
                                receiverNickname,
                                it.title,
                                it.buttonTitle,
                                it.explain,
                                it.action,
                                it.type,
                                it.actionNum
                            )
                        }
                    }
                }

                // Female users chat at their own default pin, others at the receiver's pin
                val chatPin = if (userPref.isUserGenderIsFemale) {
                    // A female user with defaultChatPin 30 joins at 30, and at 0 when myData or
                    // its pin is missing. A male user joins at the receiver's chatPin.
                    userPref.myData?.defaultChatPin ?: 0
                } else {
                    it.chatPin
                }
                roomJoin.executeWith(JoinChatRoom.Request(channelId, it.userId, chatPin)) { joinResult ->
                    joinResult.fold(::handleFailure) {
                        pollingTimer.restart()
                        roomJoinTrigger.call()
                        getChatList.executeWith(ChatMessageList.Request(channelId, 0, receiverUser)) { getChatListResult ->
                            getChatListResult.fold(::handleFailure) { chatList ->
                                chatListLiveData.value = chatList
                                // Only when the newest message is from the other side and unread
                                // is the channel marked read locally and on the server.
                                val message = chatList.last().message
                                if (message != null && !message.isMy) {
                                    val lastMessage = chatList.last().message
                                    if (lastMessage != null && !lastMessage.isRead) {
                                        updateChatMessageReadState(ChannelExitUseCase.Request(channelId))
                                        ChatListManager.getInstance().markRead(channelId)
                                    }
                                }
                            }
                        }
                        (if (userPref.isUserGenderIsFemale) femaleEnterEvent else maleEnterEvent).value = Unit
                    }
                }
            }
        }
    }

    // The offset is forwarded as the page argument, with receiverUser and not currentUser.
    override fun loadOlderMessages(offset: Int) {
        getChatList.executeWith(ChatMessageList.Request(channelId, offset, receiverUser)) { result ->
            result.fold(::handleFailure) { chatList ->
                chatListUpdate.value = chatList
            }
        }
    }

    // Inside this function, blockUser names the constructor property, not the function itself.
    // Success logs the event and reruns joinChannel to reload the screen state.
    fun blockUser() {
        blockUser.executeWith(BlockUserUseCase.Request(receiverId, BlockUserUseCase.BlockEntryPoint.채팅)) { result ->
            result.fold(::handleFailure) {
                EventLogger.logBlockUser()
                joinChannel()
            }
        }
    }

    // Uses the SendTargetUseCase request with receiverId, receiverNickname and 0. Success fires
    // refreshEvent and rejoins.
    fun unblock() {
        unblockUser.executeWith(SendTargetUseCase.SendTargetRequest(receiverId, receiverNickname, 0)) { result ->
            result.fold(::handleFailure) {
                refreshEvent.call()
                joinChannel()
            }
        }
    }

    // Reports from ProfileSection.CHAT with an empty reason. Success posts reportedEvent, fires
    // refreshEvent and reruns joinChannel.
    fun report() {
        reportUser.executeWith(EntryMessageUseCase.Request(ProfileSection.CHAT, receiverId, receiverNickname, "")) { result ->
            result.fold(::handleFailure) {
                reportedEvent.postValue(Unit)
                refreshEvent.call()
                joinChannel()
            }
        }
    }

    fun addFavorite() {
        followUser.executeWith(FollowUseCase.Request(receiverId)) { result ->
            result.fold(::handleFailure) {
                refreshEvent.call()
            }
        }
    }

    // Unfollows by the following id from FollowingManager, as onFollowClick does, then fires
    // refreshEvent.
    fun removeFavorite() {
        unfollowUser.executeWith(UnfollowUseCase.FollowRequest(FollowingManager.getInstance().getFollowingId(receiverId))) { result ->
            result.fold(::handleFailure) {
                refreshEvent.call()
            }
        }
    }

    // Keeps the current font size. ChatPrefs.isEnabled is written only after the server accepts,
    // so a failure leaves the stored flag as it was.
    fun setEnabledFlag(flag: Boolean) {
        changeChatPreference.executeWith(ChatTranslationToggle.Request(channelId, flag, ChatPrefs.fontSize)) { result ->
            result.fold(::handleFailure) {
                ChatPrefs.isEnabled = flag
                enabledData.value = flag
            }
        }
    }

    // Deletes the given chats one after another, continuing while entries remain
    private fun deleteChats(list: ArrayList<String>) {
        deleteChatMessage.executeWith(ChatReadUseCase.ChatReadRequest(ChatReadUseCase.ReadType.ONE, list[0])) { result ->
            result.fold(::handleFailure) {
                list.removeAt(0)
                if (list.isNotEmpty()) {
                    deleteChats(list)
                }
            }
        }
    }
}
