package app.log

import android.content.res.Resources
import android.util.TypedValue

/** dp to pixels with the given resources' display metrics. */
object DimensionConverter {

    @JvmStatic
    fun dpToPx(resources: Resources, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
}
