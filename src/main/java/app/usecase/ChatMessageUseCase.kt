/*
 * Turns an incoming message model into a Chat, the object the chat screen shows. For gift message
 * types, the message text is read as JSON by Gson into a GiftResponse, mapped to a Gift by
 * GiftMapper, then given a sender nickname and a first-update flag. Other message types get a Chat
 * with only the receiver and the message. Every path in execute returns Success; no failure result
 * is built here.
 */
package app.usecase

import app.mapper.GiftMapper
import app.pref.UserPrefs
import com.google.gson.Gson
import com.weltalio.model.Chat
import com.weltalio.model.Gift
import com.weltalio.model.response.GiftResponse
import kr.co.weltalio.amasia.model.MessageModel
import kr.co.weltalio.amasia.model.UserModel

/**
 * Chat Message Use Case
 *
 * Parses and processes chat message models (handles Gift deserialization).
 */
class ChatMessageUseCase(
    private val userPref:UserPrefs
) : BaseUseCase<ChatMessageUseCase.ChatMessageRequest, Result<Exception, Chat>>() {

    override suspend fun execute(parameters: ChatMessageRequest): Result<Exception, Chat> {

        val messageModel = parameters.messageModel

        return if (messageModel.type == MessageModel.MessageType.MY_GIFT || messageModel.type == MessageModel.MessageType.YOUR_GIFT) {

            val giftResponse =
                Gson().fromJson(messageModel.message, GiftResponse::class.java)
            val gift: Gift = GiftMapper().toGift(giftResponse)

            // The nickname depends on the stored user's gender: if female, the receiver's nickname
            // is used, otherwise the local user's. Either value may be null, and then the gift's
            // senderNickname is null.
            val senderNickName = if (userPref.isUserGenderIsFemale)
                parameters.receiver?.nickname
            else
               userPref.user?.nickname

            gift.senderNickname = senderNickName
            gift.isFirstUpdate = true

            val chat = Chat()
            chat.receiver = parameters.receiver
            chat.message = messageModel
            chat.gift = gift

            Result.Success(chat)

        } else {
            // Non-gift messages leave chat.gift at whatever default Chat gives it.
            val chat = Chat()
            chat.receiver = parameters.receiver
            chat.message = messageModel
            Result.Success(chat)
        }
    }

    data class ChatMessageRequest(
        val messageModel: MessageModel,
        val receiver: UserModel?
    ) {
        override fun toString(): String = "Request(messageModel=$messageModel, receiver=$receiver)"
    }
}
