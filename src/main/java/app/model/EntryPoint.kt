package app.model

/**
 * The screen a pin purchase was started from. value is the code sent with the purchase
 * verification; name is what ItemStoreActivity passes in its intent.
 */
enum class EntryPoint(val value: String) {
    CHAT("chat"),
    DEEPLINK("deeplink"),
    ERROR("error"),
    MY_INFO("my_info"),
    PROFILE("profile"),
    REFRESH("refresh"),
    SEARCH("search"),
    SUBSCRIBE("subscribe"),
    WEB_VIEW("web_view")
}
