/*
 * Runs a filtered user search through ReportApi.filterUsers and reshapes the reply into one mixed,
 * ordered list for display. Errors are mapped to domain failures in handleFailure. Successful
 * replies go to transformSearchResponse, which builds grid users, then list users, then an
 * optional "more" entry. The request's nationalCode is sent as the genderCode argument.
 */
package app.usecase

import account.state.AccessError
import account.state.ResponseError
import app.chat.ReportApi
import com.weltalio.model.response.FilteredUserResponse
import com.weltalio.model.search.SearchMore
import com.weltalio.model.search.SearchResultGridUser
import com.weltalio.model.search.SearchResultListUser
import java.io.Serializable

/**
 * User Search Use Case
 *
 * Searches for users by national code, age, style and pin.
 * The first grid_type_cnt results become grid users, the rest list users,
 * and a "more" entry is appended when the server offers one.
 */
class UserSearchUseCase(
    private val userSearchRepository: ReportApi
) : BaseUseCase<UserSearchUseCase.SearchRequest, Result<Exception, UserSearchUseCase.SearchResponse>>() {

    override suspend fun execute(parameters: SearchRequest): Result<Exception, SearchResponse> =
        userSearchRepository.filterUsers(
            genderCode = parameters.nationalCode,
            age = parameters.age,
            style = parameters.style,
            pin = parameters.pin
        ).fold(
            { handleFailure(it) },
            { transformSearchResponse(it, parameters) }
        )

    /**
     * mapFailure runs first, and its result wins if it returns one. Only DocumentErrors it leaves
     * unmapped are sorted by HTTP-style code. 401 becomes NotEnoughPin. 403 becomes a Message with
     * the server alert's text, or a fixed fallback text when the alert or its message is null.
     * Every other case becomes Idle.
     */
    private fun handleFailure(error: ResponseError): Result<Exception, SearchResponse> {
        mapFailure(error)?.let { return it }

        return when (error) {
            is ResponseError.DocumentError -> when (error.error.code) {
                401 -> Result.Fail(AccessError.NotEnoughPin())
                403 -> Result.Fail(
                        ResponseError.Message(error.error.alert?.message ?: "알 수 없는 오류가 발생하였습니다.")
                )
                else -> Result.Fail(ResponseError.Idle)
            }
            else -> Result.Fail(ResponseError.Idle)
        }
    }

    private fun transformSearchResponse(
        response: FilteredUserResponse,
        parameters: SearchRequest
    ): Result.Success<SearchResponse> {
        // grid_type_cnt splits the list by position. For example, with a count of 4 and 10 items,
        // indices 0 to 3 become grid users and 4 to 9 become list users. A count of 0 makes every
        // item a list user, and a count at or above the size makes every item a grid user.
        val gridTypeCount = response.grid_type_cnt
        // The list holds mixed element types, so consumers must check each element's type.
        val responseList = ArrayList<Any>()
        response.list.forEachIndexed { index, item ->
            val etcString = item.status_message ?: "안녕하세요"
            // Both branches copy the same fields. A null status_message is replaced by a fixed
            // default text, and lastLoggedInTime is always set to 0.
            if (index < gridTypeCount) {
                responseList.add(
                    SearchResultGridUser().apply {
                        seq = item.no.toLong()
                        id = item.user_id
                        profileImageUrl = item.image_url
                        badgeImageUrl = item.online_badge_url
                        nickAndAge = item.nickname.toString()
                        etcTextInfo = etcString
                        lastLoggedInTime = 0L
                    }
                )
            } else {
                responseList.add(
                    SearchResultListUser().apply {
                        seq = item.no.toLong()
                        id = item.user_id
                        profileImageUrl = item.image_url
                        badgeImageUrl = item.online_badge_url
                        nickAndAge = item.nickname.toString()
                        etcTextInfo = etcString
                        lastLoggedInTime = 0L
                    }
                )
            }
        }

        // The "more" entry combines the request's nationalCode, age and style with the server's
        // pin, next_offset, search_time and button text. It is appended last, after all users.
        if (response.more != null) {
            responseList.add(
                SearchMore().apply {
                    nationalCode = parameters.nationalCode
                    age = parameters.age
                    style = parameters.style
                    pin = response.more.pin
                    offset = response.next_offset
                    searchTime = response.search_time
                    title = response.more.button_text
                }
            )
        }

        return Result.Success(
            SearchResponse(
                list = responseList,
                infoList = response.hashInfo
            )
        )
    }

    data class SearchRequest(
        val nationalCode: String,
        val age: Int,
        val style: List<String>,
        val pin: Int
    ) {
        override fun toString(): String =
            "Request(nationalCode=$nationalCode, age=$age, style=$style, pin=$pin)"
    }

    /**
     * list keeps the order grid users, list users, then the optional more entry. infoList is
     * passed through unchanged from the response's hashInfo.
     */
    data class SearchResponse(
        val list: List<Any>,
        val infoList: List<*>
    ) : Serializable {
        override fun toString(): String =
            "Response(list=$list, infoList=$infoList)"
    }
}
