/*
 * Runs a filtered user search through ReportApi and flattens the answer into one mixed list. The
 * list holds a SearchResultListUser for each result row, followed by at most one SearchMore. That
 * SearchMore carries the original filters plus the paging values returned by the server. Failures
 * go to mapFailure first. Unmapped DocumentError codes 401 and 403 get specific errors, and
 * everything else becomes ResponseError.Idle.
 */
package app.usecase

import account.state.AccessError
import account.state.ResponseError
import app.chat.ReportApi
import com.weltalio.model.search.SearchMore
import com.weltalio.model.search.SearchResultListUser
import java.io.Serializable
import java.net.HttpURLConnection

class SearchUserUseCase(
    private val userSearchRepository: ReportApi,
) : BaseUseCase<SearchUserUseCase.Request, Result<Exception, SearchUserUseCase.Response>>() {

    data class Request(
        val nationalCode: String,
        val age: Int,
        val style: List<String>,
        val pin: Int,
        val offset: Int,
        val searchTime: String,
    )

    /**
     * The list is typed List<Any> because user rows and the trailing SearchMore share it.
     */
    data class Response(
        val list: List<Any>,
    ) : Serializable

    override suspend fun execute(params: Request): Result<Exception, Response> = searchUsers(params)

    suspend fun searchUsers(request: Request): Result<Exception, Response> {
        val response =
            userSearchRepository.searchFilteredUsers(
                nationalCode = request.nationalCode,
                age = request.age,
                style = request.style,
                usePin = request.pin,
                offset = request.offset,
                searchTime = request.searchTime,
            )

        // Row order follows data.list, and the SearchMore, when present, is always the last
        // element.
        return response.map(
            transform = { data ->
                val returnItems = mutableListOf<Any>()

                data.list.forEach { l ->
                    val item = SearchResultListUser()
                    // Each row's no is widened to Long for seq, and nickname is turned into text
                    // with toString().
                    item.seq = l.no.toLong()
                    item.id = l.user_id
                    item.profileImageUrl = l.image_url
                    item.badgeImageUrl = l.online_badge_url
                    item.nickAndAge = l.nickname.toString()
                    // A null status_message falls back to a fixed Korean greeting, and
                    // lastLoggedInTime is set to 0 for every row.
                    item.etcTextInfo = l.status_message ?: "안녕하세요"
                    item.lastLoggedInTime = 0

                    returnItems.add(item)
                }

                val more = data.more
                more?.let {
                    // Only created when data.more is non-null. nationalCode, age and style are
                    // copied from the request, pin and title come from the more block, and offset
                    // and searchTime come from the response. For example, a request at offset 0
                    // with next_offset 20 yields a SearchMore with offset 20.
                    val moreItem =
                        SearchMore().apply {
                            nationalCode = request.nationalCode
                            age = request.age
                            style = request.style
                            pin = it.pin
                            offset = data.next_offset
                            searchTime = data.search_time
                            title = it.button_text
                        }

                    returnItems.add(moreItem)
                }

                Result.Success(Response(list = returnItems))
            },
            failureTransform = { error ->
                mapFailure(error) ?: when (error) {
                    is ResponseError.DocumentError ->
                        when (error.error.code) {
                            // A 401 is reported as AccessError.NotEnoughPin rather than as an
                            // authentication error.
                            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                                Result.Fail(AccessError.NotEnoughPin())
                            }
                            // A 403 shows the server's alert message, or a fixed Korean fallback
                            // when the alert or its message is null.
                            HttpURLConnection.HTTP_FORBIDDEN -> {
                                Result.Fail(ResponseError.Message(error.error.alert?.message ?: "알 수 없는 오류가 발생하였습니다."))
                            }
                            else -> {
                                // Any other DocumentError code, like any non-DocumentError
                                // failure, becomes ResponseError.Idle.
                                Result.Fail(ResponseError.Idle)
                            }
                        }
                    else -> Result.Fail(ResponseError.Idle)
                }
            },
        )
    }
}
