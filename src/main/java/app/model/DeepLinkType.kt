/*
 * Maps deep-link key strings to link types, so a key that matches no entry becomes NONE.
 */
package app.model

enum class DeepLinkType(private val key: String) {
    PROFILE("profile"),
    CHATROOM("chatroom"),
    CHAT("chat"),
    ITEM_STORE("store"),
    WEBVIEW("webview"),
    WEBVIEW_EVENT("webview_event"),
    NOTICE("notice"),
    EXCHANGE("exchange"),
    INTERNAL_LINK("internallink"),
    OUT_LINK("outlink"),
    CHANGE_PASSWORD("changepassword"),
    PROFILE_BOOSTING("profileboosting"),
    NONE("none");

    fun getKey() = key

    companion object {
        fun fromKey(name: String): DeepLinkType {
            // The match is exact and case-sensitive, so "Profile" returns NONE.
            return values().find { it.getKey() == name } ?: NONE
        }
    }
}
