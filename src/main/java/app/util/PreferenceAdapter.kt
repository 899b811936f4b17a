package app.util

object PreferenceAdapter {

    /** True while less than timeoutMs has passed since savedAt (milliseconds). */
    fun isCacheValid(savedAt: Long, timeoutMs: Long): Boolean = System.currentTimeMillis() - savedAt < timeoutMs

    /** The number with grouping separators, as 12,345. */
    fun formatNumber(number: Int): String = "%,d".format(number)
}
