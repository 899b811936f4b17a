/*
 * Carries the marketing on/off switch nested inside the push settings.
 */
package com.weltalio.model.response

data class SettingPushInfoExtensionResponse(
    val marketingOnOff: Boolean
)
