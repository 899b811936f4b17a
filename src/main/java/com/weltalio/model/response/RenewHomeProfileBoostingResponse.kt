package com.weltalio.model.response

/**
 * 홈화면 프로필 부스팅 응답
 */
data class RenewHomeProfileBoostingResponse(
        val title: String,
        val boosting: ProfileBoostingItem,
        val button_txt: String
)
