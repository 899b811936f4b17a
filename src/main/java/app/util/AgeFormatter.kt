package app.util

/** The age band reported with the user's analytics properties: 27 becomes "20s". */
object AgeFormatter {

    fun format(age: Int): String = "${age / 10 * 10}s"
}
