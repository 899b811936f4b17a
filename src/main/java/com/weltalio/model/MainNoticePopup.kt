/*
 * Holds a popup's id, GoToType and image URL, none of them nullable.
 */
package com.weltalio.model

import navigation.GoToType

data class MainNoticePopup(
    val id: Int,
    val goToType: GoToType,
    val imageUrl: String
)
