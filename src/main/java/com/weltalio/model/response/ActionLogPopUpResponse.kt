/*
 * Pairs an optional log pop-up with an optional confirm pop-up.
 */
package com.weltalio.model.response

data class ActionLogPopUpResponse(
	val popup: ActionLogPopUpDetailResponse?,
	val confirm: ActionConfirmPopUpDetailResponse?
)
