/*
 * Chat data layer: an interface of channel, message, group, memo, coupon and gift calls, and an
 * implementation that splits them between two HTTP clients (renewService, service) and two socket
 * senders (chatSocket, systemSocket). Every Result-returning call, except a cache hit in
 * getChannelInfo, goes through the inherited execute. Each such call passes a service call, a
 * mapping lambda or mapper object that turns the response into the returned value, and a fresh
 * BaseResponse. Socket-only calls return nothing and forward their arguments to chatSocket.
 * Channel models are written to chatPref by getChatRooms and getChannelInfo and removed by
 * leaveChannel. Several calls send a socket signal from inside their mapping lambda, so the signal
 * goes out only when execute runs that lambda.
 */
package app.chat

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import app.usecase.Result

import app.messaging.ChatEventSender
import app.messaging.ChatSystemSender

import app.mapper.GiftMapper

import app.model.ChatType
import app.model.ProfileImageType

import app.pref.ChatPrefs
import app.pref.UserPrefs

import app.util.PreferenceAdapter

import com.weltalio.model.ChatGroup
import com.weltalio.model.Gift
import com.weltalio.model.response.BaseResponse
import com.weltalio.model.response.ChannelMemoSaveResponse
import com.weltalio.model.response.ChannelStarResponse
import com.weltalio.model.response.FirstFreeCouponsResponse
import com.weltalio.model.response.ImageMoreViewResponse
import com.weltalio.model.response.MultiMessageUserListResponse
import com.weltalio.model.response.NoneResponse
import com.weltalio.network.service.IlrangService
import com.weltalio.network.service.RenewService

import java.io.File

import kr.co.weltalio.amasia.model.ChatListModel
import kr.co.weltalio.amasia.model.MessageModel
import kr.co.weltalio.amasia.util.Gender

import org.json.JSONException

/**
 * Handles all chat-related operations including messaging, channel management,
 * and real-time chat functionality.
 */
interface ChatRepository {

    // Channel Management
    fun getChatRooms(groupId: String?, isFix: Int?): Result<Exception, List<ChatListModel>>
    /**
     * Can be answered from the chatPref cache without a request unless forceRefresh is true.
     */
    fun getChannelInfo(channelId: String, forceRefresh: Boolean): Result<Exception, ChatListModel?>
    /**
     * Socket-only: unlike leaveChannel, it keeps the cached channel model and sends no server
     * request.
     */
    fun closeChannel(channelId: String)
    fun leaveChannel(channelId: String): Result<Exception, Boolean>
    fun updateChannelGroup(groupId: String?, channelId: String, isFix: Int?): Result<Exception, Boolean>
    fun updateChatPin(channelId: String, prePin: Int, afterPin: Int): Result<Exception, Boolean>
    fun updateChatColor(channelId: String, color: String, type: ChatType): Result<Exception, Boolean>
    fun updateChannelSetting(channelId: String, isAutoTrans: Boolean, fontSize: String): Result<Exception, Boolean>

    // Messaging
    fun getMessageList(channelId: String, seq: Int): Result<Exception, List<MessageModel>>
    /**
     * Sends over the socket and returns nothing, so this call gives callers no result to check.
     */
    fun sendMessage(channelId: String, message: String, seq: Int, isTrans: Boolean, isReadMessage: Boolean)
    @Throws(JSONException::class)
    fun sendImage(seq: Int, imageData: String, isSecret: Boolean)
    fun sendJsonMessage(seq: Int, jsonObj: String, isSecret: Boolean)
    fun sendRecord(mySeq: Int, recordData: String, isSecret: Boolean)
    fun sendEmoticon(channelId: String, emoticonCode: String, seq: Int, isEnglish: Boolean)
    /**
     * An HTTP request keyed by the gift's sequence number, unlike sendJsonMessage, which emits a
     * socket event.
     */
    fun sendGift(giftSeq: Int): Result<Exception, Boolean>
    fun uploadImage(path: String): Result<Exception, String>

    // Image Operations
    fun getImageMoreView(channelId: String, msgId: String): Result<Exception, String>

