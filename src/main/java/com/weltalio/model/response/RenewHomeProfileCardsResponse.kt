package com.weltalio.model.response

/**
 * 홈화면 프로필 카드 응답
 */
data class RenewHomeProfileCardsResponse(
        val category_code: String,
        val category_sub_code: String,
        val list: List<RenewHomeProfileItem>,
        val more_text: String,
        val title: String
)
