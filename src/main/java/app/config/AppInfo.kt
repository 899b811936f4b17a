package app.config

import com.honey.yeobo.R
import kr.co.weltalio.amasia.util.AmasiaPreferences
import java.util.Locale

/**
 * 실행 중인 앱 정보
 *
 * Who this app is to the servers: the brand name sent as "app", the platform, the version code and
 * the brand's traits (Korean service with real-name certification). Kotlin callers read the
 * members on the object; Java callers reach it as AppInfo.INSTANCE or AppInfo.instance, and read
 * app and platform as static fields.
 */
object AppInfo {

    @JvmField
    val instance: AppInfo = this

    /** The brand this build was made for. */
    @JvmField
    val brand: Brand = Brand.YEOBO

    /** The app name the servers know this build by, sent as "app". */
    @JvmField
    val app: String = brand.key

    /** The platform sent as "platform" with requests and events. */
    @JvmField
    val platform: String = "android"

    /** Version code of this build; the start-up version checks compare against it. */
    private const val VERSION_CODE = 576

    /** The platformType the web pages take: 1 for Android (2 would be iOS). */
    private const val PLATFORM_TYPE_ANDROID = 1

    fun app(): String = app

    fun getApp(): String = app

    fun appName(): String = app

    fun getAppName(): String = app

    /** The value that fills the {app} placeholder of web page URLs. */
    fun appParam(): String = app

    /** The app sent with purchases when the caller gives none. */
    fun defaultApp(): String = app

    /** The app code sent with exchange applications. */
    fun appCode(): String = app

    fun platform(): String = platform

    fun getPlatform(): String = platform

    fun platformType(): Int = PLATFORM_TYPE_ANDROID

    fun appVersion(): Int = VERSION_CODE

    fun appLogoResId(): Int = R.drawable.img_logo_yeobo

    /** A Korean-speaking user: sign-up goes through the Korean real-name certification. */
    fun isKorean(): Boolean = Locale.getDefault().language == "ko"

    /** Certification is required in this build, so sign-up never completes uncertified. */
    fun isUncertified(): Boolean = false

    /**
     * True while a user is signed in: log-in stores the user's id in AmasiaPreferences under
     * "userId" (AppSession.userIdKey) and log-out clears it.
     */
    val isLoggedIn: Boolean
        get() = AmasiaPreferences.getInstance().getString("userId").isNotEmpty()
}
