/*
 * Converts a gift response into a Gift whose name follows the device language and whose price is
 * shown as a label, and also keeps the response fields as a JSON object.
 */
package app.mapper

import com.google.gson.JsonObject
import com.weltalio.model.Gift
import com.weltalio.model.response.GiftResponse
import java.text.NumberFormat
import java.util.Locale

class GiftMapper {

    fun toGift(type: GiftResponse): Gift {
        val language = Locale.getDefault().language
        // Korean, English and Japanese each pick their own name; any other language falls back to
        // the Korean name.
        val giftName = when (language) {
            "ko" -> type.nameKR
            "en" -> type.nameEN
            "ja" -> type.nameJP
            else -> type.nameKR
        }
        // US digit grouping is used for every locale, so a price of 12000 becomes "12,000P"; the
        // plain number is kept in pin.
        val priceLabel = NumberFormat.getNumberInstance(Locale.US).format(type.price) + "P"
        return Gift(
            id = type.id,
            imgUrl = type.imageURL,
            lottieUrl = type.animationURL,
            name = giftName,
            price = priceLabel,
            pin = type.price
        ).also {
            // Uses the response's own key names, so rawData holds all three names and the
            // unformatted price.
            it.rawData = JsonObject().apply {
                addProperty("id", type.id)
                addProperty("imageURL", type.imageURL)
                addProperty("animationURL", type.animationURL)
                addProperty("nameKR", type.nameKR)
                addProperty("nameEN", type.nameEN)
                addProperty("nameJP", type.nameJP)
                addProperty("price", type.price)
            }
        }
    }
}
