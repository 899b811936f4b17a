/*
 * Maps profile section keys, including "N/A" for NA, to entries.
 */
package app.model

enum class ProfileSection(private val key: String) {
    PROFILE("profile"),
    PROFILE_IMAGE("profileImage"),
    PROFILE_BG_IMAGE("profileBgImage"),
    CHAT("chatRoom"),
    CHAT_LIST("ChatList"),
    MEMBER_RECOMMEND("memberRecommendList"),
    FOLLOW_LIST("followList"),
    NA("N/A");

    fun getKey() = key

    companion object {
        fun fromKey(entryName: String): ProfileSection {
            // The first call throws NoSuchElementException when no key matches, and matching is
            // case-sensitive.
            return values().first { it.getKey() == entryName }
        }
    }
}
