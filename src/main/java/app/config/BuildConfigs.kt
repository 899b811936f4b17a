package app.config

/**
 * 빌드 설정
 *
 * Switches fixed when the app is built: whether it talks to the development servers and whether
 * the popup notices are shown at start.
 */
object BuildConfigs {

    /** The object itself, for Java callers that write BuildConfigs.instance. */
    @JvmField
    val instance: BuildConfigs = this

    /** This is a release build: the production servers are used. */
    private const val DEV_MODE = false

    private const val POPUP_NOTICE_ENABLED = true

    @JvmStatic
    fun isDevMode(): Boolean = DEV_MODE

    fun isDev(): Boolean = DEV_MODE

    fun isPopupNoticeEnabled(): Boolean = POPUP_NOTICE_ENABLED
}
