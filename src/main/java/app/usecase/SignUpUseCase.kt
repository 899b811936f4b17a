package app.usecase

import account.state.ResponseError
import app.chat.AuthRepository

/**
 * Sign-up is submitted through updatePassword.
 */
class SignUpUseCase(private val signUpRepository: AuthRepository) :
	BaseUseCase<SignUpUseCase.SignUpRequest, Result<Exception, Boolean>>() {
	override suspend fun execute(params: SignUpRequest): Result<Exception, Boolean> = signUp(params)

	data class SignUpRequest(
		val id: String,
		val emailOrPhone: String,
		val certcode: String,
		val checkCode: String,
		val password: String
	)

	suspend fun signUp(request: SignUpRequest): Result<Exception, Boolean> =
		signUpRepository.updatePassword(
			userId = request.id,
			emailOrPhone = request.emailOrPhone,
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
