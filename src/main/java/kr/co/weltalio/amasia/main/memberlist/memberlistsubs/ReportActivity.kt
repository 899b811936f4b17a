/*
 * Sends the report first, and only after it succeeds, with the block box ticked, blocks the same
 * user. The screen closes only once every requested step has succeeded. The source string is
 * mapped twice: to a ProfileSection for the report and to a block entry point for the block, each
 * with its own fallback.
 */
package kr.co.weltalio.amasia.main.memberlist.memberlistsubs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.RadioButton
import app.model.ProfileSection
import app.ui.binding.ReportBinding
import app.usecase.BlockUserUseCase
import app.usecase.EntryMessageUseCase
import com.honey.yeobo.R
import com.weltalio.ui.activity.BaseActivity
import javax.inject.Inject

/**
 * Reports a user: the picked reason and the typed text are sent together; with the block box
 * ticked the user is blocked as well. source names the screen it was opened from.
 */
class ReportActivity : BaseActivity() {

    @Inject
    lateinit var entryMessageUseCase: EntryMessageUseCase

    @Inject
    lateinit var blockUserUseCase: BlockUserUseCase

    private val binding by lazy { ReportBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before any click can reach the use cases, since the lateinit fields
        // throw if read earlier.
        appComponent.inject(this)
        setContentView(binding.root)
        // Missing extras become empty strings, so a null userId or nickname passed to start
        // reaches the request as "".
        val source = intent.getStringExtra(EXTRA_SOURCE) ?: ""
        val userId = intent.getStringExtra(EXTRA_USER_ID) ?: ""
        val nickname = intent.getStringExtra(EXTRA_NICKNAME) ?: ""
        binding.header.setTitle(getString(R.string.member_list_popup_report))
        binding.header.setBackButton { finish() }

        binding.reportButton.setOnClickListener {
            // With no radio button checked the id is -1, findViewById gives null and the reason is
            // empty. Trimming then drops the joining space: no reason with text "hi" gives "hi",
            // and reason "Spam" with no text gives "Spam".
            val reason = findViewById<RadioButton>(binding.reportTypeRadioGroup.checkedRadioButtonId)?.text ?: ""
            // This match on getKey is case-sensitive, unlike the block entry point below, which
            // ignores case; an unknown source reports under NA.
            val section = ProfileSection.values().firstOrNull { it.getKey() == source } ?: ProfileSection.NA
            val request = EntryMessageUseCase.Request(section, userId, nickname, "$reason ${binding.reportEditText.text}".trim())
            // The block step sits inside the success branch, so a failed report never blocks and
            // leaves the screen open.
            entryMessageUseCase.executeWith(request) { result ->
                result.fold(::handleFailure) {
                    if (binding.reportBlockCheckbox.isChecked) {
                        val entryPoint = BlockUserUseCase.BlockEntryPoint.values().firstOrNull { it.value.equals(source, ignoreCase = true) }
                            ?: BlockUserUseCase.BlockEntryPoint.NONE
                        // A failed block leaves the report already sent and the screen open.
                        blockUserUseCase.executeWith(BlockUserUseCase.Request(userId, entryPoint)) { blocked ->
                            blocked.fold(::handleFailure) { finish() }
                        }
                    } else finish()
                }
            }
        }
    }

    companion object {
        private const val EXTRA_SOURCE = "INTENT_REPORT_SOURCE"
        private const val EXTRA_USER_ID = "INTENT_REPORT_USER_ID"
        private const val EXTRA_NICKNAME = "INTENT_REPORT_NICKNAME"

        @JvmStatic
        fun start(activity: Activity?, source: String, userId: String?, nickname: String?) {
            // A null activity starts nothing; null userId or nickname extras are read back as ""
            // in onCreate.
            activity?.startActivity(
                Intent(activity, ReportActivity::class.java)
                    .putExtra(EXTRA_SOURCE, source)
                    .putExtra(EXTRA_USER_ID, userId)
                    .putExtra(EXTRA_NICKNAME, nickname)
            )
        }
    }
}
