package account.auth

/**
 * What the login screen tells LoginViewModel: the typed id and password, and the log-in tap.
 */
interface LoginModuleAdapter {
    fun setId(id: String)
    fun setPassword(pw: String)
    fun login()
}
