/*
 * Holds screenStatus plus reject title and message; annotations fix the JSON keys, so renaming a
 * property keeps its mapping.
 */
package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as JsonFieldName

data class ScreenStatusResponse(
    @JsonFieldName("rejectMessage") val rejectMessage: String,
    @JsonFieldName("rejectTitle") val rejectTitle: String,
    @JsonFieldName("screenStatus") val screenStatus: String
)
