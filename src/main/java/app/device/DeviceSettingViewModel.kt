/*
 * Backs the device-setting and terms-agreement screen. It exposes read-only LiveData views of
 * private mutable holders, runs CanUseDeviceUseCase on request and writes the agreement flag and
 * date to AppSession. The same instance is handed out as both SessionInitiateListener and
 * SettingActions through settingView and settingActions. Option checkboxes are tracked as a count
 * of checked options. setAllChecked sets the count to 5 or 0 and onOptionChanged moves it by one,
 * and the all-checked toggle is on exactly when the count equals 5.
 */
package app.device

import account.auth.BaseViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.TermsPage
import app.usecase.BaseUseCase
import session.AppSession
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DeviceSettingViewModel(private val postCanUseDeviceId: CanUseDeviceUseCase) : BaseViewModel(),
    SessionInitiateListener, SettingActions {

    /**
     * Holds the number of checked options and is read only through the comparison with 5 in
     * onOptionChanged.
     */
    private var selectedCount = 0

    val settingView: SessionInitiateListener = this
    val settingActions: SettingActions = this

    private val typeLiveData = MutableLiveData<TermsPage>()
    private val successLiveData = MutableLiveData<Unit>()
    private val toggleLiveData = MutableLiveData<Boolean>(false)
    private val switchLiveData = MutableLiveData<Boolean>(false)
    private val resetLiveData = MutableLiveData<Boolean>(false)
    private val termsSummaryLiveData = MutableLiveData<String>()
    private val termsOptSummaryLiveData = MutableLiveData<String>()
    private val marketingSummaryLiveData = MutableLiveData<String>()

    override fun getTermsSummary(): LiveData<String>  = termsSummaryLiveData
    override fun getSwitchLiveData(): LiveData<Boolean> = switchLiveData
    override fun getTypeLiveData(): LiveData<TermsPage> = typeLiveData
    override fun getMarketingSummary(): LiveData<String> = marketingSummaryLiveData
    override fun getTermsOptSummary(): LiveData<String> = termsOptSummaryLiveData
    override fun getResetLiveData(): LiveData<Boolean> {
        return resetLiveData
    }

    override fun getSuccessLiveData(): LiveData<Unit> = successLiveData
    override fun getToggleLiveData(): LiveData<Boolean> = toggleLiveData

    override fun checkCanUse() {
        // The Boolean inside a success is not read; success only emits Unit on successLiveData,
        // and failures go to handleFailure.
        postCanUseDeviceId.executeWith(BaseUseCase.None()) { result ->
            result.fold(
                switchFail = {
                    handleFailure(it)
                },
                switchSuccess = {
                    successLiveData.value = Unit
                }
            )
        }
    }


    override fun saveAgreementFlag(isAgree: Boolean) {
        AppSession.getInstance().agreementFlag = isAgree
        // The pattern has no time part and uses the default locale and time zone, so the stored
        // agreement date is the current local day as year-month-day.
        val simpleTimeZone: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date: String = simpleTimeZone.format(Date())
        AppSession.getInstance().agreementDate = date
    }

    override fun setSelectedType(type: TermsPage) {
        typeLiveData.value = type
    }

    /**
     * Each summary image is chosen by the default locale's language code. Only "en" picks the _en
     * image and every other language gets the _ko image. postValue delivers the values on the main
     * thread after this returns.
     */
    public override fun onCreate() {
        val lang = Locale.getDefault().language
        if (lang == "en") {
            termsSummaryLiveData.postValue("https://cdn.example/terms_of_service_summary_en.png")
        } else {
            termsSummaryLiveData.postValue("https://cdn.example/terms_of_service_summary_ko.png")
        }

        if (lang == "en") {
            termsOptSummaryLiveData.postValue("https://cdn.example/terms_of_service_summary_opt_en.png")
        } else {
            termsOptSummaryLiveData.postValue("https://cdn.example/terms_of_service_summary_opt_ko.png")
        }

        if (lang == "en") {
            marketingSummaryLiveData.postValue("https://cdn.example/terms_of_marketing_summary_en.png")
        } else {
            marketingSummaryLiveData.postValue("https://cdn.example/terms_of_marketing_summary_ko.png")
        }
    }

    override fun setAllChecked(isAllCheck: Boolean) {
        // Toggle and switch both follow the all-check choice.
        toggleLiveData.value = isAllCheck
        switchLiveData.value = isAllCheck
        // The count is set to 5 or 0, matching the 5 that onOptionChanged compares against.
        selectedCount = if (isAllCheck) 5 else 0
    }

    override fun onOptionChanged(isCheck: Boolean) {
        if (isCheck) {
            selectedCount++
        } else {
            // Unchecking any single option sets the reset flag to false.
            selectedCount--
            resetLiveData.value = false
        }
        // For example, after setAllChecked(false), checking five options brings the count to 5 and
        // turns the toggle on. Unchecking one drops it to 4 and turns it off.
        toggleLiveData.value = selectedCount == 5
    }
}
