/*
 * Builds the item list for the my-info tab from the profile data that UserRepository returns. The
 * list starts with a profile header and a gender-specific bottom block, followed by five fixed
 * menus, up to three optional link menus, padding and a footer. A running menu count is passed
 * through the add helpers and the optional blocks. It counts menu entries only, so padMenus can
 * fill the menu grid to a multiple of three. forcedRefresh is passed straight to getMyInfo.
 */
package app.usecase

import app.chat.UserRepository
import app.model.ItemViewType
import com.weltalio.model.myinfo.MyInfo
import com.weltalio.model.myinfo.MyInfoBottomFemale
import com.weltalio.model.myinfo.MyInfoBottomMale
import com.weltalio.model.myinfo.MyInfoFooter
import com.weltalio.model.myinfo.MyInfoMenu
import com.weltalio.model.myinfo.MyInfoProfile
import account.state.ResponseError
import kr.co.weltalio.amasia.util.Gender

class MyInfoTabUseCase(
    private val profileRepository: UserRepository
) : BaseUseCase<MyInfoTabUseCase.Request, Result<Exception, MyInfoTabUseCase.Response>>() {

    data class Request(val forcedRefresh: Boolean)
    data class Response(val list: List<MyInfo>, val showRankIcon: Boolean)

    override suspend fun execute(params: Request): Result<Exception, Response> {
        return loadMyInfoTab(params)
    }

    /**
     * Appends the five female menus, starting with PIN_MANAGEMENT, and returns the count raised by
     * five.
     */
    private fun addFemaleMenus(list: MutableList<MyInfo>, menuCount: Int): Int {
        var count = menuCount
        val femaleMenuTypes = listOf(
            MyInfoMenu().apply { menuType = ItemViewType.MenuType.PIN_MANAGEMENT },
            MyInfoMenu().apply { menuType = ItemViewType.MenuType.CS },
            MyInfoMenu().apply { menuType = ItemViewType.MenuType.PUSH },
            MyInfoMenu().apply { menuType = ItemViewType.MenuType.FREE },
            MyInfoMenu().apply { menuType = ItemViewType.MenuType.ETC }
        )
        count += femaleMenuTypes.size
        list.addAll(femaleMenuTypes)
        return count
    }

    /**
     * Appends the five male menus, ending with PURCHASE_ALBUM, and returns the count raised by
     * five.
     */
    private fun addMaleMenus(list: MutableList<MyInfo>, menuCount: Int): Int {
        var count = menuCount
        val maleMenuTypes = listOf(
            MyInfoMenu().apply { menuType = ItemViewType.MenuType.CS },
            MyInfoMenu().apply { menuType = ItemViewType.MenuType.PUSH },
            MyInfoMenu().apply { menuType = ItemViewType.MenuType.FREE },
            MyInfoMenu().apply { menuType = ItemViewType.MenuType.ETC },
            MyInfoMenu().apply { menuType = ItemViewType.MenuType.PURCHASE_ALBUM }
        )
        count += maleMenuTypes.size
        list.addAll(maleMenuTypes)
        return count
    }

    // Pads the menu entries with empty items up to a multiple of three
    private fun padMenus(menuCount: Int, list: MutableList<MyInfo>) {
        // Example: five fixed menus plus an invite link give 6, so nothing is added; five alone
        // give 5 % 3 = 2 and one None item; seven give two items, reaching nine.
        if (menuCount % 3 != 0) {
            (1..3 - menuCount % 3).forEach { i ->
                list.add(MyInfoMenu().apply { menuType = ItemViewType.MenuType.None })
            }
        }
    }


    suspend fun loadMyInfoTab(params: Request): Result<Exception, Response> {
        // Failures that mapFailure cannot translate become ResponseError.Unsupported, unlike the
        // Idle fallback used by the other use cases here.
        return profileRepository.getMyInfo(params.forcedRefresh).fold(switchSuccess = { data ->
            val list = mutableListOf<MyInfo>()
            val header = MyInfoProfile()
            header.myData = data
            list.add(header)
            var menus = 0
            if (data.gender == Gender.MALE) {
                // Only Gender.MALE takes this branch; every other gender value gets the female
                // bottom block and menus.
                val bottom = MyInfoBottomMale()
                bottom.myData = data
                list.add(bottom)
                menus = addMaleMenus(list, menus)
            } else {
                val bottom = MyInfoBottomFemale()
                bottom.myData = data
                list.add(bottom)
                menus = addFemaleMenus(list, menus)
            }

            if (data.inviteLinkUrl.isNotEmpty()) {
                // Each optional link menu is added only when its URL is non-empty, and it raises
                // the count so the padding stays correct.
                menus++
                val item = MyInfoMenu()
                item.menuType = ItemViewType.MenuType.INVITE
                item.goToUrl = data.inviteLinkUrl
                list.add(item)
            }

            if (data.giftMallLinkUrl.isNotEmpty()) {
                menus++
                val item = MyInfoMenu()
                item.menuType = ItemViewType.MenuType.GIFTMALL
                item.goToUrl = data.giftMallLinkUrl
                list.add(item)

            }

            data.feedBackGrade?.let {
                // feedBackGrade holds the URL in first and the title in second; a null pair or an
                // empty URL adds no grade menu.
                if (!it.first.isNullOrEmpty()) {

                    menus++
                    val item = MyInfoMenu()
                    item.menuType = ItemViewType.MenuType.GRADE
                    item.goToUrl = it.first
                    item.menuTitle = it.second
                    list.add(item)
                }
            }

            padMenus(menus, list)
            list.add(MyInfoFooter())
            Result.Success(
                Response(
                    list = list,
                    showRankIcon = data.isShowRankIcon
                )
            )
        }, switchFail = {
            mapFailure(it) ?: Result.Fail(ResponseError.Unsupported)
        })
    }
}
