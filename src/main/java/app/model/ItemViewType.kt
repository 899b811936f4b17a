package app.model

import com.honey.yeobo.R

/**
 * The rows of the my-info list; MyInfoAdapter uses the ordinal as the RecyclerView view type.
 */
enum class ItemViewType {
    Profile,
    BottomMale,
    BottomFemale,
    Footer,
    Menu,
    None;

    /**
     * One menu row of the my-info list. -1 means the row has no title or no icon.
     */
    enum class MenuType(val titleResId: Int, val iconResId: Int) {
        PIN_MANAGEMENT(R.string.myinfo_menu_pin_management, -1),
        CS(R.string.myinfo_menu_cs, -1),
        PUSH(R.string.myinfo_menu_push, -1),
        FREE(R.string.myinfo_menu_free, -1),
        ETC(R.string.myinfo_menu_etc, -1),
        PURCHASE_ALBUM(R.string.myinfo_menu_purchase_album, -1),
        INVITE(R.string.myinfo_menu_invite, -1),
        GIFTMALL(R.string.myinfo_menu_giftmall, -1),
        GRADE(R.string.myinfo_menu_grade, -1),
        None(-1, -1)
    }
}
