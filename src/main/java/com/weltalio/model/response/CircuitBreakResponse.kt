/*
 * Circuit-break instruction from the server: an action string, an optional URL, and an alert flag
 * that defaults to false.
 */
package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as c_2

class CircuitBreakResponse {

    @c_2("action")
    var action: String? = null
        private set

    @c_2("url")
    var url: String? = null
        private set

    @c_2("useAlert")
    var useAlert: Boolean = false
        private set
}