    // Multi Message Operations
    fun getMultiMessageUsers(category: String, groupId: String?): Result<Exception, MultiMessageUserListResponse>
    fun sendMultiTextMessage(category: String, message: String, idList: List<String>): Result<Exception, Boolean>
    fun sendMultiPhotoMessage(category: String, message: String, idList: List<String>): Result<Exception, Boolean>

    // Typing and Read Status
    fun sendTypingSignal(channelId: String, receiverId: String, rcvId: Int)
    fun sendMessageReadSignal(channelId: String, receiverId: String, rcvId: Int)
    /** JoinChatRoom's join of a room (by its id, or by the id it builds): the socket joins the channel, so what is sent next goes to it. */
    fun sendTypingStatus(channelId: String, receiverId: String, chatPin: Int)
    fun sendReadReceipt(channelId: String, receiverId: String, chatPin: Int)
    fun markAsRead(channelId: String): Result<Exception, Boolean>

    // Message Management
    fun deleteMessage(messageId: String): Result<Exception, Boolean>
    fun deleteAllMessages(channelId: String): Result<Exception, Boolean>
    /**
     * Takes a message id, which is both sent to the server and then passed to the socket.
     */
    fun expireChannel(messageId: String): Result<Exception, Boolean>

    // Social Features
    fun getChannelStars(partnerId: String): Result<Exception, List<Int>>
    fun getChannelMemo(channelId: String): Result<Exception, String>
    fun saveChannelMemo(channelId: String, message: String): Result<Exception, Boolean>

    // Group Management
    fun getChatGroups(): Result<Exception, List<ChatGroup>>
    fun createGroup(idList: List<String>, nameList: List<String>): Result<Exception, List<ChatGroup>>
    /**
     * Uses the same endpoint as updateChannelGroup; the implementation tells the two apart by the
     * delete field.
     */
    fun removeChannelFromGroup(groupId: String, channelId: String): Result<Exception, Boolean>

    // Coupons and Freebies
    fun getFirstFreeCoupons(userId: String, channelId: String): Result<Exception, Pair<Int, Boolean>>
    fun getFirstMessage(userId: String): Result<Exception, Boolean>

    // Gifts
    fun getGiftList(channelId: String, targetId: String): Result<Exception, List<Gift>>

    // Real-time Signals
    fun setSocketPin(prevPin: Int, newPin: Int, type: Boolean)

