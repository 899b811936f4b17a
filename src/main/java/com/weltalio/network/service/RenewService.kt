/*
 * Wraps a Retrofit instance and serves the RenewApi calls for login, chat rooms and messages,
 * receipt checks, follows, blocks, reports, sign-up, file upload and user info. Every override
 * passes its arguments unchanged to a proxy that Retrofit generates from the same interface, and
 * returns that proxy's Call. No request runs here: the caller gets a Call and must execute or
 * enqueue it. The only shared state is the lazily built proxy, which all methods reuse.
 */
package com.weltalio.network.service

import kr.co.weltalio.amasia.model.SearchModel as SearchUserRequest
import com.weltalio.model.VerifyGoogleRequest
import com.weltalio.model.VerifyOneStoreRequest
import com.weltalio.model.VerifyOneStoreRequestV7
import com.weltalio.model.response.BaseResponse
import com.weltalio.model.response.StartUpResponse
import kr.co.weltalio.amasia.model.BlockModel
import kr.co.weltalio.amasia.model.ChatListModel
import kr.co.weltalio.amasia.model.FollowingModel
import kr.co.weltalio.amasia.model.MessageModel
import com.weltalio.network.endpoint.RenewApi
import kr.co.weltalio.amasia.model.SignupUserModel
import kr.co.weltalio.amasia.model.UserModel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit

/**
 * Callers that are typed against RenewApi can use this class in place of the generated proxy,
 * because it adds no behaviour of its own.
 */
class RenewService(retrofit: Retrofit): RenewApi {
    /**
     * Retrofit.create runs on the first API call, not in the constructor, and runs only once.
     * Kotlin's default lazy is synchronized, so threads that make their first calls at the same
     * time still share one proxy.
     */
    private val apiHolder by lazy { retrofit.create(RenewApi::class.java) }
    /**
     * The getter only returns the cached proxy, so every method talks to the same instance.
     */
    private val api get() = apiHolder
    override fun login(info: RequestBody): Call<BaseResponse<UserModel>> {
        // A Retrofit Call can be executed only once, so a caller that retries the same login must
        // clone the returned Call or ask for a new one.
        return api.login(info)
    }

    override fun accountCheckDeviceId(hashMap: HashMap<*, *>): Call<BaseResponse<UserModel>> {
        return api.accountCheckDeviceId(hashMap)
    }

    override fun updateStarInfo(hashMap: HashMap<*, *>): Call<BaseResponse<Any>> {
        return api.updateStarInfo(hashMap)
    }

    override fun trackingEvent(userId: String, menuCode: String): Call<BaseResponse<Any>> {
        return api.trackingEvent(userId, menuCode)
    }

    override fun channelInfo(channelId: String, gender: String): Call<BaseResponse<ChatListModel>> {
        return  api.channelInfo(channelId, gender)
    }

    /**
     * A null keyword or page is passed to the proxy as null; nothing is defaulted here.
     */
    override fun roomList(id: String, gender: String, keyword: String?, page: Int?): Call<BaseResponse<List<ChatListModel>>> {
        return  api.roomList(id, gender, keyword, page)
    }

    override fun messageList(channelId: String, gender: String, page: Int): Call<BaseResponse<List<MessageModel>>> {
        return api.messageList(channelId, gender, page)
    }

    override fun updateLastMessage(channelId: String, messageId: String, gender: String): Call<BaseResponse<Any>> {
        return api.updateLastMessage(channelId, messageId, gender)
    }

    override fun updateIsRead(channelId: String): Call<BaseResponse<Any>> {
        return api.updateIsRead(channelId)
    }

    override fun deleteMessage(messageId: String, gender: String): Call<BaseResponse<Any>> {
        return api.deleteMessage(messageId, gender)
    }

    override fun deleteAllMessage(channelId: String, gender: String): Call<BaseResponse<Any>> {
        return api.deleteAllMessage(channelId, gender)
    }

    override fun updateChatPin(channelId: String, pin: Int): Call<BaseResponse<Any>> {
        return api.updateChatPin(channelId, pin)
    }

    override fun updateChatColor(channelId: String, hashMap: HashMap<*, *>): Call<BaseResponse<Any>> {
        return api.updateChatColor(channelId, hashMap)
    }

    override fun updateIsExpired(messageId: String): Call<BaseResponse<Any>> {
        return  api.updateIsExpired(messageId)
    }

    override fun getBankInfo(userId: String): Call<BaseResponse<Any>> {
        return api.getBankInfo(userId)
    }

