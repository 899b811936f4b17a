package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * The lowest and highest pin a user may set; absent values read as 0.
 */
data class PinRange(
    @JsonFieldName("min") var min: Int = 0,
    @JsonFieldName("max") var max: Int = 0
)
