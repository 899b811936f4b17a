/*
 * Builds a push-notification settings screen. It loads the current push setting and shows it in a
 * switch and a radio group, where type 0 is sound and vibration, 1 is sound and 2 is vibration.
 * Listeners are attached only after those loaded values are applied. Push changes go through
 * UpdateReceiveSetting. The marketing switch goes through SetEnabledUseCase, then updates the
 * cached user data in UserPrefs and shows a dialog stamped with today's date.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.PushSettingBinding
import app.usecase.GetMyPushSettingInfo
import app.usecase.SetEnabledUseCase
import app.usecase.UpdateReceiveSetting
import app.pref.UserPrefs
import com.honey.yeobo.R
import com.ixsalio.libs.view.CustomRadioGroup
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class PushSettingFragment : BaseBindingFragment<PushSettingBinding>() {

    @Inject
    lateinit var changePushSetting: UpdateReceiveSetting

    @Inject
    lateinit var changeMarketingSMS: SetEnabledUseCase

    @Inject
    lateinit var getMyPushSettingInfo: GetMyPushSettingInfo

    @Inject
    lateinit var userPref: UserPrefs

    override val bindingInflater: (LayoutInflater) -> PushSettingBinding
        get() = PushSettingBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The use cases below are lateinit fields, so they must be injected here before any of
        // them is called.
        appComponent.inject(this)
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            // The result arrives in a callback and is folded: a failure goes to handleFailure, and
            // a success fills in the views.
            getMyPushSettingInfo.executeWith(Unit) { it ->
                it.fold(
                    ::handleFailure
                ) {
                    switchButton.setToggle(it.isEnable)
                    bottomView.visibility = if (it.isEnable) View.VISIBLE else View.GONE
                    // Any type other than 0, 1 or 2 leaves the radio group's selection unchanged.
                    when (it.type) {
                        0 -> radioGroup.check(notiSettingSoundVibeImage.id)
                        1 -> radioGroup.check(notiSettingSoundImage.id)
                        2 -> radioGroup.check(notiSettingVibeImage.id)
                    }
                    // setupViews runs only after a successful load, so if the load fails, no
                    // listener is ever attached.
                    setupViews()
                }
            }
        }
    }

    private fun setupViews() {
        binding?.apply {
            switchButton.setSwitchToggleListener { button, isOn ->
                changePushSetting.executeWith(UpdateReceiveSetting.Request(isOn, 0)) {
                    it.fold(::handleFailure) {
                        bottomView.visibility = if (isOn) View.VISIBLE else View.GONE
                    }
                }
            }

            radioGroup.setOnCheckedChangeListener(object : CustomRadioGroup.OnCheckedListener {
                override fun onCheckedChanged(group: CustomRadioGroup?, checkedId: Int) {
                    // Unknown ids fall back to type 0
                    val type = when (checkedId) {
                        notiSettingSoundVibeImage.id -> 0
                        notiSettingSoundImage.id -> 1
                        notiSettingVibeImage.id -> 2
                        else -> 0
                    }
                    // Picking a type always sends enabled = true along with that type, and the
                    // success result is ignored.
                    changePushSetting.executeWith(UpdateReceiveSetting.Request(true, type)) {
                        it.fold(::handleFailure) { }
                    }
                }
            })

            // A missing myData counts as not agreed.
            marketingSwitchButton.setToggle(userPref.myData?.marketingAgree ?: false)
            marketingSwitchButton.setSwitchToggleListener { _, isOn ->
                if(isOn){
                    changeMarketingSMS.executeWith(SetEnabledUseCase.Request(isOn)) {
                        it.fold(::handleFailure, {
                            // The changed object is assigned back so UserPrefs stores it. If
                            // myData is null, nothing is saved, but the dialog is still shown.
                            userPref.myData?.apply {
                                marketingAgree = isOn
                                userPref.myData = this
                            }
                            showUnblockDialog()
                        })
                    }
                }else{
                    changeMarketingSMS.executeWith(SetEnabledUseCase.Request(isOn)){
                        it.fold(::handleFailure, {
                            userPref.myData?.apply {
                                marketingAgree = isOn
                                userPref.myData = this
                            }
                            showBlockDialog()
                        })
                    }
                }
            }
        }
    }

    private fun showUnblockDialog() {
        // Today's date is formatted in the default locale as year-month-day and inserted into the
        // message string.
        val now = SimpleDateFormat("yyyy-MM-dd").format(Date())
        BasicDialogBuilder.createOneBtn(
            requireContext(),
            getString(R.string.etc_unblock_ok_title),
            String.format(getString(R.string.etc_unblock_sms_ok),now)
        ).show()
    }

    private fun showBlockDialog() {
        // Same date formatting as showUnblockDialog, used here for the block confirmation message.
        val now = SimpleDateFormat("yyyy-MM-dd").format(Date())
        BasicDialogBuilder.createOneBtn(
            requireContext(),
            getString(R.string.etc_block_ok_title),
            String.format(getString(R.string.etc_block_sms_ok),now)
        ).show()
    }

}
