/*
 * The count of first free coupons, and whether one is usable.
 */
package com.weltalio.model.response

data class FirstFreeCouponsResponse(
    val firstFreeCouponCount: Int,
    val useableCoupon: Boolean
)
