package app.chat

import account.state.ResponseError
import app.usecase.Result
import backend.BackendStandIn
import com.weltalio.model.response.BaseResponse
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The login call through ApiCallHandler against the backend stand-in: the envelope becomes the
 * Result that LoginUseCase folds (a user on success, ResponseError.Payload("loginFail") otherwise).
 */
class ApiCallHandlerLoginTest {

    interface LoginCall {
        @FormUrlEncoded
        @POST("/api/v2/user/login.php")
        fun login(@FieldMap fields: Map<String, String>): Call<BaseResponse<Map<String, Any>>>
    }

    private val handler = object : ApiCallHandler() {}
    private lateinit var api: LoginCall

    @Before
    fun setUp() {
        BackendStandIn.start(0)
        BackendStandIn.reset()
        BackendStandIn.addAccount("mina", BackendStandIn.sha256("secret1"), "Mina", "female")
        api = Retrofit.Builder()
            .baseUrl(BackendStandIn.baseUrl())
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(LoginCall::class.java)
    }

    @After
    fun tearDown() = BackendStandIn.stop()

    private fun login(password: String) = handler.execute(
        api.login(mapOf("userId" to "mina", "password" to BackendStandIn.sha256(password), "loginType" to "hard")),
        { resp -> resp.data!!["userId"] as String },
        BaseResponse()
    )

    @Test
    fun rightPasswordGivesTheUser() {
        assertEquals(Result.Success("mina"), login("secret1"))
    }

    @Test
    fun wrongPasswordGivesLoginFail() {
        val result = login("wrong")
        val failure = result.fold({ it }, { null })
        assertTrue(failure is ResponseError.Payload)
        assertEquals("loginFail", (failure as ResponseError.Payload).msg)
    }
}
