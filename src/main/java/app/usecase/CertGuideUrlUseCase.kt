/*
 * Builds the certification guide URL from the stored base URL, a language segment chosen from the
 * device locale, and the auth token. The result is always a success. The app_version and lang
 * values are left in the URL as literal brace placeholders.
 */
package app.usecase

import android.util.Base64
import app.config.AppInfo
import app.pref.AppPrefs
import app.pref.UserPrefs
import java.net.URLEncoder
import java.util.Locale

class CertGuideUrlUseCase(
	private val userPref: UserPrefs,
	private val appPref: AppPrefs
) :
	BaseUseCase<BaseUseCase.None, Result<Exception, String>>() {
	override suspend fun execute(params: None): Result<Exception, String> = buildCertGuideUrl(params)

	suspend fun buildCertGuideUrl(params: None): Result<Exception, String> =
		Result.Success(
			appPref.baseUrl + "/api/v2/exchange/" + getPhp() + "/certGuide.php?token=" + getToken() + "&gender=F&app=" + AppInfo.app() + "&app_version={app_version}&lang={lang}"
		)

	/**
	 * Maps the device language to the path segment. For example, ko gives kr and ja gives jp, and
	 * any language not listed falls back to en.
	 */
	private fun getPhp(): String {
		val lang = Locale.getDefault().getLanguage() //영어:en(en-US), 한국어:ko(ko-KR), 일본어:ja(ja-JP), 베트남어:vi(vi-VN)
		return when (lang) {
			"en" -> "en"
			"ko" -> "kr"
			"ja" -> "jp"
			"vi" -> "vn"
			else -> "en"
		}
	}

	private fun getToken(): String {
		val token: String = userPref.authToken
		// Base64.DEFAULT output can contain line breaks, padding and plus or slash characters, so
		// the URL encoding on the next line is needed before the token goes into the query string.
		val base64 = Base64.encodeToString(token.toByteArray(), Base64.DEFAULT)
		val encodedBase64 = URLEncoder.encode(base64, "UTF-8")
		return encodedBase64
	}
}
