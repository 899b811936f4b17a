package app.zalvodor

/**
 * Failures from the album fetch; onResume shows the empty text for EmptyRegList.
 */
sealed class ZalvoDorException: Exception() {
    // Raised when the user has no registered special gallery albums.
    data object EmptyRegList: ZalvoDorException()
}
