/*
 * Fetches the main home payload and assembles a Home model from its sections. The payload's data
 * is read as a list of HomeResponse sections, and for each section type only the first matching
 * section is used: main banners, one middle banner, today's recommended users and new members.
 * Every mapped user is also stored in the shared GlobalUserPool by id, so loadHome has a side
 * effect beyond its return value.
 */
package app.home

import account.state.ResponseError
import app.chat.HomeRepository
import app.mapper.BannerMapper
import app.mapper.UserMapper2
import app.model.SectionType2
import app.usecase.BaseUseCase
import app.usecase.Result
import com.weltalio.model.Home
import com.weltalio.model.response.HomeResponse
import kr.co.weltalio.amasia.model.GlobalUserPool

class FetchHome(
    private val homeRepo: HomeRepository,
) : BaseUseCase<BaseUseCase.None, Result<Exception, Home>>()  {
    override suspend fun execute(params: None): Result<Exception, Home> = loadHome(params)

    suspend fun loadHome(params: None): Result<Exception, Home> {
        // If data is not a List, the result is Fail(Idle), the same as a failure that mapFailure
        // does not map.
        return homeRepo.fetchMain().fold(
            {
                // A failure that mapFailure returns null for becomes Fail(Idle).
                mapFailure(it) ?: Result.Fail(ResponseError.Idle)
            },
            { response ->
                (response.data as? List<HomeResponse>)?.let { data ->
                    Result.Success(Home().also { home ->
                        val mainBanner = data.firstOrNull {
                            it.sectionType == SectionType2.MainBanner.value
                        }
                        // A missing MainBanner section or a null bannerList gives an empty list,
                        // never null.
                        home.mainBannerList =
                            mainBanner?.bannerList?.map { BannerMapper().toBanner(it) } ?: listOf()

                        val middleBanner = data.firstOrNull {
                            it.sectionType == SectionType2.MiddleBanner.value
                        }
                        // Only the first middle banner is kept. A missing section or a null or
                        // empty bannerList leaves it null.
                        home.middleBanner =
                            middleBanner?.bannerList?.map { BannerMapper().toBanner(it) }?.firstOrNull()

                        val todayRecommend = data.firstOrNull {
                            it.sectionType == SectionType2.MainRecommend.value
                        }
                        // A missing section or a null userList gives an empty list; users keep the
                        // order of the response.
                        home.todayRecommendUserList = todayRecommend?.userList?.map {
                            UserMapper2().toUser(it).apply {
                                GlobalUserPool.getInstance().put(id, this)
                            }
                        } ?: listOf()

                        val newMember = data.firstOrNull {
                            it.sectionType == SectionType2.MainNewMember.value
                        }
                        home.newMemberList = newMember?.userList?.map {
                            UserMapper2().toUser(it).apply {
                                GlobalUserPool.getInstance().put(id, this)
                            }
                        } ?: listOf()
                    })
                } ?: Result.Fail(ResponseError.Idle)
            }
        )
    }
}
