/*
 * Holds a confirm pop-up's type, title and message, plus optional button labels, action and URL.
 */
package com.weltalio.model.response

data class ActionConfirmPopUpDetailResponse(
	val type: String,
	val title: String,
	val message: String,
	val button_confirm: String?,
	val button_cancel: String?,
	val action: String?,
	val url: String?,
)
