/*
 * Wraps the account endpoints (signup, signup mail codes, duplicate checks, ID and password
 * recovery, and the self-image screen) behind one interface whose methods all return a Result of
 * Failure or a value. Each implementation method builds its request, if it has one, as either a
 * SignupUserModel or a string-keyed HashMap. It hands the service call to the inherited execute
 * together with one of the nested mapper objects and a fresh BaseResponse, and casts what comes
 * back to the declared Result type. The mappers pick the success value: some read the response
 * data or one of its fields, while the Boolean ones return true without looking at the response.
 */
package app.chat

import app.pref.AppPrefs
import app.usecase.Result
import com.weltalio.exception.Failure
import com.weltalio.model.response.BaseResponse
import com.weltalio.model.response.CheckDuplicateResponse
import com.weltalio.model.response.FindIdResponse
import com.weltalio.model.response.ScreenStatusResponse
import com.weltalio.model.response.VerifyCertCodeResponse
import com.weltalio.network.service.IlrangService
import com.weltalio.network.service.RenewService
import kr.co.weltalio.amasia.model.SignupUserModel
import kr.co.weltalio.amasia.model.UserModel

interface AuthRepository {
    fun signupWorldUser(data: SignupUserModel): Result<Failure, UserModel>
    fun updatePassword(userId: String, emailOrPhone: String, certCode: String, checkCode: String, password: String): Result<Failure, Boolean>
    fun verifyAuthCode(data: SignupUserModel): Result<Failure, SignupUserModel>
    fun issueAuthCode(data: SignupUserModel): Result<Failure, String>
    fun issuePwdCertCode(userId: String, emailOrPhone: String): Result<Failure, Boolean>
    fun issueFindIdCode(emailOrPhone: String): Result<Failure, Boolean>
    fun verifyPwdCode(userId: String, emailOrPhone: String, certCode: String): Result<Failure, String>
    fun verifyFindIdCode(emailOrPhone: String, certCode: String): Result<Failure, List<String>>
    fun checkDuplicate(userId: String, nickname: String, email: String): Result<Failure, String>
    fun issueSignupMailCode(requestEmail: String, gender: String): Result<Failure, Boolean>
    fun verifySignupMailCode(email: String, certCode: String): Result<Failure, String>
    fun getScreenStatus(): Result<Failure, ScreenStatusResponse>
    fun saveScreen(imagePath: String): Result<Failure, ScreenStatusResponse>

