/*
 * Changes a user's password by passing the request fields to AuthRepository.updatePassword and
 * turning the repository result into a use-case Result. A failure that mapFailure cannot map
 * becomes ResponseError.Idle.
 */
package app.usecase

import account.state.ResponseError
import app.chat.AuthRepository

/**
 * The new password is submitted through updatePassword.
 */
class ChangePasswordUseCase(private val authRepository: AuthRepository) :
	BaseUseCase<ChangePasswordUseCase.ChangePasswordRequest, Result<Exception, Boolean>>() {
	/**
	 * Runs the same path as changePassword.
	 */
	override suspend fun execute(params: ChangePasswordRequest): Result<Exception, Boolean> = changePassword(params)

	data class ChangePasswordRequest(
		val id: String,
		val emailOrPhone: String,
		val certcode: String,
		val checkCode: String,
		val password: String
	)

	/**
	 * The certcode field maps to the repository's certCode parameter. Arguments are passed by
	 * name, so their order here does not matter.
	 */
	suspend fun changePassword(request: ChangePasswordRequest): Result<Exception, Boolean> =
		authRepository.updatePassword(
			userId = request.id,
			emailOrPhone = request.emailOrPhone,
			certCode = request.certcode,
			checkCode = request.checkCode,
			password = request.password
		).fold(
			switchSuccess = { ChangePasswordResultMapper.map(it) },
			switchFail = { mapFailure(it) ?: Result.Fail(ResponseError.Idle) }
		)

	private object ChangePasswordResultMapper {
		// The repository's Boolean passes through unchanged, so false is still a Success.
		fun map(value: Boolean): Result<Exception, Boolean> = Result.Success(value)
	}
}