    /**
     * Has no mutable fields of its own; the state it changes lives in chatPref and userPref.
     * systemSocket is used only by updateChatColor.
     */
    class ChatRepositoryImpl(
        private val renewService: RenewService,
        private val chatSocket: ChatEventSender,
        private val userPref: UserPrefs,
        private val chatPref: ChatPrefs,
        private val service: IlrangService,
        private val systemSocket: ChatSystemSender
    ) : ApiCallHandler(), ChatRepository {

        // Freshness window for cached channel models: 100,000 ms, which is 100 seconds. It is
        // passed to PreferenceAdapter.isCacheValid together with the stored latestUpdateTime.
        private val CACHE_TIMEOUT_MS = 100_000L

        // Channel Management

        override fun getChatRooms(groupId: String?, isFix: Int?): Result<Exception, List<ChatListModel>> {
            // Each returned room is stamped with the response's serverTimeMills and stored in
            // chatPref under its channelId before the list is returned, so listing rooms also
            // fills the cache. When data is null the loop is skipped and the lambda yields null.
            // The cast on the result is unchecked.
            return execute(
                renewService.roomList(
                    userPref.userId,
                    userPref.gender,
                    groupId,
                    isFix
                ),
                { response ->
                    response.data?.forEach {
                        // The stamp comes from the server's clock here, while getChannelInfo
                        // stamps with System.currentTimeMillis.
                        it.latestUpdateTime = response.serverTimeMills
                        chatPref.putValue(it.channelId, it)
                    }
                    response.data
                },
                BaseResponse()
            ) as Result<Exception, List<ChatListModel>>
        }

        override fun getChannelInfo(channelId: String, forceRefresh: Boolean): Result<Exception, ChatListModel?> {
            val cached = chatPref.getChannelModel(channelId)
            // The cached model is returned only when all three checks pass: no forced refresh, an
            // entry exists, and isCacheValid accepts its latestUpdateTime against
            // CACHE_TIMEOUT_MS. A null entry or forceRefresh=true always falls through to the
            // request.
            if (!forceRefresh && cached != null && PreferenceAdapter.isCacheValid(cached.latestUpdateTime, CACHE_TIMEOUT_MS)) {
                return Result.Success(cached)
            }
            // Gender is sent as the Gender enum's string, chosen by isUserGenderIsFemale. When
            // data is present, the model is stamped with the device time and written back to
            // chatPref. Null data leaves the cache as it was and returns null.
            return execute(
                renewService.channelInfo(
                    channelId,
                    if (userPref.isUserGenderIsFemale) Gender.FEMALE.toString() else Gender.MALE.toString()
                ),
                { response ->
                    response.data?.latestUpdateTime = System.currentTimeMillis()
                    response.data?.let { chatPref.setChannelModel(channelId, it) }
                    response.data
                },
                BaseResponse()
            )
        }

        override fun closeChannel(channelId: String) {
            chatSocket.leaveChannel(channelId)
        }

        override fun leaveChannel(channelId: String): Result<Exception, Boolean> {
            // The socket leave and the cache removal run before the request, so both happen even
            // if the server call fails. The request sends "-1" as the last message with the raw
            // userPref.gender, and the mapper returns true without reading the response.
            chatSocket.leaveChannel(channelId)
            chatPref.removeChannelModel(channelId)
            return execute(
                renewService.updateLastMessage(
                    channelId,
                    "-1",
                    userPref.gender
                ),
                UpdateLastMessageMapper::map,
                BaseResponse()
            )
        }

        override fun updateChannelGroup(groupId: String?, channelId: String, isFix: Int?): Result<Exception, Boolean> {
            // Optional fields are put into the map only when non-null, so a null groupId or isFix
            // is left out of the body rather than sent as null. delete=0 sets this call apart from
            // removeChannelFromGroup, which uses the same groupChannel endpoint with delete=1.
            val params = hashMapOf<String, Any>()
            groupId?.let { params["groupId"] = it }
            params["channelId"] = channelId
            isFix?.let { params["isFix"] = it }
            params["delete"] = 0
            return execute(
                service.groupChannel(params),
                GroupChannelUpdateMapper::map,
                BaseResponse()
            ) as Result<Exception, Boolean>
        }

        override fun updateChatPin(channelId: String, prePin: Int, afterPin: Int): Result<Exception, Boolean> {
            // The server receives only afterPin; prePin is used only for the socket signal.
            // applyPin runs inside the mapping lambda, so the signal depends on execute invoking
            // that lambda.
            return execute(
                renewService.updateChatPin(channelId, afterPin),
                {
                    applyPin(prePin, afterPin)
                    true
                },
                BaseResponse()
            )
        }

        override fun updateChatColor(channelId: String, color: String, type: ChatType): Result<Exception, Boolean> {
            val params = hashMapOf<String, Any>()
            params["color"] = color
            params["type"] = type.code
            // Same pattern as updateChatPin: the colour and type.code are posted first, and
            // systemSocket broadcasts the colour only from the mapping lambda, which then reports
            // true.
            return execute(
                renewService.updateChatColor(channelId, params),
                {
                    systemSocket.sendBackgroundColor(channelId, color, type)
                    true
                },
                BaseResponse()
            )
        }

        override fun updateChannelSetting(channelId: String, isAutoTrans: Boolean, fontSize: String): Result<Exception, Boolean> {
            val params = hashMapOf<String, Any>()
            params["channelId"] = channelId
            params["isAutoTrans"] = isAutoTrans
            params["fontSize"] = fontSize
            // ChannelSettingMapper ignores the response body and returns true.
            return execute(
                service.channelSetting(params),
                ChannelSettingMapper::map,
                BaseResponse()
            )
        }

        // Messaging

        override fun getMessageList(channelId: String, seq: Int): Result<Exception, List<MessageModel>> {
            // Gender goes as the Gender enum's string, unlike deleteMessage and leaveChannel,
            // which pass userPref.gender directly. MessageListMapper casts data to a message list.
            return execute(
                renewService.messageList(
                    channelId,
                    if (userPref.isUserGenderIsFemale) Gender.FEMALE.toString() else Gender.MALE.toString(),
                    seq
                ),
                MessageListMapper::map,
                BaseResponse()
            ) as Result<Exception, List<MessageModel>>
        }

        override fun sendMessage(channelId: String, message: String, seq: Int, isTrans: Boolean, isReadMessage: Boolean) {
            chatSocket.sendText(channelId, message, seq, isTrans, isReadMessage)
        }

        @Throws(JSONException::class)
        override fun sendImage(seq: Int, imageData: String, isSecret: Boolean) {
            // Passes its arguments to the socket unchanged; @Throws makes JSONException a checked
            // exception for Java callers.
            chatSocket.sendImage(seq, imageData, isSecret)
        }

        override fun sendJsonMessage(seq: Int, jsonObj: String, isSecret: Boolean) {
            // The JSON string is sent through chatSocket.sendGift, so it travels as a gift socket
            // event; sendGift below is an HTTP request instead.
            chatSocket.sendGift(seq, jsonObj, isSecret)
        }

        override fun sendRecord(mySeq: Int, recordData: String, isSecret: Boolean) {
            // Voice data goes to chatSocket.sendVoice, with mySeq as the sequence.
            chatSocket.sendVoice(mySeq, recordData, isSecret)
        }

        override fun sendEmoticon(channelId: String, emoticonCode: String, seq: Int, isEnglish: Boolean) {
            chatSocket.sendEmoticon(channelId, emoticonCode, seq, isEnglish)
        }

        override fun sendGift(giftSeq: Int): Result<Exception, Boolean> {
            val params = hashMapOf<String, Any>()
            // The gift sequence number is sent under the key presentId.
            params["presentId"] = giftSeq
            return execute(
                service.sendGift(params),
                SendGiftMapper::map,
                BaseResponse()
            )
        }

        override fun uploadImage(path: String): Result<Exception, String> {
            val file = File(path)
            // The file is not opened here: OkHttp's asRequestBody reads it only when the request
            // body is written, so a missing path is not detected at this point.
            val requestFile = file.asRequestBody("image/*".toMediaType())
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
            // ImageUploadMapper returns data as a String, or an empty string when data is null.
            return execute(
                renewService.uploadFiles(
                    ProfileImageType.채팅_사진.code,
                    body
                ),
                ImageUploadMapper::map,
                BaseResponse()
            )
        }

        // Image Operations

        override fun getImageMoreView(channelId: String, msgId: String): Result<Exception, String> {
            val params = hashMapOf<String, Any>()
            // This endpoint uses snake_case keys, unlike the camelCase keys of the group and
            // setting calls.
            params["channel_id"] = channelId
            params["msg_id"] = msgId
            return execute(
                service.messageImageMoreView(params),
                ImageMoreViewMapper::map,
                BaseResponse()
            )
        }

        // Multi Message Operations

        override fun getMultiMessageUsers(category: String, groupId: String?): Result<Exception, MultiMessageUserListResponse> {
            val params = hashMapOf<String, Any>()
            params["cate"] = category
            // A null groupId sends cate alone.
            groupId?.let { params["groupId"] = it }
            return execute(
                service.getMultiMessageUserList(params),
                MultiMessageUserListMapper::map,
                BaseResponse()
            ) as Result<Exception, MultiMessageUserListResponse>
        }

        override fun sendMultiTextMessage(category: String, message: String, idList: List<String>): Result<Exception, Boolean> {
            // The text and photo multi-sends share service.sendMultiMessage and differ only in
            // messageType and mapper. The recipient ids go as a separate argument, not inside
            // params.
            val params = hashMapOf<String, Any>()
            params["cate"] = category
            params["message"] = message
            params["messageType"] = "text"
            return execute(
                service.sendMultiMessage(params, idList),
                SendMultiTextMapper::map,
                BaseResponse()
            )
        }

        override fun sendMultiPhotoMessage(category: String, message: String, idList: List<String>): Result<Exception, Boolean> {
            val params = hashMapOf<String, Any>()
            params["cate"] = category
            params["message"] = message
            // Identical to sendMultiTextMessage except for the messageType "photo".
            params["messageType"] = "photo"
            return execute(
                service.sendMultiMessage(params, idList),
                SendMultiPhotoMapper::map,
                BaseResponse()
            )
        }

        // Typing and Read Status

        override fun sendTypingSignal(channelId: String, receiverId: String, rcvId: Int) {
            // Forwards to chatSocket.joinChannel, with rcvId as the third argument.
            chatSocket.joinChannel(channelId, receiverId, rcvId)
        }

        override fun sendMessageReadSignal(channelId: String, receiverId: String, rcvId: Int) {
            // The only call to joinSecretChannel here; the other three signal methods call
            // joinChannel.
            chatSocket.joinSecretChannel(channelId, receiverId, rcvId)
        }

        // The expression body's type must match the interface's Unit. sendReadReceipt below makes
        // the identical joinChannel call.
        override fun sendTypingStatus(channelId: String, receiverId: String, chatPin: Int) =
            chatSocket.joinChannel(channelId, receiverId, chatPin)

        override fun sendReadReceipt(channelId: String, receiverId: String, chatPin: Int) =
            chatSocket.joinChannel(channelId, receiverId, chatPin)

        override fun markAsRead(channelId: String): Result<Exception, Boolean> {
            // Only the channel id is sent; UpdateIsReadMapper returns true without reading the
            // body.
            return execute(
                renewService.updateIsRead(channelId),
                UpdateIsReadMapper::map,
                BaseResponse()
            )
        }

        // Message Management

        override fun deleteMessage(messageId: String): Result<Exception, Boolean> {
            // userPref.gender is passed as stored, not converted through Gender as in
            // getChannelInfo and getMessageList.
            return execute(
                renewService.deleteMessage(messageId, userPref.gender),
                DeleteMessageMapper::map,
                BaseResponse()
            )
        }

        override fun deleteAllMessages(channelId: String): Result<Exception, Boolean> {
            // Same as deleteMessage, but keyed by channel id.
            return execute(
                renewService.deleteAllMessage(channelId, userPref.gender),
                DeleteAllMessagesMapper::map,
                BaseResponse()
            )
        }

        override fun expireChannel(messageId: String): Result<Exception, Boolean> {
            // The id is marked expired on the server, and then sendExpiredMessage runs from the
            // mapping lambda, so the socket event depends on execute invoking it.
            return execute(
                renewService.updateIsExpired(messageId),
                {
                    chatSocket.sendExpiredMessage(messageId)
                    true
                },
                BaseResponse()
            )
        }

        // Social Features

        override fun getChannelStars(partnerId: String): Result<Exception, List<Int>> {
            val params = hashMapOf<String, Any>()
            // Key is partner_id.
            params["partner_id"] = partnerId
            return execute(
                service.channelStar(params),
                ChannelStarMapper::map,
                BaseResponse()
            )
        }

        override fun getChannelMemo(channelId: String): Result<Exception, String> {
            val params = hashMapOf<String, Any>()
            // ChannelMemoViewMapper reads the contents field of the response.
            params["channel_id"] = channelId
            return execute(
                service.channelMemoView(params),
                ChannelMemoViewMapper::map,
                BaseResponse()
            )
        }

        override fun saveChannelMemo(channelId: String, message: String): Result<Exception, Boolean> {
            val params = hashMapOf<String, Any>()
            params["channel_id"] = channelId
            // The memo text goes under contents, the same field ChannelMemoViewMapper reads back.
            params["contents"] = message
            return execute(
                service.channelMemoSave(params),
                ChannelMemoSaveMapper::map,
                BaseResponse()
            )
        }

        // Group Management

        override fun getChatGroups(): Result<Exception, List<ChatGroup>> {
            // The params map stays empty, so the request sends no filters. The cast on the result
            // is unchecked.
            val params = hashMapOf<String, Any>()
            return execute(
                service.groupList(params),
                ChatGroupListMapper::map,
                BaseResponse()
            ) as Result<Exception, List<ChatGroup>>
        }

        override fun createGroup(idList: List<String>, nameList: List<String>): Result<Exception, List<ChatGroup>> {
            // idList and nameList go as separate arguments next to an empty params map; nothing
            // here checks that their sizes match.
            val params = hashMapOf<String, Any>()
            return execute(
                service.group(
                    params,
                    idList,
                    nameList
                ),
                GroupCreateMapper::map,
                BaseResponse()
            ) as Result<Exception, List<ChatGroup>>
        }

        override fun removeChannelFromGroup(groupId: String, channelId: String): Result<Exception, Boolean> {
            val params = hashMapOf<String, Any>()
            params["groupId"] = groupId
            params["channelId"] = channelId
            // delete=1 makes the shared groupChannel call a removal, versus delete=0 in
            // updateChannelGroup. Both groupId and channelId are required here.
            params["delete"] = 1
            return execute(
                service.groupChannel(params),
                GroupChannelRemoveMapper::map,
                BaseResponse()
            ) as Result<Exception, Boolean>
        }

        // Coupons and Freebies

        override fun getFirstFreeCoupons(userId: String, channelId: String): Result<Exception, Pair<Int, Boolean>> {
            val params = hashMapOf<String, Any>()
            params["user_id"] = userId
            params["channel_id"] = channelId
            // Example: data with a count of 3 and useableCoupon true gives (3, true); null data
            // gives (0, false).
            return execute(
                service.messageFirstFreeCoupons(params),
                FirstFreeCouponsMapper::map,
                BaseResponse()
            )
        }

        override fun getFirstMessage(userId: String): Result<Exception, Boolean> {
            val params = hashMapOf<String, Any>()
            params["user_id"] = userId
            // FirstMessageMapper returns true without reading the body.
            return execute(
                service.messageFirstMessage(params),
                FirstMessageMapper::map,
                BaseResponse()
            )
        }

        // Gifts

        override fun getGiftList(channelId: String, targetId: String): Result<Exception, List<Gift>> {
            val params = hashMapOf<String, Any>()
            params["channel_id"] = channelId
            params["target_user_id"] = targetId
            return execute(
                service.getGiftList(params),
                { response ->
                    response.data?.let { giftListResponse ->
                        userPref.userPinCount = giftListResponse.myTotalPin
                        // A new GiftMapper instance is created for each gift.
                        giftListResponse.giftList.map { GiftMapper().toGift(it) }
                    }
                },
                BaseResponse()
            ) as Result<Exception, List<Gift>>
        }

        // Real-time Signals

        override fun setSocketPin(prevPin: Int, newPin: Int, type: Boolean) {
            // The arguments keep their order, prevPin and then newPin, unlike applyPin, which
            // passes them the other way round.
            chatSocket.sendStar(prevPin, newPin, type)
        }

        // Pin handling

        fun applyPin(prePin: Int, afterPin: Int) {
            // applyPin is public on the implementation but not part of the interface. It passes
            // afterPin first and prePin second to sendChangeChatPin.
            chatSocket.sendChangeChatPin(afterPin, prePin)
        }

        // Mapper Objects

        object ChatGroupListMapper {
            /**
             * The cast checks only that data is a List or null, because element types are erased
             * at runtime. A list of another element type fails later, where elements are read.
             * Data that is not a list throws ClassCastException.
             */
            fun map(response: BaseResponse<*>): List<ChatGroup>? = response.data as List<ChatGroup>?
        }

        object MessageListMapper {
            /**
             * Same unchecked list cast as ChatGroupListMapper.
             */
            fun map(response: BaseResponse<*>): List<MessageModel>? = response.data as List<MessageModel>?
        }

        object ChannelStarMapper {
            fun map(response: BaseResponse<*>): List<Int> {
                // Non-null data of another type throws ClassCastException; null data gives an
                // empty ArrayList.
                return response.data?.let { (it as ChannelStarResponse).starArray } ?: arrayListOf()
            }
        }

        object ChannelMemoViewMapper {
            fun map(response: BaseResponse<*>): String {
                // Null data gives an empty string; data of another type throws ClassCastException.
                return response.data?.let { (it as ChannelMemoSaveResponse).contents } ?: ""
            }
        }

        object ChannelSettingMapper {
            /**
             * Ignores the response; true only shows that execute reached this mapper.
             */
            fun map(response: BaseResponse<*>): Boolean = true
        }

        object GroupCreateMapper {
            /**
             * Same unchecked cast as ChatGroupListMapper, applied to the list returned on group
             * creation.
             */
            fun map(response: BaseResponse<*>): List<ChatGroup>? = response.data as List<ChatGroup>?
        }

        object GroupChannelRemoveMapper {
            /**
             * Returns true without reading the response.
             */
            fun map(response: BaseResponse<*>): Boolean = true
        }

        object ImageUploadMapper {
            /**
             * Data that is not a String throws ClassCastException; null data gives an empty
             * string.
             */
            fun map(response: BaseResponse<*>): String = response.data as String? ?: ""
        }

        object GroupChannelUpdateMapper {
            /**
             * Returns true without reading the response.
             */
            fun map(response: BaseResponse<*>): Boolean = true
        }

        object UpdateLastMessageMapper {
            /**
             * Returns true without reading the response; the "-1" sent by leaveChannel is not
             * checked here.
             */
            fun map(response: BaseResponse<*>): Boolean = true
        }

        object SendGiftMapper {
            /**
             * Returns true without reading the response.
             */
            fun map(response: BaseResponse<*>): Boolean = true
        }

        object FirstFreeCouponsMapper {
            fun map(response: BaseResponse<*>): Pair<Int, Boolean> {
                // data is cast once for each field. The defaults 0 and false apply wherever the ?.
                // chain yields null.
                return Pair(
                    (response.data as FirstFreeCouponsResponse?)?.firstFreeCouponCount ?: 0,
                    (response.data as FirstFreeCouponsResponse?)?.useableCoupon ?: false
                )
            }
        }

        object UpdateIsReadMapper {
            /**
             * Returns true without reading the response.
             */
            fun map(response: BaseResponse<*>): Boolean = true
        }

        object MultiMessageUserListMapper {
            /**
             * Returns the response object unchanged, or null; the cast on the caller's Result is
             * unchecked.
             */
            fun map(response: BaseResponse<*>): MultiMessageUserListResponse? = response.data as MultiMessageUserListResponse?
        }

        object SendMultiTextMapper {
            /**
             * Returns true without reading the response.
             */
            fun map(response: BaseResponse<*>): Boolean = true
        }

        object SendMultiPhotoMapper {
            /**
             * Returns true without reading the response.
             */
            fun map(response: BaseResponse<*>): Boolean = true
        }

        object DeleteMessageMapper {
            /**
             * Returns true without reading the response.
             */
            fun map(response: BaseResponse<*>): Boolean = true
        }

        object DeleteAllMessagesMapper {
            /**
             * Returns true without reading the response.
             */
            fun map(response: BaseResponse<*>): Boolean = true
        }

        object ChannelMemoSaveMapper {
            /**
             * Returns true without reading the response.
             */
            fun map(response: BaseResponse<*>): Boolean = true
        }

        object ImageMoreViewMapper {
            /**
             * Keeps only the message field; null data or a null message gives an empty string.
             */
            fun map(response: BaseResponse<*>): String = (response.data as ImageMoreViewResponse?)?.message ?: ""
        }

        object FirstMessageMapper {
            /**
             * Returns true without reading the response.
             */
            fun map(response: BaseResponse<*>): Boolean = true
        }
    }
}
