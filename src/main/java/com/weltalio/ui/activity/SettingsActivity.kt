/*
 * Labels each settings row from a string resource and routes its taps: plain rows start an
 * activity through open, fragment rows go through start into FragmentContextActivity, and the
 * logout row runs the logout use case behind a progress dialog. The e-mail row carries a second,
 * visible button that leads to a different screen than the row itself.
 */
package com.weltalio.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.SettingsBinding
import app.usecase.BaseUseCase
import app.usecase.LogoutUseCase
import com.honey.yeobo.R
import kr.co.weltalio.amasia.account.IntroActivity
import kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs.EmailActivity
import kr.co.weltalio.amasia.main.myinfo.setting.ETCsubs.PasswordActivity

/**
 * The my-info ETC menu: account rows (password, e-mail), privacy rows (profile visibility, blocked
 * users, push), logout, and the dormancy/withdrawal flow. PasswordChangeActivity comes back here.
 */
class SettingsActivity : BaseActivity() {

    lateinit var logout: LogoutUseCase

    private val binding by lazy { SettingsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appComponent.inject(this)
        setContentView(binding.root)
        binding.header.setTitle(getString(R.string.settings_title))
        binding.header.setBackButton { finish() }
        // One loop labels all eight rows from this row-to-resource map.
        mapOf(binding.passwordRow to R.string.settings_password, binding.emailRow to R.string.settings_email,
            binding.pushRow to R.string.settings_push, binding.profileOpenRow to R.string.setting_profilevisibility_title,
            binding.blockRow to R.string.setting_block, binding.inactiveRow to R.string.settings_inactive,
            binding.dropoutRow to R.string.etc_unregister_title, binding.logoutRow to R.string.settings_logout)
            .forEach { (row, label) -> row.menuTextView.setText(label) }
        binding.passwordRow.root.setOnClickListener { open(PasswordActivity::class.java) }
        binding.emailRow.root.setOnClickListener { open(EmailActivity::class.java) }
        // The e-mail row's update button is made visible and relabelled here; tapping it opens
        // ChangeEmailActivity, while tapping the rest of the row opens EmailActivity.
        binding.emailRow.updateButton.apply { visibility = View.VISIBLE; setText(R.string.settings_email_verify) }
            .setOnClickListener { open(ChangeEmailActivity::class.java) }
        binding.blockRow.root.setOnClickListener { open(BlockedUseListActivity::class.java) }
        binding.pushRow.root.setOnClickListener { start(FragmentContextActivity.FragmentType.PushSetting) }
        binding.profileOpenRow.root.setOnClickListener {
            start(FragmentContextActivity.FragmentType.설정_프로필공개설정)
        }
        binding.inactiveRow.root.setOnClickListener { start(FragmentContextActivity.FragmentType.탈퇴_전_휴면안내) }
        binding.dropoutRow.root.setOnClickListener { start(FragmentContextActivity.FragmentType.탈퇴_전_휴면안내) }
        binding.logoutRow.root.setOnClickListener { onLogoutClick() }
    }

    private fun open(activity: Class<*>) = startActivity(Intent(this, activity))

    /**
     * Each fragment screen is started with an empty Bundle, so it gets no arguments from this
     * menu.
     */
    private fun start(type: FragmentContextActivity.FragmentType) =
        FragmentContextActivity.start(this, type, Bundle())

    /** Only after the server logout succeeds does the app go back to the intro, as a new task. */
    private fun onLogoutClick() {
        showProgressDialog()
        logout.executeWith(BaseUseCase.None()) {
            // Hidden before the result is checked, so the dialog goes away on failure as well as
            // on success.
            hideProgressDialog()
            it.fold(::handleFailure) {
                // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the intro cannot
                // return to settings or any screen under it.
                startActivity(Intent(this, IntroActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            }
        }
    }
}
