/*
 * Wraps one exit pop-up detail, which may be null.
 */
package com.weltalio.model.response

data class ActionExitPopUpResponse(
	val popup: ActionExitPopUpDetailResponse?,
)
