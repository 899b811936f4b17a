/*
 * Checks a certification code for one of four CertType flows and returns the submitted code paired
 * with a check code. The request type picks the repository and call. 가입_인증 and 비밀번호_찾기 go to
 * AuthRepository and return its data as certCheckCode, while 이메일_변경 and 휴면해제 go to UserRepository
 * and return the literal "N/A".
 */
package app.usecase

import account.state.ResponseError
import app.chat.AuthRepository
import app.chat.UserRepository

class VerifyCertCode(
    private val repository: AuthRepository,
    private val profileRepository: UserRepository
) : BaseUseCase<VerifyCertCode.Request, Result<Exception, VerifyCertCode.Response>>() {

    override suspend fun execute(params: Request): Result<Exception, Response> = verify(params)

    // 이메일 또는 핸드폰 인증 타입
    enum class CertType { 가입_인증, 비밀번호_찾기, 이메일_변경, 휴면해제 }

    // Request 데이터 클래스
    data class Request(
        val type: CertType,
        val emailOrPhone: String,
        val id: String,
        val code: String
    )

    // Response 데이터 클래스
    data class Response(
        val certCode: String,
        val certCheckCode: String
    )


    private suspend fun verify(req: Request): Result<Exception, Response> {
        /**
         * The when is exhaustive over CertType, so adding a constant requires a new branch here.
         * Every branch falls back to ResponseError.Idle when mapFailure gives null.
         */
        return when (req.type) {
            CertType.가입_인증 ->
                repository.verifySignupMailCode(req.emailOrPhone, req.code).fold(
                    { fail -> mapFailure(fail) ?: Result.Fail(ResponseError.Idle) },
                    { data -> Result.Success(Response(req.code, data)) }
                )
            // This is the only flow that also sends the account id.
            CertType.비밀번호_찾기 ->
                repository.verifyPwdCode(req.id, req.emailOrPhone, req.code).fold(
                    { fail -> mapFailure(fail) ?: Result.Fail(ResponseError.Idle) },
                    { data -> Result.Success(Response(req.code, data)) }
                )
            CertType.이메일_변경 ->
                profileRepository.updateEmail(req.emailOrPhone, req.code).fold(
                    { fail -> mapFailure(fail) ?: Result.Fail(ResponseError.Idle) },
                    { _ -> Result.Success(Response(req.code, "N/A")) }
                )
            CertType.휴면해제 ->
                profileRepository.verifyStopCertCode(req.emailOrPhone, req.code).fold(
                    { fail -> mapFailure(fail) ?: Result.Fail(ResponseError.Idle) },
                    { _ -> Result.Success(Response(req.code, "N/A")) }
                )
        }
    }
}
