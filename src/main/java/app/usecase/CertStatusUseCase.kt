/*
 * Loads the user's bank info and turns its bank status into a certification status with a title
 * and reason. On failure, mapFailure is tried first, and ResponseError.Idle is used when it
 * returns null.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import app.model.CertStatus
import com.weltalio.model.response.UserBankInfoResponse

class CertStatusUseCase(private val profileRepository: UserRepository) :
	BaseUseCase<BaseUseCase.None, Result<Exception, CertStatusUseCase.Response>>() {
	override suspend fun execute(params: None): Result<Exception, Response> = certStatus(params)

	suspend fun certStatus(params: None): Result<Exception, Response> =
		profileRepository.getUserBankInfo()
			.fold(
				switchSuccess = { UserBankInfoMapper.map(it) },
				switchFail = { mapFailure(it) ?: Result.Fail(ResponseError.Idle) }
			)

	 object UserBankInfoMapper {
		fun map(response: UserBankInfoResponse): Result<Exception, Response> =
			run {
				// Checks run in order: null gives NONE, ACCEPT gives CONFIRM, REJECTED gives
				// REJECT, and any other non-null string gives PROCESSING. Only REJECT carries the
				// alert's title and message; the other cases use empty strings.
				if (response.bank.status == null) {
					Result.Success(Response(CertStatus.NONE, "", ""))
				} else if (response.bank.status == "ACCEPT") {
					Result.Success(Response(CertStatus.CONFIRM, "", ""))
				} else if (response.bank.status == "REJECTED") {
					Result.Success(
						Response(
							CertStatus.REJECT,
							response.alert.title,
							response.alert.message
						)
					)
				} else
					Result.Success(Response(CertStatus.PROCESSING, "", ""))
			}
	}

	data class Response(
		val certType: CertStatus,
		val title: String,
		val reason: String
	)
}
