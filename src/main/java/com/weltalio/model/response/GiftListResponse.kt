/*
 * The user's total pins, alongside the gift list.
 */
package com.weltalio.model.response

data class GiftListResponse(
    val myTotalPin: Int,
    val giftList: List<GiftResponse>
)
