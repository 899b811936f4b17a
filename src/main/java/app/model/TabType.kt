/*
 * Maps integer tab codes to tab types, defaulting to HOME.
 */
package app.model

enum class TabType(private val code: Int) {
    HOME(0),
    FOLLOW(1),
    CHANNEL_LIST(2),
    /**
     * Codes do not follow declaration order: CHANNEL_UPDATE is 4, MY_INFO 3.
     */
    CHANNEL_UPDATE(4),
    MY_INFO(3),
    CHANNEL_BADGE_UPDATE(5);

    fun getCode() = code

    companion object {
        fun fromCode(code: Int): TabType {
            return values().find { it.getCode() == code } ?: HOME
        }
    }
}
