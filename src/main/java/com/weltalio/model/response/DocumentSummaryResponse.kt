/*
 * Status summary that BaseResponse.isSuccess reads when no success flag is sent. Success requires
 * isCircuitBreak false and code 0.
 */
package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as c_2

class DocumentSummaryResponse {

    @c_2("alert")
    var alert: AlertResponse? = null
        private set

    @c_2("circuitBreak")
    var circuitBreak: CircuitBreakResponse? = null
        private set

    @c_2("isAlert")
    var isAlert: Boolean = false
        private set

    @c_2("isCircuitBreak")
    var isCircuitBreak: Boolean = false
        private set

    /**
     * Defaults to -1, so a summary without a code never counts as success.
     */
    @c_2("code")
    val code: Int = -1
}
