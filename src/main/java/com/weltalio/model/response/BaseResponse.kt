/*
 * Generic Gson-mapped envelope holding a payload of type T, a success flag, a document summary,
 * older error strings and a server time string. The time string is converted to milliseconds
 * through AMDateUtil.
 */
package com.weltalio.model.response

import kr.co.weltalio.amasia.util.AMDateUtil
import com.google.gson.annotations.SerializedName as c_2

open class BaseResponse<T>() {

    @c_2("data")
    var data: T? = null

    /**
     * Holds the JSON documentSummary object, not the error key. When success is absent, isSuccess
     * reads its circuit-break flag and code.
     */
    @c_2("documentSummary")
    val error: DocumentSummaryResponse? = null

    @c_2("error")
    val oldError: String? = null

    @c_2("errMessage")
    val oldErrorMessage: String? = null

    /**
     * Only deserialization fills this. It stays null when the key is missing, which triggers the
     * summary fallback.
     */
    @c_2("success")
    var success: Boolean? = null
        private set

    @c_2("serverTime")
    var serverTime: String = ""

    /**
     * Recomputed from serverTime on every read. It is open so subclasses can override it.
     */
    open val serverTimeMills: Long
        get() = AMDateUtil.getTimeMills(serverTime)

    // Without an explicit success flag, a non-circuit-break summary with code 0 counts as success.
    val isSuccess: Boolean
        get() = success ?: error.let { it != null && !it.isCircuitBreak && it.code == 0 }
}
