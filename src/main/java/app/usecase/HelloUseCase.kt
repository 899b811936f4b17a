/*
 * Fetches the "hello" configuration and, unless it carries an alarm, pushes its server addresses
 * into AppPrefs and ApiClient. The chosen entry is also stored as appPref.helloDetail, which
 * StartUpUseCase reads when choosing URLs, so this step has to run before that one.
 */
package app.usecase

import account.state.ResponseError
import app.chat.StartupRepository
import app.pref.AppPrefs
import kr.co.weltalio.amasia.model.response.HelloDetail
import kr.co.weltalio.amasia.model.response.HelloResponse
import kr.co.weltalio.amasia.network.ApiClient
import java.util.Locale

class HelloUseCase(
    private val repo: StartupRepository,
    private val appPref: AppPrefs
) : BaseUseCase<BaseUseCase.None, Result<ResponseError, HelloDetail>>() {

    override suspend fun execute(params: BaseUseCase.None) = fetchHello(params)

    suspend fun fetchHello(params: BaseUseCase.None): Result<ResponseError, HelloDetail> {
        // Any repository failure becomes ResponseError.Unsupported, and the original error is
        // dropped.
        return repo.requestHello().foldChecked<Result<ResponseError, HelloDetail>>(
            switchFail = {
                Result.Fail(ResponseError.Unsupported)
            },
            switchSuccess = {
                val hello : HelloResponse = it as HelloResponse

                val currentLang = Locale.getDefault().language.uppercase()

                var helloDetail = hello.dataList.firstOrNull { it.lang == currentLang }

                if (helloDetail == null) {
                    // For example, device language "en" becomes "EN"; if no entry has lang "EN",
                    // the first entry is used, and an empty list makes first() throw.
                    helloDetail = hello.dataList.first()
                }

                if (helloDetail.alarmYn == "Y") {
                    // An alarm returns early, so none of the server settings below are written.
                    Result.Fail(
                        ResponseError.DialogInfo(
                            title = helloDetail.alarmTitle,
                            msg = helloDetail.alarmMsg,
                            type = helloDetail.alarmType,
                            url = helloDetail.alarmUrl
                        )
                    )
                } else {
                    appPref.oldBaseUrl = helloDetail.baseUrl
                    ApiClient.baseUrl = helloDetail.baseUrl
                    appPref.chatServer = helloDetail.chatServer
                    ApiClient.host = helloDetail.amqpServer



                    appPref.helloDetail = helloDetail
                    Result.Success(helloDetail)
                }
            })
    }
}
