/*
 * Describes an exit pop-up: title texts, one button with its action, a profile's image, title and
 * user id, and a number.
 */
package com.weltalio.model.response

data class ActionExitPopUpDetailResponse(
	val type: String,
	val title: String,
	val bottom_title: String,
	val button_name: String,
	val button_action: String,
	val profile_img: String,
	val profile_title: String,
	val profile_userId: String,
	val action_no: Int,
)
