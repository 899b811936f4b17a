/*
 * Loads the home screen's sections for a category code and pin from the repository and turns each
 * raw section response into a home display model, or turns a failure into a Result.Fail. execute
 * calls fetchSectionList and folds its outcome: the failure branch maps the error, and the success
 * branch walks the sections in order, chooses a model by each response's runtime type, and
 * collects the models into a list returned as Success. Category responses share one item mapping
 * and differ mainly in the orientation set afterwards, while profile responses share one pattern
 * that maps each entry to a user through UserMapper. Sections of unrecognized type are logged and
 * left out, and Request's category code also decides which premium category is marked selected.
 */
package app.usecase

import account.state.AccessError
import account.state.ResponseError
import app.chat.HomeRepository
import app.log.DebugLogger
import app.mapper.UserMapper
import app.model.HomeOrientation
import com.weltalio.model.NoticePopup
import com.weltalio.model.home.Banner
import com.weltalio.model.home.Category
import com.weltalio.model.home.InnerCategory
import com.weltalio.model.home.Notice
import com.weltalio.model.home.ProfileBoosting
import com.weltalio.model.home.ProfileCircleHorizontal
import com.weltalio.model.home.ProfileCircleVertical
import com.weltalio.model.home.ProfileGreetingHorizontal
import com.weltalio.model.home.ProfileLargeHorizontal
import com.weltalio.model.home.ProfileLargeVertical
import com.weltalio.model.home.ProfileMediumHorizontal
import com.weltalio.model.home.ProfileMediumVertical
import com.weltalio.model.home.ProfileModuleNumber
import com.weltalio.model.home.ProfileQuickMessage
import com.weltalio.model.home.ProfileSmallHorizontal
import com.weltalio.model.home.ProfileSmallVertical
import com.weltalio.model.home.ProfileStatus
import com.weltalio.model.home.ProfileVoice
import com.weltalio.model.home.RenewHome
import com.weltalio.model.response.RenewHomeBannerResponse
import com.weltalio.model.response.RenewHomeCategoryImageResponse
import com.weltalio.model.response.RenewHomeCategoryListResponse
import com.weltalio.model.response.RenewHomeCategoryPremiumItem
import com.weltalio.model.response.RenewHomeCategoryPremiumResponse
import com.weltalio.model.response.RenewHomeCategoryTagListResponse
import com.weltalio.model.response.RenewHomeNoticeResponse
import com.weltalio.model.response.RenewHomeProfileBoostingResponse
import com.weltalio.model.response.RenewHomeProfileCardlResponse
import com.weltalio.model.response.RenewHomeProfileCardmResponse
import com.weltalio.model.response.RenewHomeProfileCardsResponse
import com.weltalio.model.response.RenewHomeProfileGreetingResponse
import com.weltalio.model.response.RenewHomeProfileListResponse
import com.weltalio.model.response.RenewHomeProfileQuickMessageResponse
import com.weltalio.model.response.RenewHomeProfileRecommendResponse
import com.weltalio.model.response.RenewHomeProfileSlideRoundResponse
import com.weltalio.model.response.RenewHomeProfileSlidelResponse
import com.weltalio.model.response.RenewHomeProfileSlidemResponse
import com.weltalio.model.response.RenewHomeProfileSlidesResponse
import com.weltalio.model.response.RenewHomeProfileStatusMessageResponse
import com.weltalio.model.response.RenewHomeProfileVoiceResponse

/**
 * Use case whose input is a Request and whose output is either an Exception or an ordered list of
 * RenewHome sections; its only dependency is the home repository passed in.
 */
