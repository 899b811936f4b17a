/*
 * Requests startup settings for an app name and turns them into either a StartUp model or an
 * update or maintenance failure. On a non-maintenance response, the settings are written to
 * AppPrefs and the server URLs are switched before the update type is checked, so update failures
 * still leave the prefs updated. The URLs chosen depend on appPref.helloDetail, which HelloUseCase
 * stores.
 */
package app.usecase

import account.state.ResponseError
import account.state.UpdateError
import app.chat.StartupRepository
import app.mapper.StartUpMapper
import app.pref.AppPrefs
import com.weltalio.model.StartUp
import com.weltalio.model.response.StartUpResponse
import kr.co.weltalio.amasia.network.ApiClient

class StartUpUseCase (
    private val helloRepository: StartupRepository,
    private val appPref: AppPrefs
) : BaseUseCase<StartUpUseCase.Request, Result<Exception, StartUp>>() {

    data class Request(val appName: String)

    override suspend fun execute(params: Request) = fetchStartUp(params)

    suspend fun fetchStartUp(params: Request): Result<Exception, StartUp> {

        /**
         * mapFailure receives the failure cast to Exception, and a null from it becomes
         * ResponseError.Idle.
         */
        return helloRepository.requestStartup(params.appName).fold(
            switchFail = { exception ->
                mapFailure(exception as Exception) ?: Result.Fail(ResponseError.Idle)
            },
            switchSuccess = { value ->
                val res: StartUpResponse = value as StartUpResponse

                if (res.maintenance) {
                    // Maintenance returns before the mapper runs, so nothing is saved to AppPrefs.
                    Result.Fail(UpdateError.Maintenance(info = res.maintenanceInfo))
                } else {
                    val startUpModel = StartUpMapper().toStartUp(res)

                    saveStartUpSettings(res, startUpModel)

                    // 선택적 업데이트 되라
                    if (res.updateType == "INFO" && isReleaseNewer(res.releaseVersion)) {
                        // An update type applies only when releaseVersion exceeds 576. For
                        // example, "FORCE" with 580 gives ForceUpdate, while "FORCE" with 576, or
                        // any unlisted type, falls through to Success.
                        Result.Fail(UpdateError.UpdateInfo())
                    } else if (res.updateType == "RECOMMEND" && isReleaseNewer(res.releaseVersion)) {
                        Result.Fail(UpdateError.UpdateRecommend())
                    } else if (res.updateType == "FORCE" && isReleaseNewer(res.releaseVersion)) {
                        Result.Fail(UpdateError.ForceUpdate())
                    } else {
                        Result.Success(startUpModel)
                    }
                }
            }
        )
    }

    /** 현재 버전은 옛날 버전인지 체크 하기 위해!! */
    private fun isCurrentVersionOld(currentVersion: String): Boolean {
        try {
            return (576 > Integer.parseInt(currentVersion))

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A non-numeric currentVersion ends up here, so it counts as not old and the else branch
        // in saveStartUpSettings runs.
        return false
    }

    /** 현재 버전보다 최신 버전일 경우 true 반환!! */
    private fun isReleaseNewer(releaseVersion: Int): Boolean {
        return releaseVersion > 576
    }

    private fun saveStartUpSettings(res: StartUpResponse, startUpModel: StartUp) {
        appPref.latestVersion = res.releaseVersion
        appPref.currency = res.currency
        appPref.amqpKey = res.amqp
        appPref.startUp = startUpModel

        // For example, currentVersion "500" is below 576 and takes the first branch, while "600"
        // or "abc" take the second.
        if (isCurrentVersionOld(res.currentVersion)) {

            val helloResponse = appPref.helloDetail

            // With no stored helloDetail, neither branch changes any URL, although the four fields
            // above are already saved.
            helloResponse?.let {
                ApiClient.baseUrl = "https://api2.chat-service.example:3000/"
                appPref.oldBaseUrl = "https://api2.chat-service.example:3000/"
                appPref.baseUrl = "https://dev-apiv2.chat-service.example"
                appPref.chatServer = it.chatServerReview
                appPref.amqpUrl = "api2.chat-service.example"
            }

        } else {
            val helloResponse = appPref.helloDetail

            helloResponse?.let {

                ApiClient.baseUrl = it.baseUrl
                appPref.oldBaseUrl = it.baseUrl
                appPref.baseUrl = "https://apiv2.chat-service.example/"
                appPref.chatServer = it.chatServer
                appPref.amqpUrl = it.amqpServer
            }
        }
    }
}
