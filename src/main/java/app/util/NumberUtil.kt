package app.util

/** Pin counts with grouping separators, e.g. 1,200. */
object NumberUtil {

    @JvmStatic
    fun format(number: Int): String = "%,d".format(number)

    @JvmStatic
    fun formatCount(number: Int): String = "%,d".format(number)
}
