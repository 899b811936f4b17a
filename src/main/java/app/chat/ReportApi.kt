/*
 * Declares the member search calls, and in ReportApiImpl builds each call's parameter map and runs
 * it on IlrangService through the inherited execute, with a mapper that takes the body's data and
 * an empty BaseResponse. getSearchInfo sends an empty map; the other two send country, age, styles
 * and pin, and the follow-up query adds offset and searchTime.
 */
package app.chat

import account.state.ResponseError
import app.usecase.Result
import com.weltalio.model.response.BaseResponse
import com.weltalio.model.response.FilteredUserResponse
import com.weltalio.model.response.SearchInfoResponse
import com.weltalio.network.service.IlrangService

/**
 * The member search: its screen's options (searchInfo), the first page (searchList) and the
 * following pages (moreList).
 */
interface ReportApi {
    fun getSearchInfo(): Result<ResponseError, SearchInfoResponse>

    fun filterUsers(genderCode: String, age: Int, style: List<String>, pin: Int): Result<ResponseError, FilteredUserResponse>

    /**
     * Takes the same filters as filterUsers; usePin is sent under the "pin" key.
     */
    fun searchFilteredUsers(
        nationalCode: String,
        age: Int,
        style: List<String>,
        usePin: Int,
        offset: Int,
        searchTime: String,
    ): Result<ResponseError, FilteredUserResponse>

    class ReportApiImpl(
        private val service: IlrangService
    ) : ApiCallHandler(), ReportApi {

        // A Success may hold null when the answer has no data, as in the other repositories.
        @Suppress("UNCHECKED_CAST")
        override fun getSearchInfo(): Result<ResponseError, SearchInfoResponse> =
            execute(service.searchSearchInfo(hashMapOf()), { it.data }, BaseResponse())
                    as Result<ResponseError, SearchInfoResponse>

        // genderCode carries the chosen country code; the styles go out as one comma-separated field.
        @Suppress("UNCHECKED_CAST")
        override fun filterUsers(genderCode: String, age: Int, style: List<String>, pin: Int): Result<ResponseError, FilteredUserResponse> {
            // Example: styles ["a", "b"] are sent as "a,b", and an empty list as an empty string.
            val params = hashMapOf<String, Any>(
                "nationalCode" to genderCode,
                "age" to age,
                "style" to style.joinToString(","),
                "pin" to pin
            )
            // The unchecked cast only retypes the Result; because of generic erasure it checks
            // nothing about the data at run time.
            return execute(service.searchSearchList(params), { it.data }, BaseResponse())
                    as Result<ResponseError, FilteredUserResponse>
        }

        @Suppress("UNCHECKED_CAST")
        override fun searchFilteredUsers(
            nationalCode: String,
            age: Int,
            style: List<String>,
            usePin: Int,
            offset: Int,
            searchTime: String,
        ): Result<ResponseError, FilteredUserResponse> {
            // Uses the same keys as filterUsers, so a following page is asked for with the same
            // filters; offset and searchTime are the only additions.
            val params = hashMapOf<String, Any>(
                "nationalCode" to nationalCode,
                "age" to age,
                "style" to style.joinToString(","),
                "pin" to usePin,
                "offset" to offset,
                "searchTime" to searchTime
            )
            return execute(service.searchMoreList(params), { it.data }, BaseResponse())
                    as Result<ResponseError, FilteredUserResponse>
        }
    }
}
