package app.chat

import account.state.ResponseError
import app.log.DebugLogger
import app.usecase.Result
import com.weltalio.model.response.BaseResponse
import retrofit2.Call

abstract class ApiCallHandler {

    /**
     * ApiCallHandler.execute 함수는 API 호출을 실행하고 그 결과를 처리하는 함수입니다. 이 함수는 제네릭 타입 T를 사용하여 반환 값의 타입을 지정합니다.
     *
     * @param call 실행할 API 호출의 Call 객체입니다.
     * @param transform API 호출 결과를 파싱하거나 변환하는 역할을 하는 함수입니다.
     * @param default API 호출 결과가 성공적이지만 데이터가 없을 경우에 기본 값으로 사용되는 매개변수입니다.
     *
     * @return 성공적인 API 호출 결과를 래핑한 Result.Success(T) 또는 에러가 발생한 경우를 래핑한 Result.Fail(ResponseError) 중 하나를 반환합니다.
     */
    @Suppress("UNCHECKED_CAST")
    fun <B : Any, T> execute(call : Call<B>, transform : (B) -> T?, default : B): Result<ResponseError, T> {
        // Any Throwable, including IO failures and a ClassCastException thrown by a transform, is
        // logged under the class name and becomes ResponseError.Unknown.
        return try {

            val response = call.execute()
            if (response.isSuccessful) {
                // Only BaseResponse bodies are checked for envelope errors. Any other body goes
                // straight to transform, and default is passed instead when the body is null.
                if (response.body() is BaseResponse<*>) {
                    when ((response.body() as BaseResponse<*>).isSuccess) {
                        true -> {
                            val body = response.body() as BaseResponse<*>

                            when {
                                // Even with isSuccess true, a non-empty oldError or
                                // oldErrorMessage turns the call into a failure. oldError is
                                // checked first, so it wins when both are set.
                                !body.oldError.isNullOrEmpty() -> Result.Fail(ResponseError.Payload(body.oldError, body.data))
                                !body.oldErrorMessage.isNullOrEmpty() -> Result.Fail(ResponseError.Message(body.oldErrorMessage))
                                else -> Result.Success(transform.invoke(response.body() ?: default) as T)
                            }
                        }

                        false -> {

                            val body = response.body() as BaseResponse<*>

                            // The structured error is checked before the legacy string fields. If
                            // none of the three is set, the failure is Idle.
                            if (body.error != null) {

                                if (body.error.isCircuitBreak) {
                                    Result.Fail(ResponseError.AlertBreak(alert = body.error.alert, circuitBreak = body.error.circuitBreak))
                                } else {
                                    Result.Fail(ResponseError.DocumentError(body.error))
                                }

                            } else if (!body.oldError.isNullOrEmpty()) {
                                Result.Fail(ResponseError.Message(body.oldError))
                            } else if (!body.oldErrorMessage.isNullOrEmpty()) {
                                Result.Fail(ResponseError.Message(body.oldErrorMessage))
                            } else {
                                Result.Fail(ResponseError.Idle)
                            }

                        }

                    }
                } else {
                    Result.Success(transform.invoke(response.body() ?: default) as T)
                }

            } else {
                // A non-2xx status maps to Idle without reading the body.
                Result.Fail(ResponseError.Idle)
            }
        } catch (exception: Throwable) {
            DebugLogger.instance.logMessage(
                this.javaClass.simpleName,
                "exception",
                exception.message.toString()
            )
            Result.Fail(ResponseError.Unknown)
        }
    }

}
