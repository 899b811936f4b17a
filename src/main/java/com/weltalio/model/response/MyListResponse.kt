package com.weltalio.model.response

import kr.co.weltalio.amasia.model.UserModel

/**
 * A my-list page (followees, followers, open profiles).
 */
data class MyListResponse(
    val list: List<UserModel>,
    val empty: EmptyResponse? = null
)
