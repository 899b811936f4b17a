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
import app.usecase.ChatReadUseCase
import app.usecase.ChatSendUseCase
import app.usecase.ChatStatusUseCase
import app.usecase.ChatTranslationToggle
import app.usecase.ChatWordRestrictUseCase
import app.usecase.DeleteMessageUseCase
import app.usecase.FollowUseCase
import app.usecase.FollowUseCase2
import app.usecase.GetChatRoomUseCase
import app.usecase.JoinChatRoom
import app.usecase.LeaveChannelUseCase
import app.usecase.LeaveChatChannelUseCase
import app.usecase.PartnerChatIdsUseCase
import app.usecase.ProfileUseCase
import app.usecase.UpdateChatLastMessageUseCase
import block.BlockManager
import com.google.gson.Gson
import com.weltalio.model.Chat
import com.weltalio.model.ChatRoom
import com.weltalio.model.Gift
import com.weltalio.ui.custom.ChatExtraBottomMenuView
import core.AppContext
import kr.co.weltalio.amasia.main.chatlist.ChatListManager
import kr.co.weltalio.amasia.model.Emoticon
import kr.co.weltalio.amasia.model.MessageModel
import kr.co.weltalio.amasia.model.UserModel
import kr.co.weltalio.amasia.util.AmasiaPreferences
import memo.ChatMemoUseCase
import org.json.JSONException
import org.json.JSONObject
import session.AppSession

