/*
 * Wraps the restricted words as a list of non-null strings.
 */
package com.weltalio.model.response

data class RestrictWordsResponse(
    val restrictWords: List<String>
)
