/*
 * Declares Retrofit calls to the server's /api/v2 PHP scripts; every one is a POST whose answer is
 * read as a BaseResponse around the data type. A method only builds a Call, and nothing is sent
 * until the caller executes or enqueues it. Parameters travel three ways: form-encoded methods
 * send @Field values, @Body methods send a converted object, a map or a raw RequestBody, and
 * multipart methods send one file part with its key in the query string. Some scripts appear as
 * two overloads that differ by an extra field or by body type.
 */
package com.weltalio.network.endpoint;

import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.ChatListModel;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.SearchModel;
import com.weltalio.model.VerifyGoogleRequest;
import com.weltalio.model.VerifyOneStoreRequest;
import com.weltalio.model.VerifyOneStoreRequestV7;
import com.weltalio.model.response.BaseResponse;
import com.weltalio.model.response.StartUpResponse;
import java.util.HashMap;
import java.util.List;
import kr.co.weltalio.amasia.model.MessageModel;
import kr.co.weltalio.amasia.model.SignupUserModel;
import kr.co.weltalio.amasia.model.UserModel;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The "renew" part of the PHP API (/api/v2/...), implemented by RenewService. Written in Java so
 * that the raw HashMap parameters match RenewService's HashMap<*, *> and still carry no wildcard,
 * which Retrofit rejects; such maps go as a JSON body. Where the data class a caller casts to is not
 * in the tree yet, the data is Object.
 */
@SuppressWarnings("rawtypes")
public interface RenewApi {
    /**
     * A RequestBody parameter is sent as is with its own media type, skipping the converter, so
     * the caller builds the whole login payload.
     */
    @POST("/api/v2/user/login.php")
    Call<BaseResponse<UserModel>> login(@Body RequestBody info);

    /**
     * The map's keys and values become the JSON body exactly as the caller filled them; no key
     * names are fixed here.
     */
    @POST("/api/v2/user/auth/checkDeviceId.php")
    Call<BaseResponse<UserModel>> accountCheckDeviceId(@Body HashMap hashMap);

    /**
     * With Gson as the converter, Object data comes back as generic maps, lists, strings or
     * numbers for the caller to read.
     */
    @POST("/api/v2/user/updateStarInfo.php")
    Call<BaseResponse<Object>> updateStarInfo(@Body HashMap hashMap);

    @FormUrlEncoded
    @POST("/api/v2/tracking/trackingEvent.php")
    Call<BaseResponse<Object>> trackingEvent(@Field("userId") String userId, @Field("menuCode") String menuCode);

    @FormUrlEncoded
    @POST("/api/v2/chat/channelInfo.php")
    Call<BaseResponse<ChatListModel>> channelInfo(@Field("channelId") String channelId, @Field("gender") String gender);

    @FormUrlEncoded
    @POST("/api/v2/chat/roomList.php")
    Call<BaseResponse<List<ChatListModel>>> roomList(@Field("userId") String id, @Field("gender") String gender, @Field("keyword") String keyword, @Field("page") Integer page);

    @FormUrlEncoded
    @POST("/api/v2/chat/messageList.php")
    Call<BaseResponse<List<MessageModel>>> messageList(@Field("channelId") String channelId, @Field("gender") String gender, @Field("page") int page);

    @FormUrlEncoded
    @POST("/api/v2/chat/updateLastMessage.php")
    Call<BaseResponse<Object>> updateLastMessage(@Field("channelId") String channelId, @Field("messageId") String messageId, @Field("gender") String gender);

    @FormUrlEncoded
    @POST("/api/v2/chat/updateIsRead.php")
    Call<BaseResponse<Object>> updateIsRead(@Field("channelId") String channelId);

    @FormUrlEncoded
    @POST("/api/v2/chat/deleteMessage.php")
    Call<BaseResponse<Object>> deleteMessage(@Field("messageId") String messageId, @Field("gender") String gender);

    @FormUrlEncoded
    @POST("/api/v2/chat/deleteAllMessage.php")
    Call<BaseResponse<Object>> deleteAllMessage(@Field("channelId") String channelId, @Field("gender") String gender);

    @FormUrlEncoded
    @POST("/api/v2/chat/updateChatPin.php")
    Call<BaseResponse<Object>> updateChatPin(@Field("channelId") String channelId, @Field("pin") int pin);

    @POST("/api/v2/chat/updateChatColor.php")
    Call<BaseResponse<Object>> updateChatColor(@Query("channelId") String channelId, @Body HashMap hashMap);

    @FormUrlEncoded
    @POST("/api/v2/chat/updateIsExpired.php")
    Call<BaseResponse<Object>> updateIsExpired(@Field("messageId") String messageId);

    @FormUrlEncoded
    @POST("/api/v2/user/getBankInfo.php")
    Call<BaseResponse<Object>> getBankInfo(@Field("userId") String userId);

    /**
     * Renaming a VerifyGoogleRequest property renames the matching key of this JSON body.
     */
    @POST("/api/v2/payment/verifyGoogleReceipt.php")
    Call<BaseResponse<Object>> verifyGoogleReceipt(@Body VerifyGoogleRequest payment);