class ChatRoomViewModel(
    private val context: Context,
    private val userPref: UserPrefs,
    private val getChatList: ChatMessageList,
    private val postChangeChatBackgroundColor: ChannelColorUseCase,
    private val followUser: FollowUseCase2,
    private val unfollowUser: FollowUseCase,
    private val getChatChannelInfo: GetChatRoomUseCase,
    private val updateChatMessageReadState: ChannelExitUseCase,
    private val deleteChatMessage: ChatReadUseCase,
    private val updateChatLastMessage: UpdateChatLastMessageUseCase,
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
    private val fetchChannelStar: PartnerChatIdsUseCase
) : BaseViewModel(), ChatView, EmailVerifyViewModel, RabbitMqClient.MessageListener,
    ChatExtraBottomMenuView.MenuDelegate, RecordVoiceFragment.VoiceSelectListener, RepeatingTimer.TickListener {

    // Set only in enterRoom; every method that uses channelId throws
    // UninitializedPropertyAccessException if called before enterRoom.
    private lateinit var channelId: String
    private lateinit var receiverId: String
    private lateinit var receiverNickname: String
    // Filled by the profile load in onResume and passed to chat list and message mapping requests;
    // stays null until that load succeeds.
    private var currentUser: UserModel? = null
    // Assigned only by a successful loadRoomInfo, so the methods that touch roomInfo (deleteRoom,
    // editRoom, applyRoomSettings, publishRoomInfo, verifyDelete, checkFemaleAccess,
    // updatePinInfo) throw until that first load has finished.
    private lateinit var roomInfo: ChatRoom
    // These are the same instance exposed through its interface types.
    val selfView: ChatView = this
    val self: EmailVerifyViewModel = this
    private val canSend = MutableLiveData(false)
    private val isSendEnabled = MutableLiveData(false)
    private val isInputEnabled = MutableLiveData(true)
    private val receiverProfile = MutableLiveData<UserModel>()
    private val newChat = MutableLiveData<Chat>()
    private val finishEvent = MutableLiveData<Unit>()
    private val roomName = MutableLiveData("")
    private val roomColor = MutableLiveData<String>()
    private val roomListColor = MutableLiveData<String>()
    private val pin = MutableLiveData(0)
    private val translateChanged = MutableLiveData<Boolean>()
    private val fontSizeChanged = MutableLiveData<FontSize>()
    private val emoticonSent = MutableLiveData<Boolean>()
    private val blockEvent = MutableLiveData<Unit>()
    private val groupChannel = MutableLiveData<Any>()
    private val systemMessage = MutableLiveData<MessageModel>()
    private val roomInfoData = MutableLiveData<ChatRoom>()
    private val roomAccessEvent = MutableLiveData<ChatRoom>()
    private val deleteEvent = MutableLiveData<ChatRoom>()
    private val refreshEvent = MutableLiveData<Unit>()
    private val galleryClick = MutableLiveData<Unit>()
    private val albumClick = MutableLiveData<Unit>()
    private val joinMessage = MutableLiveData<Pair<String, String>>()
    private val expiredEvent = MutableLiveData<Unit>()
    private val videoClick = MutableLiveData<Unit>()
    private val photoClick = MutableLiveData<Unit>()
    private val pinInfo = MutableLiveData<Triple<String, String, Int>>()
    private val stickerClick = MutableLiveData<Unit>()
    private val menuClick = MutableLiveData<Unit>()
    private val photoViewEvent = MutableLiveData<Pair<MessageModel, UserModel>>()
    private val partnerJoinEvent = MutableLiveData<Unit>()
    private val chatListEvent = MutableLiveData<Any>()
    private val receiverInfo = MutableLiveData<Pair<String, String>>()
    private val nicknameLiveData = MutableLiveData<String>()
    private val blockLiveData = MutableLiveData<Boolean>()
    private val followChanged = MutableLiveData<Boolean>()
    private val unblockLiveData = MutableLiveData<Boolean>()
    private val giftStar = MutableLiveData<Int>()
    private val expireAlert = MutableLiveData<Pair<MessageModel, UserModel>>()
    private val memoEditEvent = MutableLiveData<String>()
    private val roomExited = MutableLiveData<Unit>()
    private val messageSent = MutableLiveData<Unit>()
    private val inputText = MutableLiveData("")
    private val channelStarEvent = MutableLiveData<Any>()
    private val chatUpdated = MutableLiveData<List<Chat>>()
    private val chatMemo = MutableLiveData<String>()
    private val chatMemoData: LiveData<String> = chatMemo
    private val groupIdData = MutableLiveData<String?>()
    private val groupIdAlias: LiveData<String?> = groupIdData

    // Count of remaining free messages and whether the free offer is active
    private var pagingState = Pair(0, false)
    // memo is the same object as memoChanged, so values set here reach getMemo observers.
    private val memoChanged = MutableLiveData<Int>()
    private val memo: MutableLiveData<Int> = memoChanged
    // Loops with this view model as listener, so each tick runs onTick and reloads page 0.
    private var pollingTimer = RepeatingTimer(this, isLoop = true)

    // Fires every second and restarts polling each time. It is stopped by the first polling tick
    // or by a live message for this channel arriving through onEvent.
    private val sendTimeoutTimer = RepeatingTimer(object : RepeatingTimer.TickListener {
        override fun onTick() {
            DebugLogger.logMessage(null, "timeout = onPollingStartCall", "send timeout")
            pollingTimer.restart()
        }
    }, delayInSeconds = 1, isLoop = true)

    // Photo handling needs currentUser for the other side's photos, so these branches throw until
    // the onResume profile load has succeeded.
    override fun onMessageLongClick(item: Chat) {
        item.message?.apply {
            when (this.type) {
                MessageModel.MessageType.MY_PHOTO -> {
                    userPref.user?.let { user ->
                        photoViewEvent.setValue(Pair(this, user))
                    }
                }
                MessageModel.MessageType.YOUR_PHOTO -> {
                    // An expired photo never opens; at most an alert is shown.
                    if (this.isExpired) {
                        if (!this.hasMoreFinish()) {
                            expireAlert.setValue(Pair(this, currentUser!!))
                        }
                        return
                    }
                    // A self-destructing photo either shows an alert and stops, or is marked for
                    // deletion and then opened. The delete request is fired without waiting for
                    // its result.
                    if (this.isSetExpired) {
                        if (this.hasMoreFinish()) {
                            if (!this.isMoreFinish()) {
                                expireAlert.setValue(Pair(this, currentUser!!))
                            }
                            return
                        }

                        chatExpired.execute(DeleteMessageUseCase.DeleteMessageRequest(this.id))
                    }

                    photoViewEvent.setValue(Pair(this, currentUser!!))
                }
                else -> {
                }
            }
        }
    }

    override fun deleteAllMessages() {
        deleteChatMessage.executeWith(ChatReadUseCase.ChatReadRequest(ChatReadUseCase.ReadType.ALL, channelId)) { result ->
            result.fold(failure = { error -> postFailure(error) },
                success = { chatUpdated.setValue(emptyList()) })
        }
    }

    // The current font size is sent along, so only the translation flag changes.
    override fun sendSecretChange(b: Boolean) {
        val param = ChatTranslationToggle.TranslateRequest(
            channelId, b, ChatPrefs.fontSize
        )

        changeChatPreference.executeWith(param) {
            it.fold(failure = { error -> postFailure(error) }, success = { translateChanged.setValue(b) })
        }
    }

    override fun enterRoom(receiverId: String) {
        this.receiverId = receiverId
        // Both orderings build the same id for one pair: a non-female user "A" opening receiver
        // "B" gets "A_B", and a female user "B" opening receiver "A" also gets "A_B". All later
        // requests and the event filters in onEvent compare against this value.
        channelId = if (userPref.isUserGenderIsFemale) {
            "${receiverId}_${userPref.userId}"
        } else {
            "${userPref.userId}_${receiverId}"
        }
        appRabbitMq.setListener(this)
        isInputEnabled.postValue(true)
        if (userPref.isUserGenderIsFemale.not()) {
            firstFreeCoupons.executeWith(ChatStatusUseCase.ChatStatusRequest(receiverId, channelId)) {
                it.fold(failure = { error -> postFailure(error) },
                    success = { state ->
                        pagingState = state
                        memoChanged.setValue(state.first)
                    })
            }
        }
    }

    override fun observeCanSend(): LiveData<Boolean> {
        return canSend
    }

    override fun sendTextMessage(message: String) {
        val trimmed = message.trim()
        // Decided before the request, and the count is only decremented once the send succeeds; a
        // failed send keeps the free message.
        val isFree = canSendFree()
        postSendChat.executeWith(
            ChatSendUseCase.SendRequest(
                ChatSendUseCase.SendType.TEXT,
                channelId,
                trimmed,
                isFree = isFree
            )
        ) {
            it.fold(failure = { error -> postFailure(error) },
                success = { decrementMessageCount() })
        }
    }

    override fun observeTranslateChanged(): LiveData<Boolean> {
        return translateChanged
    }

    override fun onStickerClick() {
        stickerClick.setValue(Unit)
    }

    override fun observeFinish(): LiveData<Unit> {
        return finishEvent
    }

    override fun deleteRoom() {
        setGroupChannel.executeWith(
            ChatGroupModifyUseCase.Request(
                ChatGroupModifyUseCase.ModifyAction.DELETE,
                roomInfo.channelGroupItemsJoin?.groupId,
                roomInfo.channelId ?: channelId,
                null
            )
        ) {
            // Failures are dropped without postFailure, unlike most calls here.
            it.fold(failure = {}, success = { groupIdData.setValue(null) })
        }
    }

    override fun sendGift(gift: Gift) {
        val data = gift.rawData.toString()
        val req = ChatSendUseCase.SendRequest(
            ChatSendUseCase.SendType.GIFT,
            channelId,
            data
        )
        req.gift = gift
        postSendChat.executeWith(req) {
            it.fold(failure = { error -> postFailure(error) }, success = { messageSent.setValue(Unit) })
        }
    }

    override fun observeGiftStar(): LiveData<Int> {
        return giftStar
    }

    override fun observeSystemMessage(): LiveData<MessageModel> {
        return systemMessage
    }

    override fun observeChatUpdated(): LiveData<List<Chat>> {
        return chatUpdated
    }

    override fun observeNewChat(): LiveData<Chat> {
        return newChat
    }

    override fun editRoom(name: String?, color: Int?) {
        setGroupChannel.executeWith(
            ChatGroupModifyUseCase.Request(
                ChatGroupModifyUseCase.ModifyAction.EDIT,
                name ?: "", roomInfo.channelId ?: channelId, color
            )
        ) {
            // Failures are dropped without postFailure. On success the room info is reloaded, not
            // patched locally.
            it.fold(failure = {}, success = { loadRoomInfo() })
        }
    }

    override fun observeJoinMessage(): LiveData<Pair<String, String>> {
        return joinMessage
    }

    override fun emitChannelAndReceiver() {
        joinMessage.setValue(Pair(channelId, receiverId))
    }

    override fun observeExpiredAlert(): LiveData<Pair<MessageModel, UserModel>> {
        return expireAlert
    }

    override fun observeChatMemo(): LiveData<String> {
        return chatMemoData
    }

    // The two local checks run first, so a receiver already listed as blocked gets an error
    // instead of a second block request.
    override fun blockCheck() {
        val isFake = AppSession.getInstance().blockedIds.contains(receiverId)
        if (isFake) {
            postFailure(ChannelError.Offline)
            return
        }

        val isBlocked = BlockManager.getInstance().isBlocked(receiverId)
        if (isBlocked) {
            postFailure(AccessError.Blocked())
            return
        }

        blockUser.executeWith(
            BlockUserUseCase.BlockRequest(
                receiverId,
                BlockUserUseCase.BlockEntryPoint.채팅
            )
        ) {
            it.fold(failure = { error -> postFailure(error) }, success = { blockLiveData.setValue(true) })
        }
    }

    override fun observeDeleteEvent(): LiveData<ChatRoom> {
        return deleteEvent
    }

    override fun observeChatRoomPin(): LiveData<Int> {
        return pin
    }

    override fun onVideoClick() {
        videoClick.setValue(Unit)
    }

    override fun observeUnblock(): LiveData<Boolean> {
        return unblockLiveData
    }

    override fun observeFontSizeChanged(): LiveData<FontSize> {
        return fontSizeChanged
    }

    // Each extra is applied on its own, and a missing extra leaves that field unchanged. Local
    // state is updated before the server call, and a failed server call does not roll it back.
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

            // The room background and the list color are saved as separate requests, distinguished
            // by ChatType.ROOM and ChatType.LIST.
            postChangeChatBackgroundColor.executeWith(ChannelColorUseCase.ChannelColorRequest(channelId,
                newColor,
                ChatType.ROOM)) {
                it.fold(failure = { error -> postFailure(error) }, success = {})
            }
        }

        val newListColor = intent?.getStringExtra("INTENT_CHAT_ROOM_LIST_COLOR")
        newListColor?.let {
            roomInfo.listColor = newListColor
            roomListColor.postValue(newListColor)

            postChangeChatBackgroundColor.executeWith(
                ChannelColorUseCase.ChannelColorRequest(
                    channelId,
                    newListColor,
                    ChatType.LIST)) {
                it.fold(failure = { error -> postFailure(error) }, success = {})
            }
        }

        // Defaults to the current pin, so an intent without INTENT_PIN re-sets the same value. The
        // result is null only when intent is null.
        val newPin = intent?.getIntExtra("INTENT_PIN", roomInfo.pin)
        newPin?.let {
            roomInfo.pin = newPin
            pin.setValue(newPin)
        }
    }

    override fun observeChannelStar(): LiveData<Any> {
        return channelStarEvent
    }

    override fun observePhotoView(): LiveData<Pair<MessageModel, UserModel>> {
        return photoViewEvent
    }

    override fun sendEmoticon(emoticon: Emoticon) {
        val data = emoticon.toString()
        val isFree = canSendFree()
        postSendChat.executeWith(
            ChatSendUseCase.SendRequest(
                ChatSendUseCase.SendType.EMOTICON,
                channelId,
                data,
                isFree = isFree
            )
        ) {
            it.fold(
                failure = { error -> postFailure(error) },
                success = { decrementMessageCount() }
            )
        }
    }

    override fun observeNicknameLiveData(): LiveData<String> {
        return nicknameLiveData
    }

    override fun observeReceiverProfile(): LiveData<UserModel> {
        return receiverProfile
    }

    override fun updateNicknameLiveData() {
        nicknameLiveData.setValue(receiverNickname)
    }

    override fun getMemo(): MutableLiveData<Int> {
        return memo
    }

    override fun observeBlocked(): LiveData<Boolean> {
        return blockLiveData
    }

    // Stopping the timeout timer here keeps it from restarting polling again while this reload
    // runs.
    override fun onTick() {
        DebugLogger.logMessage(null, "onPollingStartCall", "onPollingStartCall")
        sendTimeoutTimer.stop()
        getChatList.executeWith(ChatMessageList.ChatRequest(channelId, 0, currentUser)) {
            it.fold(failure = { error -> postFailure(error) }, success = { chats -> chatUpdated.setValue(chats) })
        }
    }

    override fun sendGiftStar(star: Int) {
        postSendChat.executeWith(
            ChatSendUseCase.SendRequest(
                ChatSendUseCase.SendType.GIFT_STAR,
                channelId,
                "",
                star
            )
        ) {
            it.fold(failure = { error -> postFailure(error) }, success = { messageSent.setValue(Unit) })
        }
    }

    fun requestChannelStar(partnerId: String) {
        fetchChannelStar.executeWith(PartnerChatIdsUseCase.Request(partnerId)) {
            it.fold(failure = { error -> postFailure(error) }, success = { star -> channelStarEvent.setValue(star) })
        }
    }

    override fun publishRoomInfo() {
        roomInfoData.setValue(roomInfo)
    }

    override fun loadChatList(page: Int) {
        getChatList.executeWith(ChatMessageList.ChatRequest(channelId, page, currentUser)) {
            it.fold(failure = { error -> postFailure(error) }, success = { chats -> chatUpdated.setValue(chats) })
        }
    }

    override fun onVoiceSelected(uploadUrl: String, duration: Int) {
        val json = JSONObject()
        json.put("url", uploadUrl)
        json.put("time", duration)
        // Auto-delete is read from preferences at send time, so the voice message uses the setting
        // as it stands when it is sent.
        json.put("setExpired", AmasiaPreferences.getInstance().getBoolean("PREF_AUTO_DELETE_VOICE"))

        postSendChat.executeWith(
            ChatSendUseCase.SendRequest(
                ChatSendUseCase.SendType.VOICE,
                channelId,
                json.toString()
            )
        ) {
            it.fold(failure = { error -> postFailure(error) }, success = { messageSent.setValue(Unit) })
        }
    }

    // Only female users get the delete event; everyone else receives ChannelError.Closed.
    override fun verifyDelete() {
        if (userPref.isUserGenderIsFemale) {
            deleteEvent.setValue(roomInfo)
        } else {
            postFailure(ChannelError.Closed)
        }
    }

    // The stored auto-translate flag is sent along, so only the font size changes.
    override fun changeChatType(type: FontSize) {
        val lastAutoTranslateFlag = ChatPrefs.isEnabled

        changeChatPreference.executeWith(
            ChatTranslationToggle.TranslateRequest(
                channelId,
                lastAutoTranslateFlag,
                type
            )
        ) {
            it.fold(failure = { error -> postFailure(error) }, success = { fontSizeChanged.setValue(type) })
        }
    }

    override fun observePhotoClick(): LiveData<Unit> {
        return photoClick
    }

    // Same rule as verifyDelete: only female users get the access event.
    override fun checkFemaleAccess() {
        if (userPref.isUserGenderIsFemale) {
            roomAccessEvent.setValue(roomInfo)
        } else {
            postFailure(ChannelError.Closed)
        }
    }

    override fun observeRoomNameStart(): LiveData<String> {
        return roomName
    }

    override fun observeRoomListColor(): LiveData<String> {
        return roomListColor
    }

    override fun observeRefresh(): LiveData<Unit> {
        return refreshEvent
    }

    override fun observeMessageSent(): LiveData<Unit> {
        return messageSent
    }

    override fun observeSticker(): LiveData<Unit> {
        return stickerClick
    }

    override fun onPhotoClick() {
        photoClick.setValue(Unit)
    }

    override fun observeRoomData(): LiveData<ChatRoom> {
        return roomInfoData
    }

    override fun exitRoom() {
        roomExit.executeWith(LeaveChannelUseCase.Request(channelId)) {
            it.fold(failure = { error -> postFailure(error) }, success = { roomExited.setValue(Unit) })
        }
    }

    override fun observeEmoticon(): LiveData<Boolean> {
        return emoticonSent
    }

    override fun observeVideoClick(): LiveData<Unit> {
        return videoClick
    }

    override fun observeGroup(): LiveData<Any> {
        return groupChannel
    }

    override fun sendInputText() {
        inputText.value?.let { text ->
            val trimmed = text.trim()
            val isFree = canSendFree()
            postSendChat.executeWith(
                ChatSendUseCase.SendRequest(
                    ChatSendUseCase.SendType.TEXT,
                    channelId,
                    trimmed,
                    isFree = isFree
                )
            ) {
                it.fold(failure = { error -> postFailure(error) }, success = { decrementMessageCount() })
            }
        }
    }

    override fun expireMessage(chat: Chat) {
        chat.message?.apply {
            // Messages that are already expired, or not set to expire, send no delete request.
            if (!this.isExpired && this.isSetExpired) {
                chatExpired.execute(DeleteMessageUseCase.DeleteMessageRequest(this.id))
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

    override fun observeSendEnabled(): LiveData<Boolean> {
        return isSendEnabled
    }

    override fun updatePinInfo() {
        pinInfo.setValue(Triple(receiverNickname, channelId, roomInfo.pin))
    }

    override fun onSendImageChoiceResult(intent: Intent?) {
        intent?.getParcelableExtra<Uri>("savedUri")?.let { uri ->
            DebugLogger.logMessage(
                ChatRoomViewModel::class.java.name,
                "onSendImageChoiceResult",
                intent.getParcelableExtra<Uri>("savedUri").toString()
            )
            // toFile only accepts file-scheme URIs and throws IllegalArgumentException for others.
            val filePath = uri.toFile().absolutePath

            postSendChat.executeWith(
                ChatSendUseCase.SendRequest(
                    ChatSendUseCase.SendType.IMAGE,
                    channelId,
                    filePath
                )
            ) { result ->
                result.fold(failure = { error -> postFailure(error) }, success = { messageSent.setValue(Unit) })
            }
        }

        // This branch is independent of savedUri, so an intent carrying both sends the single
        // image and the list. A null entry in the list throws at the !!.
        intent?.getParcelableArrayListExtra<Uri>("intent_path")?.let { pathList ->
            DebugLogger.logMessage(
                ChatRoomViewModel::class.java.name,
                "onSendImageChoiceResult",
                intent.getParcelableExtra<Uri>("savedUri").toString()
            )
            // Reversed so that sendImageList, which takes from the end, sends in the chosen order
            val resolved = pathList.reversed().map { uri ->
                UriPathResolver.getPath(context, uri!!)
            }
            sendImageList(ArrayList(resolved))
        }
    }

    override fun observeReceiverInfo(): LiveData<Pair<String, String>> {
        return receiverInfo
    }

    @Throws(JSONException::class)
    override fun onEvent(receiveType: ChatEventType, obj: JSONObject) {
        DebugLogger.logFunction(
            ChatRoomViewModel::class.java.name,
            "onMqMessageConsume",
            "type :: $receiveType // obj : $obj"
        )
        when (receiveType) {
            ChatEventType.MESSAGE -> {
                // Runs for every incoming message, including other channels, so the chat list
                // state is kept current beyond this room.
                ChatListManager.getInstance().onMessage(obj)

                val message = MessageModel(obj)
                if (message.channelId == channelId) {
                    // A live message proves delivery works, so the polling fallback is cancelled.
                    sendTimeoutTimer.stop()
                    makeChatData.executeWith(ChatMessageUseCase.Request(message, currentUser)) {
                        it.fold(failure = { error -> postFailure(error) }, success = { chat -> newChat.setValue(chat) })
                    }
                    ChatListManager.getInstance().updateMessage(message)
                }

                // The body is parsed as an Int only for the log line, and a non-numeric body
                // throws before the reload. The new pin value itself comes back through
                // loadRoomInfo.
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

                // Only the partner entering this channel marks messages as read on the server and
                // raises partnerJoinEvent.
                if (join.channelId == channelId && join.userId == receiverId) {
                    ChatListManager.getInstance().markRead(join.channelId)
                    updateChatMessageReadState.execute(ChannelExitUseCase.Request(join.channelId))
                    partnerJoinEvent.postValue(Unit)
                }

                // Any join on this channel, including the partner's, refreshes the local read mark
                // and reloads room info.
                if (join.channelId == channelId) {
                    ChatListManager.getInstance().markRead(join.channelId)
                    loadRoomInfo()
                }
            }

            ChatEventType.SYSTEM -> {
                // getString throws JSONException when the key is missing, which the @Throws on
                // onEvent declares. Events for other channels are ignored.
                if (obj.getString("channelId") != channelId) return

                val type = obj.getString("type")
                val message = MessageModel(obj)

                when (type) {
                    "system_expired" -> systemMessage.postValue(message)
                    "system_blocked" -> {
                    }
                }
            }
            else -> {}
        }
    }

    override fun observeChatList(): LiveData<Any> {
        return chatListEvent
    }

    override fun loadMessageList(isEdit: Boolean) {
        when (isEdit) {
            true -> memoEditEvent.setValue(channelId)
            else -> fetchChatMemo.executeWith(ChatMemoUseCase.Request(channelId)) {
                it.fold(
                    failure = { error -> postFailure(error) },
                    success = { text -> chatMemo.setValue(text) })
            }
        }
    }

    override fun observeExpiredEvent(): LiveData<Unit> {
        return expiredEvent
    }

    // The listener is removed before finishEvent is published, so no further broker events update
    // this view model after the screen finishes.
    override fun onFinish() {
        pollingTimer.stop()
        sendTimeoutTimer.stop()
        appRabbitMq.removeListener(this)
        finishEvent.setValue(Unit)
    }

    // Only pollingTimer is stopped here, while sendTimeoutTimer keeps running. The server is told
    // this user left the channel.
    override fun onPause() {
        roomLeave.execute(LeaveChatChannelUseCase.Request(channelId))
        pollingTimer.stop()
    }

    // Notifications are cleared before the profile reload, so returning to this room removes
    // alerts from this receiver.
    override fun onResume() {
        cancelNotification()
        getUserProfile.executeWith(ProfileUseCase.ProfileRequest(receiverId)) {
            it.fold(failure = { error -> postFailure(error) }, success = { user ->
                currentUser = user
                receiverProfile.setValue(user)
            })
        }
    }

    override fun notifyExpired() {
        expiredEvent.setValue(Unit)
    }

    override fun observeMemoEdit(): LiveData<String> {
        return memoEditEvent
    }

    override fun observeRoomExited(): LiveData<Unit> {
        return roomExited
    }

    override fun observeRoomAccess(): LiveData<ChatRoom> {
        return roomAccessEvent
    }

    override fun observeFollowChanged(): LiveData<Boolean> {
        return followChanged
    }

    override fun requestRefresh() {
        refreshEvent.setValue(Unit)
    }

    // The text is stored trimmed, so whitespace-only input leaves canSend false. postValue
    // delivers both values later on the main thread.
    override fun updateInputText(inputString: String) {
        canSend.postValue(inputString.trim().isNotEmpty())
        inputText.postValue(inputString.trim())
    }

    override fun onMenuClick() {
        menuClick.setValue(Unit)
    }

    override fun observePinInfo(): LiveData<Triple<String, String, Int>> {
        return pinInfo
    }

    override fun observeAlbumClick(): LiveData<Unit> {
        return albumClick
    }

    override fun toggleFollow() {
        val isFollowing = FollowingManager.getInstance().isFollowing(receiverId)

        if (isFollowing) {
            // Unfollowing goes by the stored follow id, not by receiverId.
            val followed =
                FollowingManager.getInstance().getFollowId(receiverId)
            unfollowUser.executeWith(FollowUseCase.FollowRequest(followed)) {
                it.fold(failure = { error -> postFailure(error) }, success = { followChanged.setValue(false) })
            }
        } else {
            followUser.executeWith(FollowUseCase2.FollowRequest(receiverId)) {
                it.fold(failure = { error -> postFailure(error) }, success = { followChanged.setValue(true) })
            }
        }
    }

    override fun observeInputEnabled(): LiveData<Boolean> {
        return isInputEnabled
    }

    override fun observeMenuClick(): LiveData<Unit> {
        return menuClick
    }

    override fun observeRoomColor(): LiveData<String> {
        return roomColor
    }

    override fun observeGalleryClick(): LiveData<Unit> {
        return galleryClick
    }

    override fun observeBlockEvent(): LiveData<Unit> {
        return blockEvent
    }

    override fun observePartnerJoin(): LiveData<Unit> {
        return partnerJoinEvent
    }

    // A free send needs both the active flag and a positive count; for example, (0, true) or (3,
    // false) both return false.
    private fun canSendFree(): Boolean {
        return pagingState.second && pagingState.first > 0
    }

    // Women never consume the free count, and enterRoom only loads it for non-female users.
    private fun decrementMessageCount() {
        if (!userPref.isUserGenderIsFemale && pagingState.second && pagingState.first > 0) {
            // The flag is cleared along with the decrement, so after one free send canSendFree
            // stays false until the state is loaded again. For example, (3, true) becomes (2,
            // false).
            pagingState = Pair(pagingState.first - 1, false)
            memoChanged.setValue(pagingState.first)
        }
    }

    private fun cancelNotification() {
        if (receiverId == AmasiaPreferences.getInstance()
                .getString("PREF_NOTI_LAST_SENDER_ID")
        ) {

            val nm = AppContext.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // cancelAll removes every notification this app has shown, not just the ones from this
            // sender.
            nm.cancelAll()
        }
    }

    // Sends the last path and continues with the rest once it went through
    private fun sendImageList(list: ArrayList<String>) {
        // Expects a non-empty list, because last() throws NoSuchElementException on an empty one.
        // Only one upload is in flight at a time.
        postSendChat.executeWith(
            ChatSendUseCase.SendRequest(
                ChatSendUseCase.SendType.IMAGE,
                channelId,
                list.last()
            )
        ) {
            // On failure the chain stops, and the remaining paths are not sent.
            it.fold(failure = { error -> postFailure(error) }, success = {
                list.remove(list.last())
                if (list.isNotEmpty()) {
                    sendImageList(list)
                }
            })
        }
    }

    // This is the only writer of roomInfo. On failure the previous room info stays in place.
    private fun loadRoomInfo() {
        getChatChannelInfo.executeWith(GetChatRoomUseCase.GetChatRoomRequest(channelId, true)) {
            it.fold(
                failure = { error -> postFailure(error) },
                success = { room -> roomInfo = room })
        }
    }
}
