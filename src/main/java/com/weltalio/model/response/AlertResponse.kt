/*
 * Holds an alert's title, message and button label; Gson fills them from same-named JSON keys, and
 * absent keys leave null.
 */
package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as JsonFieldName

class AlertResponse {
	@JsonFieldName("title")
	var title: String? = null
		private set

	@JsonFieldName("message")
	var message: String? = null
		private set

	@JsonFieldName("button")
	var button: String? = null
		private set
}
