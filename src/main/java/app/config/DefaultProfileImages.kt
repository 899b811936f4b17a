/*
 * Supplies the default female and male profile image URLs, each chosen on every read by comparing
 * the literal "yeobo" with Brand.YEOBO.key.
 */
package app.config

/**
 * 기본 프로필 이미지 URL
 *
 * - 여보 브랜드 여부에 따라 여성/남성 기본 이미지가 달라진다.
 */
object DefaultProfileImages {

    /**
     * When that key equals "yeobo", the yeobo_ prefixed image is returned; otherwise the generic
     * default is, and defaultMaleImage follows the same rule.
     */
    val defaultFemaleImage: String
        get() = if ("yeobo" == Brand.YEOBO.key) {
            "https://s3.ap-northeast-2.amazonaws.com/sample-profile-images/yeobo_default_female.png"
        } else {
            "https://s3.ap-northeast-2.amazonaws.com/sample-profile-images/default_female.png"
        }

    val defaultMaleImage: String
        get() = if ("yeobo" == Brand.YEOBO.key) {
            "https://s3.ap-northeast-2.amazonaws.com/sample-profile-images/yeobo_default_male.png"
        } else {
            "https://s3.ap-northeast-2.amazonaws.com/sample-profile-images/default_male.png"
        }
}
