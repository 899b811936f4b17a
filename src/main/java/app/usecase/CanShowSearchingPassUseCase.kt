/*
 * Loads the user's profile and sets its canShowSearchingPassDialog flag from the server flag and
 * two stored preferences, returning the same MyData object on success.
 */
package app.usecase

import account.state.ResponseError
import app.chat.UserRepository
import app.pref.AppPrefs
import com.weltalio.model.MyData

/**
 * - 매칭이용권 노출팝업 조건을 판단한다.
 */
class CanShowSearchingPassUseCase(
	private val profileRepository: UserRepository,
	private val appPref: AppPrefs
) : BaseUseCase<CanShowSearchingPassUseCase.CanShowSearchingPassRequest, Result<Exception, MyData>>() {

	companion object {
		private const val ONE_DAY_MS = 24L * 60L * 60L * 1000L
	}

	data class CanShowSearchingPassRequest(
		val synced: Boolean
	)

	suspend fun checkSearchingPassDialog(
		request: CanShowSearchingPassRequest
	): Result<Exception, MyData> {
		/**
		 * The dialog shows only when the server allows it, the user has not opted out, and
		 * strictly more than a full day has passed since it was last seen, so a dialog last seen
		 * 23 hours ago gives false. Unmapped failures become Unsupported.
		 */
		return profileRepository.getMyInfo(request.synced).fold(
			switchSuccess = { myData ->
				val canShow =
					myData.showSearchingPassDialog &&
					!appPref.neverShowSearchingPassDialog &&
					(System.currentTimeMillis() - appPref.lastSeenSearchingPassDialogTime > ONE_DAY_MS)

				myData.canShowSearchingPassDialog = canShow

				Result.Success(myData)
			},
			switchFail = { throwable ->
				val mapped = mapFailure(throwable) ?: Result.Fail(
					ResponseError.Unsupported
				)
				mapped
			}
		)
	}


	override suspend fun execute(params: CanShowSearchingPassRequest): Result<Exception, MyData> {
		return checkSearchingPassDialog(params)
	}
}
