package app.config

import app.config.AppInfo
import java.util.Locale

/**
 * 자주 사용되는 api URL 관리하는 object
 *
 *
 * - domain 의존적인 URL 모음 : 전달받은 domain 참조
 * - 약관, 공지사항, 자주하는 질문 URL 모음 : 고정 주소 참조
 * - language 의존적인 URL 모음 : 사용하는 언어 참조
 *
 * 필요한 URL 이 추가되었을 경우 해당 객체에 기입하여 사용한다.
 */
object ApiUrls {

    /**
     * The terms URLs append this right after "?", so their query begins with "?&app=".
     */
    private fun appParam(): String {
        return "&app=yeobo"
    }

    private fun languageParam(): String {
        // Read on every access, so the terms URLs follow the current default locale. The code is
        // uppercased, for example "ko" becomes "KO".
        val language = Locale.getDefault().language.uppercase()
        return "&lang=$language"
    }

    // 문의하기 : domain 에 의존하는 URL
    fun inquiryFormUrl(domain: String): String {
        // Braced placeholders such as {os} are left for the caller to fill. The domain is
        // prepended as given, so a trailing slash in it produces "//".
        return "$domain/api/v2/inquiry/anyRegForm?os={os}&app={app}&app_version={app_version}&lang={lang}"
    }

    // 서비스 이용약관
    val termsServiceUrl: String
        get() = "https://api.service.example/startup/terms?" + appParam() + languageParam() + "&type=service"

    // 개인정보처리방침
    val termsPrivacyUrl: String
        get() = "https://api.service.example/startup/terms?" + appParam() + languageParam() + "&type=privacy"

    // 위치기반서비스 이용약관
    val termsLocationUrl: String
        get() = "https://api.service.example/startup/terms?" + appParam() + languageParam() + "&type=location"

    // 마케팅정보 활용 동의
    val termsMarketingUrl: String
        get() = "https://api.service.example/startup/terms?" + appParam() + languageParam() + "&type=marketing"

    // 미성년자 보호정책
    val termsYouthUrl: String
        get() = "https://api.service.example/startup/terms?" + appParam() + languageParam() + "&type=youth"

    // 콘텐츠 별 개인정보 수집활용
    val termsCollectionUrl: String
        get() = "https://api.service.example/startup/terms?" + appParam() + languageParam() + "&type=collection"

    // 랭킹 : domain 에 의존하는 URL
    fun rankingUrl(domain: String): String {
        // Same rule as the other domain URLs: the caller substitutes {app}, {lang}, {gender} and
        // {token}.
        return "$domain/api/v2/ranking/rankingMain?app={app}&lang={lang}&gender={gender}&token={token}"
    }

    // 공지사항
    val noticeUrl: String
        get() = "https://app.portal.example/notice/aos/{app}/{lang}/{gender}"

    // 자주하는 질문 : 앱 정보, 기기 언어, 성별에 의존하는 URL
    fun faqUrl(gender: String): String {
        val appVersion = AppInfo.appVersion()
        // Unlike the terms URLs, the language stays in the lowercase form Locale returns.
        val language = Locale.getDefault().language
        // Path segments are joined unencoded. A gender value containing "/" adds extra segments.
        return "https://app.portal.example/faq/android/" + appVersion + "/" + language + "/" + gender
    }

    // 실명 인증 : domain 에 의존하는 URL
    fun realCertUrl(domain: String): String {
        return "$domain/api/v2/user/auth/realCertMain?os={os}&os_version={os_version}&app={app}&app_version={app_version}&lang={lang}&gender={gender}&userId={user_Id}&platformType={platformType}"
    }

    // 이메일 계정 설정 가이드 : domain 에 의존하는 URL
    fun emailGuideUrl(domain: String): String {
        return "$domain/api/v2/inquiry/emailGuide?os={os}&os_version={os_version}&app={app}&app_version={app_version}&lang={lang}&token={token}"
    }

    // 피드백 : domain 에 의존하는 URL
    fun feedbackUrl(domain: String): String {
        return "$domain/api/v2/feedback/feedback.php?os={os}&os_version={os_version}&app={app}&app_version={app_version}&lang={lang}&gender={gender}&userId={user_Id}&platformType={platformType}&token={token}"
    }
}
