package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/*
 * 홈 리스트 항목
 *
 * 공통으로 보유하는 section 으로 분류 > "data" 키의 객체가 innerData 에 담겨서 온다.
 */
open class RenewHomeResponseItem(
    val section: String,
    val section_type: String,
    @JsonFieldName("data") val innerData: Any
)
