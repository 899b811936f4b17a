/*
 * Gson target whose JSON data array becomes dataList, empty when the key is absent.
 */
package kr.co.weltalio.amasia.model.response

import com.google.gson.annotations.SerializedName as JsonFieldName

class HelloResponse {
    @JsonFieldName("data")
    val dataList: List<HelloDetail> = emptyList()

    override fun toString(): String = "HelloResponse(dataList=$dataList)"
}
