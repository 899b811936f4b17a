/*
 * One gift: id, Korean, English and Japanese names, price, image and animation URLs.
 */
package com.weltalio.model.response

data class GiftResponse(
    val id: Int,
    val nameKR: String,
    val nameEN: String,
    val nameJP: String,
    val price: Int,
    val imageURL: String,
    val animationURL: String
)
