/*
 * Gson reads the isClosedQuestion flag; it stays false when absent.
 */
package kr.co.weltalio.amasia.model.response

import com.google.gson.annotations.SerializedName as JsonFieldName

class AddFeedBackResponse {
    @JsonFieldName("isClosedQuestion")
    val isClosedQuestion = false
}
