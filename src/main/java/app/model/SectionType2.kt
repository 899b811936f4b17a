package app.model

/** The section types of the PHP API's section lists (home, my page, blocks, rewards). */
enum class SectionType2(val value: String) {
    MainBanner("mainBanner"),
    MiddleBanner("middleBanner"),
    MainNewMember("mainNewMember"),
    MainRecommend("mainRecommend"),
    MainPopup("mainPopup"),
    DailyReward("dailyReward"),
    BlockUserCount("blockUserCount"),
    BlockUserList("blockUserList");

    fun value(): String = value
}
