/*
 * Result of saving a channel memo, carrying its contents text.
 */
package com.weltalio.model.response

data class ChannelMemoSaveResponse(
    val contents: String
)
