/*
 * Three singleton exceptions with no message; match them by identity or with is.
 */
package account.state

sealed class ServiceError : Exception() {
    object Cancelled: ServiceError()
    object Unspecified : ServiceError()
    object Empty : ServiceError()
}
