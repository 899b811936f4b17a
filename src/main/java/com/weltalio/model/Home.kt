/*
 * Groups two banner slots and two user lists, with the lists defaulting to empty.
 */
package com.weltalio.model

data class Home(
    var mainBannerList: List<Banner> = emptyList(),
    var todayRecommendUserList: List<User> = emptyList(),
    var newMemberList: List<User> = emptyList(),
    var middleBanner: Banner? = null
)
