/*
 * Maps a province position to a city string-array resource and wraps it in an ArrayAdapter laid
 * out with spinner_item; callers use the companion function without an instance.
 */
package adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.honey.yeobo.R

/**
 * Builds the city spinner's adapter for a position of province_array.
 */
class RegionAdapterFactory {
    companion object {
        /**
         * Ordered position by position with province_array: index 0 gives Seoul's cities, index 17
         * the overseas list.
         */
        private val CITY_ARRAYS = intArrayOf(
            R.array.city_seoul,
            R.array.city_busan,
            R.array.city_daegu,
            R.array.city_incheon,
            R.array.city_gwangju,
            R.array.city_daejeon,
            R.array.city_ulsan,
            R.array.city_sejong,
            R.array.city_gyeonggi,
            R.array.city_gangwon,
            R.array.city_chungbuk,
            R.array.city_chungnam,
            R.array.city_jeonbuk,
            R.array.city_jeonnam,
            R.array.city_gyeongbuk,
            R.array.city_gyeongnam,
            R.array.city_jeju,
            R.array.city_oversea
        )

        /**
         * An index outside 0 to 17 throws ArrayIndexOutOfBoundsException; no clamping is done.
         */
        fun createCityAdapter(context: Context, provinceIndex: Int): ArrayAdapter<CharSequence> =
            ArrayAdapter.createFromResource(context, CITY_ARRAYS[provinceIndex], R.layout.spinner_item)
    }
}
