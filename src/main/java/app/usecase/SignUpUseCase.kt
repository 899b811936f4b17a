package app.usecase

import account.state.ResponseError
import app.chat.AuthRepository

/**
 * Sign-up is submitted through updatePassword, with emailOrPhone sent as mobileNum.
 */
class SignUpUseCase(private val signUpRepository: AuthRepository) :
	BaseUseCase<SignUpUseCase.Request, Boolean>() {
	override suspend fun execute(params: Request): Result<Exception, Boolean> = signUp(params)

	data class Request(
		val id: String,
		val emailOrPhone: String,
		val certcode: String,
		val checkCode: String,
		val password: String
	)

	suspend fun signUp(request: Request): Result<Exception, Boolean> =
		signUpRepository.updatePassword(
			id = request.id,
			mobileNum = request.emailOrPhone,
			certCode = request.certcode,
			checkCode = request.checkCode,
			password = request.password
		).fold(
			switchSuccess = { SignUpResultMapper.map(it) },
			switchFail = { mapFailure(it) ?: Result.Fail(ResponseError.Idle) }
		)

	private object SignUpResultMapper {
		// The repository's Boolean passes through unchanged, so false is still a Success.
		fun map(value: Boolean): Result<Exception, Boolean> = Result.Success(value)
	}
}
