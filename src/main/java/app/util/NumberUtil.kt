package app.util

/** Pin counts with grouping separators, e.g. 1,200. */
object NumberUtil {

    @JvmStatic
    fun format(number: Int): String = "%,d".format(number)

    @JvmStatic
    fun formatCount(number: Int): String = "%,d".format(number)
}

/** This pin count with grouping separators, as NumberUtil.format. */
fun Int.format(): String = NumberUtil.format(this)
