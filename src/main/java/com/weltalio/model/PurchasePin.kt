package com.weltalio.model

/**
 * A pin product of the store: the pins it gives, its bonus pins and its price as the server sends
 * it for the device's language (KRW in Korean, USD otherwise).
 */
data class PurchasePin(
    val productId: String,
    val productName: String,
    val productPrice: String,
    val priceCurrencyCode: String,
    val defaultPin: Int,
    val bonusPin: Int,
    val bonusText: String,
    val badgeImageUrl: String,
) {
    val pin: Int get() = defaultPin
    val bonus: Int get() = bonusPin
    /** Pins credited by one purchase, bonus included. */
    val totalCount: Int get() = defaultPin + bonusPin
    val currency: String get() = priceCurrencyCode
    /** The price as a whole number; grouping commas are dropped and cents cut off. */
    val price: Int get() = productPrice.replace(",", "").toDoubleOrNull()?.toInt() ?: 0
    val priceText: String get() = "$priceCurrencyCode $productPrice"
}