    /**
     * The three receipt-verification methods differ only in their request model, and each one is
     * forwarded to its own proxy method.
     */
    override fun verifyGoogleReceipt(payment: VerifyGoogleRequest): Call<BaseResponse<Any>> {
        return api.verifyGoogleReceipt(payment)
    }

    override fun verifyOneStoreReceipt(payment: VerifyOneStoreRequest): Call<BaseResponse<Any>> {
        return api.verifyOneStoreReceipt(payment)
    }

    override fun verifyOneStoreReceiptV7(payment: VerifyOneStoreRequestV7): Call<BaseResponse<Any>> {
        return api.verifyOneStoreReceiptV7(payment)
    }

    override fun checkDeviceToken(hashMap: HashMap<*, *>): Call<BaseResponse<Any>> {
        return api.checkDeviceToken(hashMap)
    }

    override fun addFollower(userId: String, followee: String): Call<BaseResponse<FollowingModel>> {
        return api.addFollower(userId, followee)
    }

    override fun removeFollower(followerId: Long): Call<BaseResponse<Any>> {
        return api.removeFollower(followerId)
    }

    override fun addBlock(userId: String, blockedUserId: String, gender: String): Call<BaseResponse<BlockModel>> {
        return api.addBlock(userId, blockedUserId, gender)
    }

    /**
     * This overload adds an entry argument. It goes straight to the proxy's four-argument method
     * rather than through the three-argument addBlock.
     */
    override fun addBlock(
        userId: String,
        blockedUserId: String,
        gender: String,
        entry: String
    ): Call<BaseResponse<BlockModel>> {
        return api.addBlock(userId, blockedUserId, gender, entry)
    }

    override fun blockList(userId: String): Call<BaseResponse<List<String>>> {
        return api.blockList(userId)
    }

    override fun removeBlock(id: Long, userId: String, blockedUserId: String, gender: String): Call<BaseResponse<Any>> {
        return api.removeBlock(id, userId, blockedUserId, gender)
    }

    override fun addReport(hashMap: HashMap<*, *>): Call<BaseResponse<Any>> {
        return api.addReport(hashMap)
    }

    override fun withdraw(info: RequestBody): Call<BaseResponse<Any>> {
        return api.withdraw(info)
    }

    override fun userInfo(userId: String): Call<BaseResponse<UserModel>> {
        return api.userInfo(userId)
    }

    override fun userLogout(userId: String): Call<BaseResponse<Any>> {
        return api.userLogout(userId)
    }

    /**
     * Unlike the wildcard HashMap parameters elsewhere, this map is typed HashMap<String, Any>, so
     * the keys must be strings.
     */
    override fun startupRequest(platform: String, hashMap: HashMap<String, Any>): Call<BaseResponse<StartUpResponse>> {
        return api.startupRequest(platform, hashMap)
    }

    override fun userSignup(user: SignupUserModel): Call<BaseResponse<UserModel>> {
        return api.userSignup(user)
    }

    override fun worldUserSignup(user: SignupUserModel): Call<BaseResponse<UserModel>> {
        return api.worldUserSignup(user)
    }

    /**
     * A null userId or file part is forwarded as it is, and the upload's result arrives as a
     * String payload in BaseResponse.
     */
    override fun uploadFiles(userId: String?, files: MultipartBody.Part?): Call<BaseResponse<String>> {
        return api.uploadFiles(userId, files)
    }

    override fun uploadFilesForSignup(keyType: String?, files: MultipartBody.Part?): Call<BaseResponse<String>> {
       return api.uploadFilesForSignup(keyType, files)
    }

    override fun authCertCodeIssue(user: SignupUserModel): Call<BaseResponse<String>> {
        return api.authCertCodeIssue(user)
    }

    override fun authCertcodeVerify(user: SignupUserModel): Call<BaseResponse<SignupUserModel>> {
        return api.authCertcodeVerify(user)
    }

    override fun updateUserInfo(userId: String, hashMap: HashMap<*, *>): Call<BaseResponse<UserModel>> {
        return api.updateUserInfo(userId, hashMap)
    }

    /**
     * Overload of the map-based updateUserInfo that takes a nullable id and a RequestBody body instead.
     */
    override fun updateUserInfo(userId: String?, parameter: RequestBody?): Call<BaseResponse<UserModel>> {
        return api.updateUserInfo(userId, parameter)
    }

    /**
     * SearchUserRequest is only an import alias for SearchModel, so callers build a SearchModel.
     */
    override fun searchUsers(searchModel: SearchUserRequest): Call<BaseResponse<List<UserModel>>> {
        return api.searchUsers(searchModel)
    }
}