    @POST("/api/v2/payment/verifyOneStoreReceipt.php")
    Call<BaseResponse<Object>> verifyOneStoreReceipt(@Body VerifyOneStoreRequest payment);

    @POST("/api/v2/payment/verifyOneStoreReceiptV7.php")
    Call<BaseResponse<Object>> verifyOneStoreReceiptV7(@Body VerifyOneStoreRequestV7 payment);

    @POST("/api/v2/user/checkDeviceToken.php")
    Call<BaseResponse<Object>> checkDeviceToken(@Body HashMap hashMap);

    @FormUrlEncoded
    @POST("/api/v2/follow/addFollower.php")
    Call<BaseResponse<FollowingModel>> addFollower(@Field("userId") String userId, @Field("followee") String followee);

    /**
     * Unlike addFollower's String ids, removal takes a single long id.
     */
    @FormUrlEncoded
    @POST("/api/v2/follow/removeFollower.php")
    Call<BaseResponse<Object>> removeFollower(@Field("followerId") long followerId);

    @FormUrlEncoded
    @POST("/api/v2/block/addBlock.php")
    Call<BaseResponse<BlockModel>> addBlock(@Field("userId") String userId, @Field("blockedUserId") String blockedUserId, @Field("gender") String gender);

    /**
     * Same script as the overload above; this one adds an entry field, which the three-argument
     * form leaves out of the request.
     */
    @FormUrlEncoded
    @POST("/api/v2/block/addBlock.php")
    Call<BaseResponse<BlockModel>> addBlock(@Field("userId") String userId, @Field("blockedUserId") String blockedUserId, @Field("gender") String gender, @Field("entry") String entry);

    @FormUrlEncoded
    @POST("/api/v2/block/blockList.php")
    Call<BaseResponse<List<String>>> blockList(@Field("userId") String userId);

    /**
     * Removal sends the block's long id together with both user ids and the gender.
     */
    @FormUrlEncoded
    @POST("/api/v2/block/removeBlock.php")
    Call<BaseResponse<Object>> removeBlock(@Field("id") long id, @Field("userId") String userId, @Field("blockedUserId") String blockedUserId, @Field("gender") String gender);

    @POST("/api/v2/report/addReport.php")
    Call<BaseResponse<Object>> addReport(@Body HashMap hashMap);

    @POST("/api/v2/user/withdraw.php")
    Call<BaseResponse<Object>> withdraw(@Body RequestBody info);

    @FormUrlEncoded
    @POST("/api/v2/user/userInfo.php")
    Call<BaseResponse<UserModel>> userInfo(@Field("userId") String userId);

    @FormUrlEncoded
    @POST("/api/v2/user/logout.php")
    Call<BaseResponse<Object>> userLogout(@Field("userId") String userId);

    /**
     * StartupRepository passes the device token as the first argument.
     */
    @FormUrlEncoded
    @POST("/api/v2/startup/startup.php")
    Call<BaseResponse<StartUpResponse>> startupRequest(@Field("deviceToken") String platform, @FieldMap HashMap<String, Object> hashMap);

    @POST("/api/v2/user/signup.php")
    Call<BaseResponse<UserModel>> userSignup(@Body SignupUserModel user);

    @POST("/api/v2/user/worldSignup.php")
    Call<BaseResponse<UserModel>> worldUserSignup(@Body SignupUserModel user);

    @Multipart
    @POST("/api/v2/upload/uploadFiles.php")
    Call<BaseResponse<String>> uploadFiles(@Query("userId") String userId, @Part MultipartBody.Part files);

    /**
     * Same single-part upload as uploadFiles, keyed by keyType in the query instead of userId.
     */
    @Multipart
    @POST("/api/v2/upload/uploadFilesForSignup.php")
    Call<BaseResponse<String>> uploadFilesForSignup(@Query("keyType") String keyType, @Part MultipartBody.Part files);

    @POST("/api/v2/user/auth/certCodeIssue.php")
    Call<BaseResponse<String>> authCertCodeIssue(@Body SignupUserModel user);

    @POST("/api/v2/user/auth/certCodeVerify.php")
    Call<BaseResponse<SignupUserModel>> authCertcodeVerify(@Body SignupUserModel user);

    /**
     * Two overloads share this script: the map is converted to JSON, while the RequestBody
     * overload below is sent unconverted with its own media type.
     */
    @POST("/api/v2/user/updateUserInfo.php")
    Call<BaseResponse<UserModel>> updateUserInfo(@Query("userId") String userId, @Body HashMap hashMap);

    @POST("/api/v2/user/updateUserInfo.php")
    Call<BaseResponse<UserModel>> updateUserInfo(@Query("userId") String userId, @Body RequestBody parameter);

    /**
     * All search criteria travel in one SearchModel body, so a new filter changes that class
     * rather than this signature.
     */
    @POST("/api/v2/user/searchUsers.php")
    Call<BaseResponse<List<UserModel>>> searchUsers(@Body SearchModel searchModel);
}
