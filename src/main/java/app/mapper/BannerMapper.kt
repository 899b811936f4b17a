/*
 * Converts a banner response into a Banner, replacing a null image path or link URL with an empty
 * string.
 */
package app.mapper

import com.weltalio.model.Banner
import com.weltalio.model.response.BannerResponse

class BannerMapper {
    fun toBanner(type: BannerResponse): Banner {
        return Banner(
            id = type.id,
            imagePath = type.imagePath ?: "",
            linkUrl = type.linkUrl ?: ""
        )
    }
}
