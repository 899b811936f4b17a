/*
 * Describes a log pop-up's title, quest, bottom title, action, type and number.
 */
package com.weltalio.model.response

data class ActionLogPopUpDetailResponse(
	val title: String,
	val quest: String,
	val bottom_title: String,
	val action: String,
	val type: String,
	val action_no: Int,
)
