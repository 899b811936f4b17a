/*
 * Wraps one boosting entry, which is null when none is present.
 */
package com.weltalio.model.response

data class ProfileBoostingResponse(
    val boosting: ProfileBoostingItem?
)
