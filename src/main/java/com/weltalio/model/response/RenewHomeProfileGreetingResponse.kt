package com.weltalio.model.response

/**
 * 홈화면 인사 프로필 응답
 */
data class RenewHomeProfileGreetingResponse (
        val category_code: String,
        val category_sub_code: String,
        val top: RenewHomeProfileItem,
        val list: List<RenewHomeProfileItem>,
        val more_text: String,
        val title: String
)
