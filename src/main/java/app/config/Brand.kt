package app.config

/**
 * 앱 브랜드(플레이버) 목록
 *
 * Every brand the shared code knows, each with its flavor name. The code compares a brand's name
 * with the flavor this build was made for ("yeobo") to switch brand-specific behaviour; callers
 * read the name as key, value, flavorName or getFlavor().
 */
enum class Brand(val key: String) {
    AMASIA("amasia"),
    AMASIA_ONESTORE("amasia_onestore"),
    DATEGLOBE("dateglobe"),
    GLOW("glow"),
    DAYTALK("daytalk"),
    DAYTALK_ONESTORE("daytalk_onestore"),
    CHULUVS("chuluvs"),
    CHULUVS_ONESTORE("chuluvs_onestore"),
    AHING("ahing"),
    AHING_ONESTORE("ahing_onestore"),
    KMATE("kmate"),
    KMATE_ONESTORE("kmate_onestore"),
    ILRANG("ilrang"),
    YEOBO("yeobo"),
    HOBBY_TALK("hobbytalk");

    val value: String
        get() = key

    val flavorName: String
        get() = key

    val flavor: String
        get() = key
}
