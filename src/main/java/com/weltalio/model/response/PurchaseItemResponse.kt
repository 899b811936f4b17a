/*
 * Holds one purchasable pin package with prices, a bonus and product identifiers; Gson builds it
 * through the no-arg constructor, so absent keys stay null or 0.
 */
package com.weltalio.model.response

import com.google.gson.annotations.SerializedName as JsonFieldName

class PurchaseItemResponse {
    /**
     * Private setters stop other code from changing these values, while Gson still writes the
     * fields directly by reflection.
     */
    @JsonFieldName("app")
    var appName: String? = null
        private set

    @JsonFieldName("badgeUrl")
    var badgeUrl: String? = null

    @JsonFieldName("bonusPin")
    var bonusPin = 0
        private set

    @JsonFieldName("bonusText")
    var bonusText: String? = null

    @JsonFieldName("krwPrice")
    var krwPrice = 0
        private set

    @JsonFieldName("pin")
    var pin = 0
        private set

    @JsonFieldName("platform")
    var platform: String? = null
        private set

    @JsonFieldName("productId")
    var productId: String? = null
        private set

    @JsonFieldName("rate")
    var rate: String? = null
        private set

    @JsonFieldName("usdPrice")
    var usdPrice = 0
        private set
}
