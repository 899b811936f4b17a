/*
 * Holds only a list of premium category entries, with no title.
 */
package com.weltalio.model.response

data class RenewHomeCategoryPremiumResponse(
    val list: List<RenewHomeCategoryPremiumItem>
)
