/*
 * Push settings: an on/off switch, two integer codes, and the nested extension.
 */
package com.weltalio.model.response

data class SettingPushInfoResponse(
    val extension: SettingPushInfoExtensionResponse,
    val notiMode: Int,
    val pushOnOff: Boolean,
    val pushType: Int
)
