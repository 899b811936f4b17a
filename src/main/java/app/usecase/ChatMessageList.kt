/*
 * Builds the rows shown in a chat channel from the messages the repository returns for a channel
 * and received-message count. A notice row is placed first, followed by the fetched messages in
 * reversed order, and the whole list is then turned into Chat rows in a single pass. That pass
 * adds a date row wherever the day changes, attaches a parsed gift to gift messages, and flags
 * other messages as grouped with the one before while looking up a cached translation from the
 * chat prefs. A failure goes through mapFailure, with ResponseError.Idle as the fallback.
 */
package app.usecase

import account.state.ResponseError
import app.chat.ChatRepository
import app.mapper.GiftMapper
import app.pref.AppPrefs
import app.pref.ChatPrefs
import app.pref.UserPrefs
import app.util.StringUtils
import com.google.gson.Gson
import com.weltalio.model.Chat
import com.weltalio.model.response.GiftResponse
import kr.co.weltalio.amasia.model.MessageModel
import kr.co.weltalio.amasia.model.UserModel
import java.util.Locale

class ChatMessageList(
    private val chatRepository: ChatRepository,
    private val userPref: UserPrefs,
    private val appPref: AppPrefs,
    private val chatPref: ChatPrefs
) : BaseUseCase<ChatMessageList.Request, Result<Exception, List<Chat>>>() {
    override suspend fun execute(params: Request): Result<Exception, List<Chat>> {
        return process(params)
    }

    suspend fun process(request: Request): Result<Exception, List<Chat>> {
        // The upper-cased default-locale language is the key into the start-up notice maps. If it
        // has no entry, the male map's "KO" notice is used for both genders.
        val contryCode = Locale.getDefault().language.uppercase()
        val up = appPref.startUp
        val notice = if (up != null) {
            if (userPref.isUserGenderIsFemale) {
                up.chatMessageFemale.get(contryCode) ?: up.chatMessageMale.get("KO")!!
            } else {
                up.chatMessageMale.get(contryCode) ?: up.chatMessageMale.get("KO")!!
            }
        } else {
            // Without start-up data the notice row is still added, with a null notice message.
            null
        }

        return chatRepository.getMessageList(request.channelId, request.receivedMessageCount)
            .fold(
                switchSuccess = {
                    val model = MessageModel().apply {
                        noticeMessage = notice
                        setType(MessageModel.TYPE_NOTICE)
                    }
                    val list = mutableListOf(model)
                    list.addAll(it.reversed())
                    Result.Success(list.toChatModelList(
                        request = request
                    ))
                },
                switchFail = { mapFailure(it) ?: Result.Fail(ResponseError.Idle) }
            ) as Result<Exception, List<Chat>>
    }

    private fun List<MessageModel>.toChatModelList(
        request: Request
    ): List<Chat> {

        // This holds the last message or gift model that was handled. Date rows are never stored
        // here, so grouping compares real messages even across a date divider.
        var prevModel: MessageModel? = null

        return flatMapIndexed { index, model ->

            val list = mutableListOf<Chat>()

            // 1) 날짜 구분 (TYPE_DATE)
            if (index > 0 && this[index - 1].formattedCreatedDay != model.formattedCreatedDay) {
                // The date row copies the message's createdTime as both its time and its id, and
                // it is emitted just before that message.
                list += MessageModel().apply {
                    setType(MessageModel.TYPE_DATE)
                    createdTime = model.createdTime
                    id = model.createdTime
                }.toChat(request)
            }

            // 2) 선물(GIFT) 처리
            if (model.type == MessageModel.MessageType.MY_GIFT ||
                model.type == MessageModel.MessageType.YOUR_GIFT
            ) {

                // A gift message carries its gift as JSON in the message text. A parse that yields
                // null makes the !! throw.
                val giftBean = Gson()
                    .fromJson(model.message, GiftResponse::class.java)
                val gift = GiftMapper().toGift(giftBean!!)

                // Female users see the receiver's nickname as the sender; all other users see
                // their own nickname.
                gift.senderNickname =
                    if (userPref.isUserGenderIsFemale) request.receiver?.nickname
                    else userPref.user?.nickname

                list += model.toChat(request).apply {
                    this.gift = gift
                }

                prevModel = model
                // Gift rows skip grouping and translation, but they still become prevModel, so the
                // next message is compared with the gift.
                return@flatMapIndexed list
            }

            // 3) 일반 메시지 처리
            // 같은 쪽이 같은 분에 보낸 메시지가 이어지면 묶어서 표시
            val prev = prevModel
            val bothMine = prev != null && prev.isMy && model.isMy
            val bothOthers = prev != null && !prev.isMy && !model.isMy
            val sameMinute = prev?.formattedCreatedMin == model.formattedCreatedMin
            // For example, two of my messages both at 10:05 give same = true. If the minutes
            // differ, or the sender sides differ, it is false. With no previous model it is always
            // false.
            val same = (bothMine || bothOthers) && sameMinute
            list += model.toChat(request).apply {
                this.isSame = same
                // The raw text is tried as the key first. If that misses, the encoded text is
                // tried and the value found is decoded. With neither found, or with empty text,
                // the result is an empty string.
                translatedText = when {
                    !model.message.isNullOrEmpty() && chatPref.hasTranslation(model.message) ->
                        chatPref.getTranslation(model.message)
                    !model.message.isNullOrEmpty() && chatPref.hasTranslation(StringUtils.encode(model.message)) ->
                        StringUtils.decode(chatPref.getTranslation(StringUtils.encode(model.message)))
                    else -> ""
                }
            }

            prevModel = model
            list
        }
    }



    /**
     * Every row, including date and notice rows, carries the request's receiver.
     */
    private fun MessageModel.toChat(request: Request): Chat {

        val msg = this

        return Chat().apply {
            receiver = request.receiver
            message = msg
        }
    }

    data class Request(
        val channelId: String,
        val receivedMessageCount: Int,
        var receiver: UserModel?
    )
}
