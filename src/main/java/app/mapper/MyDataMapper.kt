/*
 * Copies a profile response into a new MyData, mostly field by field. A few values are derived:
 * the background image list comes from a JSON array, the location joins province and city, and the
 * check-in flag depends on whether an attendance link exists. The free-pass options, pin ranges
 * and auth state come from nested objects that may be null, and in that case false, 0, an empty
 * list or an empty string is used instead.
 */
package app.mapper

import com.weltalio.model.MyData
import com.weltalio.model.SectionMultiMessageTab
import com.weltalio.model.response.MyProfileResponse
import kr.co.weltalio.amasia.util.Gender
import kr.co.weltalio.amasia.util.Grade
import org.json.JSONException

class MyDataMapper {
    fun toMyData(type: MyProfileResponse): MyData {
        return MyData().also {
            it.setId(type.userId)
            it.setNickname(type.nickname)
            it.setPin(type.pin)
            it.setStar(type.star)
            it.setDefaultChatPin(type.chatPin)
            it.setProfileImgUrl(type.imageUrl)
            val backgroundArray = type.mapFromBackground()
            val backgroundImgUrls = ArrayList<String>()
            try {
                for (i in 0 until backgroundArray.length()) {
                    backgroundImgUrls.add(backgroundArray.get(i) as String)
                }
            } catch (e: JSONException) {
                // 읽기에 실패하면 그때까지 읽은 목록을 사용
            }
            it.setBackgroundImgUrl(backgroundImgUrls)
            it.setGender(Gender.fromString(type.gender))
            it.setGrade(Grade.byNumber(type.grade))
            it.setShowRankIcon(type.rankingView)
            it.setPublisher(type.isPublisher)
            it.setAge(type.age)
            it.setStatusMessage(type.statusMessage ?: "")
            it.setCountry(type.country)
            it.setLocation("${type.province} ${type.city}")
            it.setHasMissionEvent(type.hasMissionEvent)
            it.setMissionEvent(type.missionEvent)
            // The flag is true only when the link is non-null and non-empty; the link itself is
            // stored as it is, even when it is null.
            it.setHasCheckInEvent(type.attendancePinLink.orEmpty().isNotEmpty())
            it.setCheckInEvent(type.attendancePinLink)
            it.setInviteLinkUrl(type.inviteLink ?: "")
            it.setGiftMallLinkUrl(type.giftShopLink ?: "")
            // Without feedback grade data the setter is never called, so MyData keeps its own
            // default. When the data is present, a missing link or button text becomes an empty
            // string.
            if (type.feedbackGrade != null) {
                val feedBackGrade = Pair(
                    type.feedbackGrade?.link ?: "",
                    type.feedbackGrade?.buttonText ?: ""
                )
                it.setFeedBackGrade(feedBackGrade)
            }
            it.setEnableMultiMessage(type.mtl)
            // Each category becomes a tab, with the category name as its title and the category id
            // as its id.
            it.setMultiMessageCategory(type.cateList
                .map { category ->
                    SectionMultiMessageTab().apply {
                        setTitle(category.name)
                        id = category.id
                    }
                })

            it.setPushType(type.pushType)
            it.setMarketingAgree(type.marketingAgreement)
            it.setRank(type.ranking)
            it.setProfileVisibilityVisible(type.countryOpen)
            val freePass = type.freePass
            // A null free pass, or one without functions, gives an empty feature list.
            it.setCanUseFreePassFeature(freePass?.functions.orEmpty())
            it.setShowCanPurchaseTicketInItemStore(type.freePass?.storeExpose ?: false)
            it.setGoToPurchaseFreePassUrl(type.freePass?.freePassUrl.toString())
            it.setShowSearchingPassDialog(type.freePass?.subscriptionExposure ?: false)
            it.setSearchingPassDesc(type.freePass?.storeExposeMessage ?: "")
            it.setChatImageMoreView(type.chatImageMoreView)

            // pinRange
            it.setChatMin(type.pinSetting?.chat?.min ?: 0)
            // Any missing level gives 0, so a response with no pin setting yields chat and profile
            // ranges of 0 to 0.
            it.setChatMax(type.pinSetting?.chat?.max ?: 0)
            it.setProfileMin(type.pinSetting?.profile?.min ?: 0)
            it.setProfileMax(type.pinSetting?.profile?.max ?: 0)

            // A missing realAuth counts as not authenticated and gives an empty auth URL.
            it.setAuth(type.realAuth?.isAuth ?: false)
            it.setAuthUrl(type.realAuth?.authUrl ?: "")

            it.setCelebrity(type.isCelebrity)
        }
    }
}
