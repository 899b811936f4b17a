package kr.co.weltalio.amasia.model.response

import q6.JsonFieldName

/**
 * Only deserialization fills this; false is the starting value.
 */
class AddFeedBackResponse {
    @JsonFieldName("isClosedQuestion")
    val isClosedQuestion = false
}
