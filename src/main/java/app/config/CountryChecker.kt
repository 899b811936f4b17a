package app.config

/**
 * 국가 국기코드 정보를 가지고 있는 object
 */
object CountryChecker {

    /**
     * 한국의 국기 코드를 반환한다.
     */
    val koreaCode: String
        get() = "KR"

    /**
     * 한국 국기 코드인지 확인한다.
     *
     * @param loginCountry 국가코드 (대문자로 변환하여 비교)
     * @return true 한국 국기 코드, false 한국 국기 코드 아님
     */
    fun isKorea(loginCountry: String): Boolean {
        // uppercase() is locale-independent, so "kr" matches. Surrounding whitespace is not
        // trimmed.
        return loginCountry.uppercase() == koreaCode
    }
}
