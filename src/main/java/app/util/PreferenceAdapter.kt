package app.util

object PreferenceAdapter {

    /** True while less than timeoutMs has passed since savedAt (milliseconds). */
    fun isCacheValid(savedAt: Long, timeoutMs: Long): Boolean = System.currentTimeMillis() - savedAt < timeoutMs
}
