package com.weltalio.model.response

/**
 * 자유이용권 정보 응답
 *
 * @property hasFreePass 자유이용권 보유 여부
 * @property functions 자유이용권에 포함된 기능 목록
 * @property freePassLimit 자유이용권 만료 날짜
 * @property freePassUrl 자유이용권 상세 정보 URL
 * @property storeExpose 상점 노출 여부
 * @property subscriptionExposure 구독 노출 여부
 * @property subscriptionPurchase 구독 구매 가능 여부
 * @property storeExposeMessage 상점 노출 관련 메시지
 */
data class FreePassResponse(
    val hasFreePass: Boolean,
    val functions: List<String>,
    val freePassLimit: String,
    val freePassUrl: String,
    val storeExpose: Boolean,
    val subscriptionExposure: Boolean,
    val subscriptionPurchase: Boolean,
    val storeExposeMessage: String
)
