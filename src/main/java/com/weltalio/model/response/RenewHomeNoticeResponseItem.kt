package com.weltalio.model.response

/**
 * 홈화면 공지 항목 응답
 */
data class RenewHomeNoticeResponseItem(
        val icon_url: String,
        val link_url: String,
        val message: String
)
