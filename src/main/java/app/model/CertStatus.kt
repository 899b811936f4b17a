package app.model

/** State of the user's bank-account certification, as CertStatusUseCase reads it. */
enum class CertStatus {
    NONE,
    CONFIRM,
    REJECT,
    PROCESSING
}
