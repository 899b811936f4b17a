/*
 * Fetches the blocked-user list, choosing between an unpaged call mapped by BlockUserListMapper
 * and a paged call mapped by BlockUserListConverter; execute simply delegates to
 * fetchBlockUserList.
 */
package app.usecase

import app.chat.UserApi
import com.weltalio.model.BlockUser

class BlockUserListUseCase(
	private val commonRepository: UserApi
) : BaseUseCase<BlockUserListUseCase.BlockUserListRequest, Result<Exception, BlockUserListUseCase.BlockUserListResponse>>() {
	data class BlockUserListRequest(
		val page: Int // -1 = unpaged request, else paged request
	)

	data class BlockUserListResponse(
		val totalCount: Int, // -1 if unknown
		val userList: MutableList<BlockUser>
	)

	suspend fun fetchBlockUserList(
		request: BlockUserListRequest
	): Result<Exception, BlockUserListResponse> {
		/**
		 * Any page other than -1, including 0, takes the paged branch.
		 */
		if (request.page == -1) {
			// In both branches, failures that mapFailure cannot map become Fail(Idle).
			return commonRepository.getBlockUserList()
				.fold(
					switchSuccess = BlockUserListMapper::map,
					switchFail = { failure ->
						mapFailure(failure) ?: Result.Fail(account.state.ResponseError.Idle)
					}
				)
		} else {
			// The converter receives the request so it can tell whether this is page 1.
			return commonRepository.getBlockedUserPage(
				request.page
			)
				.fold(
					switchSuccess = { blockedUserList ->
						BlockUserListConverter(request)
							.convert(blockedUserList)
					},
					switchFail = { failure ->
						mapFailure(failure) ?: Result.Fail(account.state.ResponseError.Idle)
					}
				)
		}
	}

	override suspend fun execute(params: BlockUserListRequest): Result<Exception, BlockUserListResponse> {
		return fetchBlockUserList(params)
	}
}
