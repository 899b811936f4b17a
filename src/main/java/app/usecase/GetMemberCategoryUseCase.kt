/*
 * Fetches one page of members for a category code and sub-code, starting at an offset. Each source
 * record becomes a MemberCategoryUser. When the response carries a non-null more value, a
 * MemberCategoryMore holding the paging data is added at the end. Failures go through mapFailure
 * first and then a check of the error code.
 */
package app.usecase

import account.state.AccessError
import account.state.ResponseError
import app.chat.UserRepository
import app.mapper.UserMapper
import com.weltalio.model.category.MemberCategory
import com.weltalio.model.category.MemberCategoryMore
import com.weltalio.model.category.MemberCategoryUser

/**
 * 카테고리별 멤버 목록을 가져오는 유스케이스
 * 다음 페이지 정보가 있으면 목록 끝에 더보기 항목을 추가한다
 */
class GetMemberCategoryUseCase(
    private val profileRepository: UserRepository
) : BaseUseCase<GetMemberCategoryUseCase.Request, Result<Exception, List<MemberCategory>>>() {

    override suspend fun execute(params: Request): Result<Exception, List<MemberCategory>> {
        return profileRepository.getPaymentMoreProfileList(
            params.code,
            params.subCode,
            params.offset,
            params.searchTime
        )
            .fold(
                {
                    // When mapFailure yields null, only a DocumentError with code 351 becomes
                    // AccessError.NotEnoughPin; any other error, such as code 500 or a
                    // non-document error, becomes Fail(ResponseError.Idle).
                    mapFailure(it) ?: when {
                        // 351 코드는 핀 부족
                        it is ResponseError.DocumentError && it.error.code == 351 -> Result.Fail(AccessError.NotEnoughPin())
                        else -> Result.Fail(ResponseError.Idle)
                    }
                },
                {
                    val returnData = mutableListOf<MemberCategory>()
                    // A fresh UserMapper converts each record, and the users keep the order of the
                    // response list.
                    val users = it.list.map { userSource ->
                        MemberCategoryUser().also { user ->
                            user.user = UserMapper().toUser(userSource)
                        }
                    }
                    returnData.addAll(users)
                    // The more item is always last and appears only when more is non-null: 20
                    // users plus more gives 21 items, and an empty list with a null more gives an
                    // empty Success.
                    if (it.more != null) {
                        val more = MemberCategoryMore()
                        more.setMore(it.more)
                        more.setCategoryCode(it.category_code)
                        more.setCategorySubCode(it.category_sub_code)
                        // The search_time from the response is stored here, not params.searchTime,
                        // so the more item carries the server's value.
                        more.setSearchTimeForReturnServerData(it.search_time)
                        returnData.add(more)
                    }

                    Result.Success(returnData)
                }
            ) as Result<Exception, List<MemberCategory>>
    }

    data class Request(
        val code: String,
        val subCode: String,
        val offset: Int,
        val searchTime: String
    )
}