    /**
     * Keeps no state beyond the two services and the prefs; appPref is read only by
     * signupWorldUser.
     */
    class AuthRepositoryImpl(private val ilrangService: IlrangService,
                             private val renewService: RenewService,
                             private val appPref: AppPrefs) : ApiCallHandler(), AuthRepository {
        override fun signupWorldUser(data: SignupUserModel): Result<Failure, UserModel> {
            // This writes into the caller's SignupUserModel, so the object passed in still carries
            // the access key after the call returns.
            data.access = appPref.accessKey
            return execute(renewService.worldUserSignup(data), WorldUserSignupMapper, BaseResponse()) as Result<Failure, UserModel>
        }

        // Password recovery runs issuePwdCertCode, then verifyPwdCode, then this call, which sends
        // the user's certCode together with the checkCode that verifyPwdCode yields, plus the new
        // password.
        override fun updatePassword(userId: String, emailOrPhone: String, certCode: String, checkCode: String, password: String): Result<Failure, Boolean> {
            val map = HashMap<String, Any>()
            map.put("userId", userId)
            map.put("emailOrPhone", emailOrPhone)
            // The key strings are the request field names, so their exact spelling (all-lowercase
            // certcode next to camel-case checkCode) is part of the request and has to stay as
            // written.
            map.put("certcode", certCode)
            map.put("checkCode", checkCode)
            map.put("password", password)
            // PwdUpdateMapper ignores the response, so on success the Boolean is always true and
            // tells nothing more.
            return execute(ilrangService.findPwdUpdate(map), PwdUpdateMapper, BaseResponse()) as Result<Failure, Boolean>
        }

        // Sends the whole SignupUserModel unchanged and returns the SignupUserModel found in the
        // response data.
        override fun verifyAuthCode(data: SignupUserModel): Result<Failure, SignupUserModel> {
            return execute(renewService.authCertcodeVerify(data), AuthCertVerifyMapper, BaseResponse()) as Result<Failure, SignupUserModel>
        }

        override fun issueAuthCode(data: SignupUserModel): Result<Failure, String> {
            return execute(renewService.authCertCodeIssue(data), AuthCertIssueMapper, BaseResponse()) as Result<Failure, String>
        }

        // First step of password recovery; it asks for a code to be issued for this userId and
        // email or phone.
        override fun issuePwdCertCode(userId: String, emailOrPhone: String): Result<Failure, Boolean> {
            val map = java.util.HashMap<String, Any>()
            map.put("userId", userId)
            map.put("emailOrPhone", emailOrPhone)
            return execute(ilrangService.findPwdCertCodeIssue(map), FindPwdCertIssueMapper, BaseResponse()) as Result<Failure, Boolean>
        }

        override fun issueFindIdCode(emailOrPhone: String): Result<Failure, Boolean> {
            val map = java.util.HashMap<String, Any>()
            map.put("emailOrPhone", emailOrPhone)
            return execute(ilrangService.findIdCertCodeIssue(map), FindIdCertIssueMapper, BaseResponse()) as Result<Failure, Boolean>
        }

        // Yields the checkCode field of the VerifyCertCodeResponse data, or null when the response
        // has no data; updatePassword needs that value.
        override fun verifyPwdCode(userId: String, emailOrPhone: String, certCode: String): Result<Failure, String> {
            val map = java.util.HashMap<String, Any>()
            map.put("userId", userId)
            map.put("emailOrPhone", emailOrPhone)
            map.put("certcode", certCode)
            return execute(ilrangService.findPwdCertCodeVerify(map), FindPwdCertVerifyMapper, BaseResponse()) as Result<Failure, String>
        }

        // Yields every userId found for the email or phone once the code matches; an empty data
        // list or missing data gives an empty list.
        override fun verifyFindIdCode(emailOrPhone: String, certCode: String): Result<Failure, List<String>> {
            val map = java.util.HashMap<String, Any>()
            map.put("emailOrPhone", emailOrPhone)
            map.put("certcode", certCode)
            return execute(ilrangService.findIdCertCodeVerify(map), FindIdCertVerifyMapper, BaseResponse()) as Result<Failure, List<String>>
        }

        // All three values go in one request, and the result is the duplicateField name from
        // CheckDuplicateResponse, or null when the response carries no data.
        override fun checkDuplicate(userId: String, nickname: String, email: String): Result<Failure, String> {
            val map = java.util.HashMap<String, Any>()
            map.put("userId", userId)
            // The map key is nickName with a capital N, unlike the parameter name.
            map.put("nickName", nickname)
            map.put("email", email)
            return execute(ilrangService.checkDuplicate(map), DuplicateFieldMapper, BaseResponse()) as Result<Failure, String>
        }

        // The gender travels with the email in the issue request; verifySignupMailCode later needs
        // only the email and the code.
        override fun issueSignupMailCode(requestEmail: String, gender: String): Result<Failure, Boolean> {
            val map = HashMap<String, Any>()
            map.put("email", requestEmail)
            map.put("gender", gender)
            return execute(ilrangService.signupMailCertCodeIssue(map), SignupMailIssueMapper, BaseResponse()) as Result<Failure, Boolean>
        }

        override fun verifySignupMailCode(email: String, certCode: String): Result<Failure, String> {
            val map = java.util.HashMap<String, Any>()
            map.put("email", email)
            map.put("certcode", certCode)
            return execute(ilrangService.signupMailCertCodeVerify(map), SignupMailVerifyMapper, BaseResponse()) as Result<Failure, String>
        }

        // The only call here that sends no request body.
        override fun getScreenStatus(): Result<Failure, ScreenStatusResponse> {
            return execute(ilrangService.screenStatus(), ScreenStatusMapper, BaseResponse()) as Result<Failure, ScreenStatusResponse>
        }

        // The image path goes out under the key selfImageUrl, and the reply is read as the same
        // ScreenStatusResponse that getScreenStatus returns.
        override fun saveScreen(imagePath: String): Result<Failure, ScreenStatusResponse> {
            val map = HashMap<String, Any>()
            map.put("selfImageUrl", imagePath)
            return execute(ilrangService.screenSave(map), ScreenSaveMapper, BaseResponse()) as Result<Failure, ScreenStatusResponse>
        }

        // Casts the data to UserModel?, so null data gives null and data of any other type throws
        // ClassCastException here.
        object WorldUserSignupMapper : (BaseResponse<*>) -> UserModel? {
            override fun invoke(resp: BaseResponse<*>): UserModel? {
                return resp.data as UserModel?
            }
        }

        // Returns true whatever the response holds; FindPwdCertIssueMapper and
        // FindIdCertIssueMapper work the same way.
        object PwdUpdateMapper : (BaseResponse<*>) -> Boolean {
            override fun invoke(resp: BaseResponse<*>): Boolean {
                return true
            }
        }

        object AuthCertVerifyMapper : (BaseResponse<*>) -> SignupUserModel? {
            override fun invoke(resp: BaseResponse<*>): SignupUserModel? {
                return resp.data as SignupUserModel?
            }
        }

        // Yields the response data as a String, with null when there is no data.
        object AuthCertIssueMapper : (BaseResponse<*>) -> String? {
            override fun invoke(resp: BaseResponse<*>): String? {
                return resp.data as String?
            }
        }

        object FindPwdCertIssueMapper : (BaseResponse<*>) -> Boolean {
            override fun invoke(resp: BaseResponse<*>): Boolean {
                return true
            }
        }

        object FindIdCertIssueMapper : (BaseResponse<*>) -> Boolean {
            override fun invoke(resp: BaseResponse<*>): Boolean {
                return true
            }
        }

        // SignupMailVerifyMapper below reads the same checkCode field from the same response type.
        object FindPwdCertVerifyMapper : (BaseResponse<*>) -> String? {
            override fun invoke(resp: BaseResponse<*>): String? {
                return (resp.data as VerifyCertCodeResponse?)?.checkCode
            }
        }

        // The cast to List<FindIdResponse>? checks only that data is a List, and each element is
        // cast when its userId is read; for example, two entries with userIds a and b give [a, b].
        object FindIdCertVerifyMapper : (BaseResponse<*>) -> List<String> {
            override fun invoke(resp: BaseResponse<*>): List<String> {
                return (resp.data as List<FindIdResponse>?)?.map { it.userId } ?: emptyList()
            }
        }

        // Reads only duplicateField; any other field of CheckDuplicateResponse is dropped.
        object DuplicateFieldMapper : (BaseResponse<*>) -> String? {
            override fun invoke(resp: BaseResponse<*>): String? {
                return (resp.data as CheckDuplicateResponse?)?.duplicateField
            }
        }

        object SignupMailIssueMapper : (BaseResponse<*>) -> Boolean {
            override fun invoke(resp: BaseResponse<*>): Boolean {
                return true
            }
        }

        object SignupMailVerifyMapper : (BaseResponse<*>) -> String? {
            override fun invoke(resp: BaseResponse<*>): String? {
                return (resp.data as VerifyCertCodeResponse?)?.checkCode
            }
        }

        // ScreenStatusMapper and ScreenSaveMapper return the same thing, the data cast to
        // ScreenStatusResponse?.
        object ScreenStatusMapper : (BaseResponse<*>) -> ScreenStatusResponse? {
            override fun invoke(resp: BaseResponse<*>): ScreenStatusResponse? {
                return resp.data as ScreenStatusResponse?
            }
        }

        object ScreenSaveMapper : (BaseResponse<*>) -> ScreenStatusResponse? {
            override fun invoke(resp: BaseResponse<*>): ScreenStatusResponse? {
                return resp.data as ScreenStatusResponse?
            }
        }
    }
}
