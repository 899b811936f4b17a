package com.weltalio.network.service

import ae.c0_2
import ae.y_2
import com.weltalio.model.SearchUserRequest
import com.weltalio.model.VerifyGoogleRequest
import com.weltalio.model.VerifyOneStoreRequest
import com.weltalio.model.VerifyOneStoreRequestV7
import com.weltalio.model.response.BaseResponse
import com.weltalio.model.response.StartUpResponse
import com.weltalio.network.endpoint.RenewApi
import kr.co.weltalio.amasia.model.SignupUserModel
import kr.co.weltalio.amasia.model.UserModel
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Implements RenewApi by forwarding every call unchanged to a Retrofit proxy of the same
 * interface, so each method returns an unexecuted Call that the caller must enqueue or execute.
 */
class RenewService(retrofit: Retrofit): RenewApi {
    /**
     * The proxy is built on first use rather than at construction, so creating this service does
     * no Retrofit interface parsing.
     */
    private val apiHolder by lazy { retrofit.create(RenewApi::class.java) }
    /**
     * Every forwarding method goes through this getter, so the first request of any kind triggers
     * proxy creation and later ones reuse it.
     */
    private val api get() = apiHolder
    override fun login(info: c0_2): Call<*> {
        return api.login(info)
    }

    override fun accountCheckDeviceId(hashMap: HashMap<*, *>): Call<*> {
        return api.accountCheckDeviceId(hashMap)
    }

    override fun updateStarInfo(hashMap: HashMap<*, *>): Call<*> {
        return api.updateStarInfo(hashMap)
    }

    override fun trackingEvent(userId: String, menuCode: String): Call<*> {
        return api.trackingEvent(userId, menuCode)
    }

    override fun channelInfo(channelId: String, gender: String): Call<*> {
        return  api.channelInfo(channelId, gender)
    }

    /**
     * The nullable keyword and page are passed through as given; what null means is up to the
     * RenewApi declaration.
     */
    override fun roomList(id: String, gender: String, keyword: String?, page: Int?): Call<*> {
        return  api.roomList(id, gender, keyword, page)
    }

    override fun messageList(channelId: String, gender: String, page: Int): Call<*> {
        return api.messageList(channelId, gender, page)
    }

    override fun updateLastMessage(channelId: String, messageId: String, gender: String): Call<*> {
        return api.updateLastMessage(channelId, messageId, gender)
    }

    override fun updateIsRead(channelId: String): Call<*> {
        return api.updateIsRead(channelId)
    }

    override fun deleteMessage(messageId: String, gender: String): Call<*> {
        return api.deleteMessage(messageId, gender)
    }

    override fun deleteAllMessage(channelId: String, gender: String): Call<*> {
        return api.deleteAllMessage(channelId, gender)
    }

    override fun updateChatPin(channelId: String, pin: Int): Call<*> {
        return api.updateChatPin(channelId, pin)
    }

    override fun updateChatColor(channelId: String, hashMap: HashMap<*, *>): Call<*> {
        return api.updateChatColor(channelId, hashMap)
    }

    override fun updateIsExpired(messageId: String): Call<*> {
        return  api.updateIsExpired(messageId)
    }

    override fun getBankInfo(userId: String): Call<*> {
        return api.getBankInfo(userId)
    }

    override fun verifyGoogleReceipt(payment: VerifyGoogleRequest): Call<*> {
        return api.verifyGoogleReceipt(payment)
    }

    override fun verifyOneStoreReceipt(payment: VerifyOneStoreRequest): Call<*> {
        return api.verifyOneStoreReceipt(payment)
    }

    override fun verifyOneStoreReceiptV7(payment: VerifyOneStoreRequestV7): Call<*> {
        return api.verifyOneStoreReceiptV7(payment)
    }

    override fun checkDeviceToken(hashMap: HashMap<*, *>): Call<*> {
        return api.checkDeviceToken(hashMap)
    }

    override fun addFollower(userId: String, followee: String): Call<*> {
        return api.addFollower(userId, followee)
    }

    override fun removeFollower(followerId: Long): Call<*> {
        return api.removeFollower(followerId)
    }

    override fun addBlock(userId: String, blockedUserId: String, gender: String): Call<*> {
        return api.addBlock(userId, blockedUserId, gender)
    }

    /**
     * Overload that adds an entry value; the three-argument form sends no entry.
     */
    override fun addBlock(
        userId: String,
        blockedUserId: String,
        gender: String,
        entry: String
    ): Call<*> {
        return api.addBlock(userId, blockedUserId, gender, entry)
    }

    override fun blockList(userId: String): Call<*> {
        return api.blockList(userId)
    }

    override fun removeBlock(id: Long, userId: String, blockedUserId: String, gender: String): Call<*> {
        return api.removeBlock(id, userId, blockedUserId, gender)
    }

    override fun addReport(hashMap: HashMap<*, *>): Call<*> {
        return api.addReport(hashMap)
    }

    override fun withdraw(info: c0_2): Call<*> {
        return api.withdraw(info)
    }

    override fun userInfo(userId: String): Call<*> {
        return api.userInfo(userId)
    }

    override fun userLogout(userId: String): Call<*> {
        return api.userLogout(userId)
    }

    /**
     * Unlike most methods here, the result is typed, so callers get the startup payload without
     * casting.
     */
    override fun startupRequest(platform: String, hashMap: HashMap<String, Any>): Call<BaseResponse<StartUpResponse>> {
        return api.startupRequest(platform, hashMap)
    }

    override fun userSignup(user: SignupUserModel): Call<*> {
        return api.userSignup(user)
    }

    override fun worldUserSignup(user: SignupUserModel): Call<*> {
        return api.worldUserSignup(user)
    }

    /**
     * A null userId or files is forwarded unchanged rather than rejected here.
     */
    override fun uploadFiles(userId: String?, files: y_2.c_2?): Call<*> {
        return api.uploadFiles(userId, files)
    }

    override fun uploadFilesForSignup(keyType: String?, files: y_2.c_2?): Call<*> {
       return api.uploadFilesForSignup(keyType, files)
    }

    override fun authCertCodeIssue(user: SignupUserModel): Call<BaseResponse<String>> {
        return api.authCertCodeIssue(user)
    }

    override fun authCertcodeVerify(user: SignupUserModel): Call<BaseResponse<SignupUserModel>> {
        return api.authCertcodeVerify(user)
    }

    override fun updateUserInfo(userId: String, hashMap: HashMap<*, *>): Call<*> {
        return api.updateUserInfo(userId, hashMap)
    }

    /**
     * Overload of the map-based updateUserInfo that takes a nullable id and a c0_2 body instead.
     */
    override fun updateUserInfo(userId: String?, parameter: c0_2?): Call<*> {
        return api.updateUserInfo(userId, parameter)
    }

    override fun searchUsers(searchModel: SearchUserRequest): Call<BaseResponse<List<UserModel>>> {
        return api.searchUsers(searchModel)
    }
}
