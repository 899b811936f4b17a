/*
 * Duplicate-check result that maps is_duplicate and duplicate_field to a flag and a field name.
 */
package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as c_2

data class CheckDuplicateResponse(
    @c_2("is_duplicate")
    val isDuplicate: Boolean,
    @c_2("duplicate_field")
    val duplicateField: String
)
