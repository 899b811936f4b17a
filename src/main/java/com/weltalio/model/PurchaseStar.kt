package com.weltalio.model

/** A star package on sale: price is the stars it gives, buyPrice what it costs, option the bonus stars. */
data class PurchaseStar(
    val title: String,
    val price: Int,
    val buyPrice: Int,
    val option: Int
)
