/*
 * Sends one chat item of a chosen kind to a channel and updates the pin or star balance kept in
 * UserPrefs. execute first loads the channel info through ChatRepository, then branches on the
 * send type. Star gifts set a socket pin and lower the star count; gifts call sendGift before
 * sending the JSON message; text, emoticon, image and voice sends must first pass a balance check.
 * Unmapped failures fall back to ResponseError.Idle after mapFailure is tried, and balances change
 * only after the matching repository send call has returned.
 */
package app.usecase

import account.state.AccessError
import account.state.ChannelError
import account.state.ResponseError
import android.content.Context
import app.chat.ChatRepository
import app.pref.UserPrefs
import com.google.gson.Gson
import com.weltalio.model.Gift
import com.weltalio.model.response.GiftResponse
import kr.co.weltalio.amasia.util.AMBitmapUtil
import kr.co.weltalio.amasia.util.AmasiaPreferences
import org.json.JSONObject

/**
 * The Context is used here only to resize images before upload; UserPrefs supplies the gender flag
 * and the pin and star counts that are read and written.
 */
class ChatSendUseCase(
    private val chatRepository: ChatRepository,
    private val userPref: UserPrefs,
    private val context: Context,
) : BaseUseCase<ChatSendUseCase.Request, Result<Exception, Boolean>>() {
    /**
     * GIFT_STAR and GIFT skip the pin balance check in execute, while TEXT, IMAGE, EMOTICON and
     * VOICE go through it.
     */
    enum class SendType {
        TEXT, IMAGE, EMOTICON, GIFT_STAR, VOICE, GIFT
    }

    /**
     * message is read per type: passed as-is for text, emoticon and voice, treated as an image
     * reference by resize600 for IMAGE, and parsed as GiftResponse JSON for GIFT; star is read
     * only for GIFT_STAR.
     */
    data class Request(
        val sendType: SendType,
        val channelId: String,
        val message: String,
        val star: Int = 0,
        val isFreeCoupon: Boolean = false
    ) {
        /**
         * Declared in the body, so it is left out of equals, hashCode and copy; for GIFT it must
         * be set before execute or the call fails with NoData.
         */
        var gift: Gift? = null
    }

    /**
     * The second argument is fixed to false here, while GetChatRoomUseCase passes the caller's
     * synced flag.
     */
    override suspend fun execute(data: Request): Result<Exception, Boolean> =
        chatRepository.getChannelInfo(data.channelId, false).fold(
            { mapFailure(it) ?: Result.Fail(ResponseError.Idle) },
            {
                // A successful lookup with no channel data fails before any send or balance
                // change.
                if (it == null) {
                    Result.Fail(ChannelError.NoData())
                } else if (data.sendType == SendType.GIFT_STAR) {
                    chatRepository.setSocketPin(
                        data.star,
                        it.pin,
                        data.isFreeCoupon
                    )
                    // For example, 10 stars with star = 3 stores 7.
                    userPref.userStarCount = userPref.userStarCount - data.star
                    Result.Success(true)
                } else if (data.sendType == SendType.GIFT) {
                    // A null gift skips sendGift and falls through the elvis to NoData.
                    data.gift?.let { gift ->
                        chatRepository.sendGift(gift.id).fold(
                            { error ->
                                mapFailure(error) ?: when {
                                    // Only DocumentError carries a server code; any other error
                                    // that mapFailure leaves unmapped becomes Idle.
                                    error is ResponseError.DocumentError -> {
                                        when (error.error.code) {
                                            195 -> Result.Fail(AccessError.NotEnoughPin())
                                            495 -> Result.Fail(ChannelError.NoData())
                                            else -> Result.Fail(ResponseError.Idle)
                                        }
                                    }
                                    else -> Result.Fail(ResponseError.Idle)
                                }
                            },
                            { isSent ->
                                if (isSent) {
                                    // The JSON message goes out with the channel pin, but the
                                    // charge below uses the price parsed from the same message
                                    // string.
                                    chatRepository.sendJsonMessage(
                                        it.pin, data.message, data.isFreeCoupon
                                    )
                                    // The message is parsed only after it has been sent, so its
                                    // price field decides the charge.
                                    val giftResponse =
                                        Gson().fromJson(data.message, GiftResponse::class.java)
                                    deductPin(giftResponse.price)
                                    Result.Success(true)
                                } else {
                                    // sendGift reporting false sends nothing and changes no
                                    // balance.
                                    Result.Fail(ResponseError.Idle)
                                }
                            }
                        )
                    } ?: Result.Fail(ChannelError.NoData())
                } else {
                    // For example, a male user with 5 pins, channel pin 10 and no coupon fails
                    // here; with 10 or more pins, or a coupon, the send goes ahead.
                    if (userPref.isUserGenderIsFemale
                        || data.isFreeCoupon
                        || userPref.userPinCount >= it.pin
                    ) {
                        when (data.sendType) {
                            SendType.TEXT -> {
                                // A female sender passes the channel's mIsBlocked flag and any
                                // other sender passes fIsBlocked.
                                val isBlocked = if (userPref.isUserGenderIsFemale) {
                                    it.mIsBlocked
                                } else {
                                    it.fIsBlocked
                                }
                                chatRepository.sendMessage(
                                    data.channelId,
                                    data.message,
                                    it.pin,
                                    isBlocked,
                                    data.isFreeCoupon
                                )
                                // Female users enter deductPin but return unchanged, so in effect
                                // only non-coupon sends by other users are charged; 20 pins with
                                // channel pin 5 leaves 15.
                                if (userPref.isUserGenderIsFemale || !data.isFreeCoupon) {
                                    deductPin(it.pin)
                                }
                                Result.Success(true)
                            }

                            SendType.EMOTICON -> {
                                chatRepository.sendEmoticon(
                                    data.channelId,
                                    data.message,
                                    it.pin,
                                    data.isFreeCoupon
                                )
                                if (userPref.isUserGenderIsFemale || !data.isFreeCoupon) {
                                    deductPin(it.pin)
                                }
                                Result.Success(true)
                            }

                            SendType.IMAGE -> {
                                // A null from the resize is handled below as a failure, with
                                // nothing uploaded or charged.
                                val uri =
                                    AMBitmapUtil.resize600(context, data.message)
                                // A null resize result fails with Idle before any upload.
                                if (uri == null) Result.Fail(ResponseError.Idle)
                                else chatRepository.uploadImage(uri).fold(
                                    { error ->
                                        mapFailure(error) ?: Result.Fail(ResponseError.Idle)
                                    },
                                    { uploadUrl ->
                                        val obj = JSONObject()
                                        // The payload carries the upload URL plus the auto-delete
                                        // setting read from AmasiaPreferences.
                                        obj.put("url", uploadUrl)
                                        obj.put(
                                            "setExpired",
                                            AmasiaPreferences.getInstance()
                                                .getBoolean("PREF_AUTO_DELETE_PHOTO")
                                        )
                                        // This send and the charge below run only after the upload
                                        // succeeds; an upload failure returns through mapFailure
                                        // or Idle.
                                        chatRepository.sendImage(
                                            it.pin,
                                            obj.toString(),
                                            data.isFreeCoupon
                                        )
                                        if (userPref.isUserGenderIsFemale || !data.isFreeCoupon) {
                                            deductPin(it.pin)
                                        }
                                        Result.Success(true)
                                    }
                                )
                            }

                            SendType.VOICE -> {
                                // Unlike text and emoticon, the voice send takes no channel id.
                                chatRepository.sendRecord(
                                    it.pin,
                                    data.message,
                                    data.isFreeCoupon
                                )
                                if (userPref.isUserGenderIsFemale || !data.isFreeCoupon) {
                                    deductPin(it.pin)
                                }
                                Result.Success(true)
                            }

                            else -> {
                            }
                        }
                    } else {
                        // Reached only when the balance check fails, before any send.
                        Result.Fail(ChannelError.Failed)
                    }
                }
            }
        ) as Result<Exception, Boolean>

    // Female users are not charged pins.
    private fun deductPin(pin: Int) {
        if (userPref.isUserGenderIsFemale) {
            return
        }

        // No lower bound is applied; for GIFT, where no balance check runs, 3 pins minus a price
        // of 5 stores -2.
        val lastPin = userPref.userPinCount - pin
        userPref.userPinCount = lastPin
    }
}
