/*
 * Turns a page of blocked-user server sections into a BlockUserListResponse, taking the count from
 * the BlockUserCount section and the users from the BlockUserList section.
 */
package app.usecase

import account.state.ResponseError
import app.mapper.BlockUserMapper
import app.model.SectionType2
import com.weltalio.model.response.BlockedUseListResponse

class BlockUserListConverter(
    private val request: BlockUserListUseCase.BlockUserListRequest
) {
    fun convert(rawList: List<BlockedUseListResponse>): Result<Exception, BlockUserListUseCase.BlockUserListResponse> {
        // Only page 1 treats a zero count as failure: totalcount 0 there returns Unsupported,
        // while the same section on page 2 yields totalCount 0.
        if (request.page == 1) {
            val zeroCountSection = rawList.firstOrNull {
                it.sectionType == SectionType2.BlockUserCount.value()
            }
            if (zeroCountSection != null && zeroCountSection.totalcount == 0) {
                return Result.Fail(ResponseError.Unsupported)
            }
        }

        // Without a count section the total is -1, meaning unknown.
        val totalCount = rawList.firstOrNull {
            it.sectionType == SectionType2.BlockUserCount.value()
        }?.totalcount ?: -1

        // A missing list section and a null userList both give an empty list.
        val mappedList = rawList.firstOrNull {
            it.sectionType == SectionType2.BlockUserList.value()
        }?.userList?.map {
            BlockUserMapper().toBlockUser(it)
        } ?: emptyList()

        return Result.Success(
            BlockUserListUseCase.BlockUserListResponse(
                totalCount = totalCount,
                userList = mappedList.toMutableList()
            )
        )
    }
}
