/*
 * Keeps the generic type List of RenewHomeBannerResponseItem at runtime, so Gson can use it.
 */
package com.weltalio.network

import com.google.gson.reflect.TypeToken
import com.weltalio.model.response.RenewHomeBannerResponseItem

class RenewHomeBannerListTypeToken: TypeToken<List<RenewHomeBannerResponseItem>>() {
}
