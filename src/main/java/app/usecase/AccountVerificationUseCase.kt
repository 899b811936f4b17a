/*
 * Issues a verification code for one of five flows. verify() picks the repository call from the
 * request type. It then folds the outcome: success becomes Result.Success(true), and failure goes
 * through the shared mapFailure of BaseUseCase.
 */
package app.usecase

import account.state.ResponseError
import app.chat.AuthRepository
import app.chat.UserRepository

class AccountVerificationUseCase(private val repository: AuthRepository,
                                 private val profileRepository: UserRepository)
    : BaseUseCase<AccountVerificationUseCase.VerificationRequest, Result<Exception, Boolean>>() {

    enum class VerificationType {
        가입_인증, 아이디_찾기, 비밀번호_찾기, 이메일_변경, 휴면해제
    }

    data class VerificationRequest(
        val type: VerificationType,
        val emailOrPhone: String,
        val id: String,
        var gender: String? = ""
    )

    override suspend fun execute(param: VerificationRequest): Result<Exception, Boolean> {
        return verify(param)
    }

    suspend fun verify(request: VerificationRequest): Result<Exception, Boolean> {
        return when (request.type) {
            // A null gender falls back to "F", but the declared default is an empty string. A
            // request built without a gender therefore sends "" rather than "F".
            VerificationType.가입_인증 -> repository.issueSignupMailCode(request.emailOrPhone, request.gender?:"F")
            VerificationType.아이디_찾기 -> repository.issueFindIdCode(request.emailOrPhone)
            VerificationType.비밀번호_찾기 -> repository.issuePwdCertCode(request.id, request.emailOrPhone)
            VerificationType.이메일_변경 -> profileRepository.requestEmailCertCode(request.emailOrPhone)
            VerificationType.휴면해제 -> profileRepository.requestStopCertCode(request.emailOrPhone)
        }.fold({
            // Failures that mapFailure does not recognise are replaced by ResponseError.Idle, so
            // the original exception does not reach the caller.
            mapFailure(it) ?: Result.Fail(ResponseError.Idle)
        }, {
            Result.Success(true)
        }) as Result<Exception, Boolean>
    }
}