class RenewHomeUseCase constructor(private val repository: HomeRepository) :
    BaseUseCase<RenewHomeUseCase.Request, Result<Exception, List<RenewHome>>>() {

    /**
     * Gets its result from a single repository call, with no retries or caching; the left lambda
     * of fold handles failure and the right lambda handles the section list.
     */
    override suspend fun execute(params: Request): Result<Exception, List<RenewHome>> {
        // Both request values go to the repository unchanged, nulls included.
        return repository.fetchSectionList(
            params.categoryCode,
            params.categoryPin
        ).fold(
            {
                // When mapFailure gives a non-null result, that result wins and the code-based
                // mapping below is skipped. Otherwise a DocumentError with code 235 becomes
                // NotEnoughPin, a DocumentError with any other code (500, say) becomes Idle, and
                // any other error type also becomes Idle, so every failure ends as Result.Fail.
                mapFailure(it) ?: when (it) {
                    is ResponseError.DocumentError -> when (it.error.code) {
                        // not enough pins
                        235 -> {
                            Result.Fail(AccessError.NotEnoughPin())
                        }
                        else -> Result.Fail(ResponseError.Idle)
                    }
                    else -> Result.Fail(ResponseError.Idle)
                }
            },
            {
                // Sections are appended in the order the response lists them, so the screen keeps
                // the server's order. Skipped sections mean that an index here need not match an
                // index in the response.
                val homeContents = mutableListOf<RenewHome>()
                // Exactly one branch of the when below matches each element, chosen by its
                // concrete response class; a new response type needs a branch here or it falls
                // into the logging else and disappears.
                it.forEach { element ->

                    when (element) {

                        is RenewHomeBannerResponse -> {
                            // One Banner holds every banner item of this section, and each item
                            // becomes a NoticePopup.
                            homeContents.add(
                                Banner().apply {
                                    list = element.map {
                                        NoticePopup().apply {
                                            imageUrl = it.image_url
                                            // The banner's content text is stored as the popup's
                                            // description, and link_url becomes goToUrl.
                                            description = it.content
                                            goToUrl = it.link_url
                                        }
                                    }
                                }
                            )
                        }
                        is RenewHomeCategoryImageResponse -> homeContents.add(
                            Category().apply {
                                // A null title becomes an empty string, and a null or empty list
                                // gives an empty item list, so this image variant tolerates
                                // missing fields. The list and tag variants below read title and
                                // list directly.
                                title = element.title ?: ""
                                list = if (element.list.isNullOrEmpty()) emptyList() else
                                    element.list.map {
                                        // Item fields are copied one to one. The orientation set
                                        // after apply is what tells the category variants apart:
                                        // image is HORIZONTAL, list is VERTICAL, tag list is GRID
                                        // and premium is PREMIUM.
                                        InnerCategory().apply {
                                            categoryCode = it.code
                                            categorySubCode = it.sub_code
                                            iconImageUrl = it.icon_url
                                            description = it.name
                                            badgeImageUrl = it.badge_url
                                        }
                                    }
                            }.also { it.orientation = HomeOrientation.HORIZONTAL }
                        )
                        is RenewHomeCategoryListResponse -> homeContents.add(
                            Category().apply {
                                title = element.title
                                list = element.list.map {
                                    InnerCategory().apply {
                                        categoryCode = it.code
                                        categorySubCode = it.sub_code
                                        iconImageUrl = it.icon_url
                                        description = it.name
                                        badgeImageUrl = it.badge_url

                                    }
                                }
                            }.also {
                                // The orientation is assigned in also, after apply has filled the
                                // items, and it is the only difference between this variant and
                                // the image variant apart from the null handling.
                                it.orientation =
                                    HomeOrientation.VERTICAL
                            }
                        )
                        is RenewHomeCategoryTagListResponse -> homeContents.add(
                            Category().apply {
                                title = element.title
                                list = element.list.map {
                                    InnerCategory().apply {
                                        categoryCode = it.code
                                        categorySubCode = it.sub_code
                                        // Tag-list items have no icon field to read, so the icon
                                        // URL is set to an empty string instead of keeping the
                                        // model's default.
                                        iconImageUrl = ""
                                        description = it.name
                                        badgeImageUrl = it.badge_url
                                    }
                                }
                            }.also { it.orientation = HomeOrientation.GRID }
                        )
                        is RenewHomeNoticeResponse -> homeContents.add(
                            Notice().apply {
                                // A notice takes its image from icon_url and its description from
                                // message, unlike a banner, which reads image_url and content.
                                noticeList = element.map {
                                    NoticePopup().apply {
                                        imageUrl = it.icon_url
                                        description = it.message
                                        goToUrl = it.link_url
                                    }
                                }
                            }
                        )
                        //프로필 카드는 모두 User 객체로 매핑이 가능
                        is RenewHomeProfileSlidelResponse -> homeContents.add(
                            ProfileLargeHorizontal().apply {
                                // For profile sections the response class alone decides the layout
                                // model: Slidel becomes large horizontal, Slides small horizontal
                                // and Slidem medium horizontal. Category code, sub code, more text
                                // and title are copied unchanged.
                                categoryCode = element.category_code
                                categorySubCode = element.category_sub_code
                                moreText = element.more_text
                                title = element.title
                                // A new UserMapper is created for every user entry, and only its
                                // toUser result is kept; an empty list gives a section with no
                                // users.
                                list = element.list.map { UserMapper().toUser(it) }
                            }
                        )
                        is RenewHomeProfileSlidesResponse -> homeContents.add(
                            ProfileSmallHorizontal().apply {
                                categoryCode = element.category_code
                                categorySubCode = element.category_sub_code
                                moreText = element.more_text
                                title = element.title
                                list = element.list.map { UserMapper().toUser(it) }
                            }
                        )
                        is RenewHomeProfileSlidemResponse -> homeContents.add(
                            ProfileMediumHorizontal().apply {
                                categoryCode = element.category_code
                                categorySubCode = element.category_sub_code
                                moreText = element.more_text
                                title = element.title
                                list = element.list.map { UserMapper().toUser(it) }

                            }
                        )
                        is RenewHomeProfileCardlResponse -> homeContents.add(
                            ProfileLargeVertical().apply {
                                // Card responses map to vertical layouts: Cardl becomes large,
                                // Cardm medium and Cards small, with the same five fields copied
                                // as in the slide variants.
                                categoryCode = element.category_code
                                categorySubCode = element.category_sub_code
                                moreText = element.more_text
                                title = element.title
                                list = element.list.map { UserMapper().toUser(it) }
                            }
                        )
                        is RenewHomeProfileCardmResponse -> homeContents.add(
                            ProfileMediumVertical().apply {
                                categoryCode = element.category_code
                                categorySubCode = element.category_sub_code
                                moreText = element.more_text
                                title = element.title
                                list = element.list.map { UserMapper().toUser(it) }

                            }
                        )
                        is RenewHomeProfileCardsResponse -> homeContents.add(
                            ProfileSmallVertical().apply {
                                categoryCode = element.category_code
                                categorySubCode = element.category_sub_code
                                moreText = element.more_text
                                title = element.title
                                list = element.list.map { UserMapper().toUser(it) }

                            }
                        )
                        is RenewHomeProfileListResponse -> homeContents.add(
                            ProfileCircleVertical().apply {
                                // A plain profile list is shown as vertical circles, and the round
                                // slide response below maps to horizontal circles.
                                categoryCode = element.category_code
                                categorySubCode = element.category_sub_code
                                moreText = element.more_text
                                title = element.title
                                list = element.list.map { UserMapper().toUser(it) }
                            }
                        )
                        is RenewHomeProfileStatusMessageResponse -> homeContents.add(
                            ProfileStatus().apply {
                                // Status-message sections keep the common profile fields, and each
                                // entry becomes a user through the same mapper.
                                categoryCode = element.category_code
                                categorySubCode = element.category_sub_code
                                moreText = element.more_text
                                title = element.title
                                list = element.list.map { UserMapper().toUser(it) }
                            }
                        )
                        is RenewHomeProfileSlideRoundResponse -> homeContents.add(
                            ProfileCircleHorizontal().apply {
                                // Round slides map to the horizontal circle layout, the
                                // counterpart of the vertical circle list above.
                                categoryCode = element.category_code
                                categorySubCode = element.category_sub_code
                                moreText = element.more_text
                                title = element.title
                                list = element.list.map { UserMapper().toUser(it) }
                            }
                        )
                        is RenewHomeProfileVoiceResponse -> homeContents.add(
                            ProfileVoice().apply {
                                // Voice sections use the same five-field profile pattern with
                                // their own ProfileVoice model.
                                categoryCode = element.category_code
                                categorySubCode = element.category_sub_code
                                moreText = element.more_text
                                title = element.title
                                list = element.list.map { UserMapper().toUser(it) }
                            }
                        )
                        is RenewHomeProfileRecommendResponse -> homeContents.add(
                            ProfileModuleNumber().apply {
                                // Recommend responses become ProfileModuleNumber, the only profile
                                // model that also has a separate top user alongside the list.
                                categoryCode = element.category_code
                                categorySubCode = element.category_sub_code
                                moreText = element.more_text
                                title = element.title
                                list = element.list.map { UserMapper().toUser(it) }
                                // The top entry is mapped through its own new UserMapper, and
                                // element.top is passed as it stands.
                                top = UserMapper().toUser(element.top)
                            }
                        )
                        is RenewHomeProfileGreetingResponse -> homeContents.add(
                            ProfileGreetingHorizontal().apply {
                                // Greeting sections map to the horizontal greeting layout with the
                                // common fields.
                                categoryCode = element.category_code
                                categorySubCode = element.category_sub_code
                                moreText = element.more_text
                                title = element.title
                                list = element.list.map { UserMapper().toUser(it) }
                            }
                        )
                        /*일반 카테고리와 다른 응답의 형식을 가짐*/
                        is RenewHomeCategoryPremiumResponse -> homeContents.add(
                            Category().apply {
                                // The premium category always has an empty title. Its items carry
                                // a premium flag, a background color and a pin on top of the usual
                                // category fields.
                                title = ""
                                list = if (element.list.isNullOrEmpty()) emptyList() else
                                    element.list.map {
                                        InnerCategory().apply {
                                            categoryCode = it.code
                                            categorySubCode = it.sub_code
                                            iconImageUrl = it.icon_url
                                            description = it.name
                                            badgeImageUrl = it.badge_url
                                            premium = it.is_premium
                                            premiumBackgroundColor = it.premium_background_color

                                            // Each item's pin is copied from the response item.
                                            pin = it.pin
                                            // When the request has a category code, every item
                                            // gets that code as selected. When it is null, every
                                            // item gets the code of the list's last entry: with
                                            // item codes A, B and C, all three get C. last() is
                                            // reached only in the non-empty branch, and the value
                                            // is recomputed for each item even though it is the
                                            // same for all.
                                            selectedCategoryCode =
                                                params.categoryCode
                                                    ?: (element.list.last() as RenewHomeCategoryPremiumItem).code
                                        }
                                    }
                            }.also { it.orientation = HomeOrientation.PREMIUM }
                        )
                        is RenewHomeProfileQuickMessageResponse -> homeContents.add(
                            ProfileQuickMessage().apply {
                                // Quick-message sections take moreText from the nested more
                                // object's button_text and also keep the whole more object, so
                                // element.more is read for both.
                                title = element.title
                                categoryCode = element.category_code
                                categorySubCode = element.category_sub_code

                                moreText = element.more.button_text
                                more = element.more

                                list = element.list.map { UserMapper().toUser(it) }
                            }
                        )
                        is RenewHomeProfileBoostingResponse -> homeContents.add(
                            ProfileBoosting().apply {
                                // Boosting sections carry no category codes or user list, only the
                                // title, the boosting value and the button text.
                                title = element.title
                                boosting = element.boosting
                                button_txt = element.button_txt
                            }
                        )
                        else -> DebugLogger.instance.logMessage(
                            this::class.java.simpleName,
                            "else",
                            "call : $element"
                        )
                    }
                }

                // Success is returned even when the list is empty or every section was of an
                // unrecognized type. Those sections were only logged to DebugLogger with this
                // class's name and the element's text.
                Result.Success(homeContents)
            }
        )
    }

    /**
     * Input of the use case. Both fields go straight to fetchSectionList, and a null categoryCode
     * also makes the premium category select the code of its last item.
     */
    data class Request(
        val categoryCode: String?,
        val categoryPin: Int?
    )
}
