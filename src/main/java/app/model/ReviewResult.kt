package app.model

/** The photo review (screening) states, with the server's screenStatus code of each. */
enum class ReviewResult(val status: String) {
    심사중("ING"),
    통과("PASS"),
    심사제출대기("READY"),
}
