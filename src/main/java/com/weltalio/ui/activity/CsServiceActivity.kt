/*
 * Fills a menu of labelled rows and routes taps to their screens: each row's text comes from a
 * string resource, four rows start an activity through open, and the version row only shows the
 * installed version name.
 */
package com.weltalio.ui.activity

import android.content.Intent
import android.os.Bundle
import app.ui.binding.CsServiceBinding
import com.honey.yeobo.R
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.NoticeActivity
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.faq.FaqActivity
import kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback.FeedbackActivity

/** The my-info customer-service menu: notices, FAQ, questions (feedback), terms and the app version. */
class CsServiceActivity : BaseActivity() {

    private val binding by lazy { CsServiceBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.header.setTitle(getString(R.string.cs_title))
        binding.header.setBackButton { finish() }
        // Pairs each row binding with its label resource, so that one loop labels all five rows.
        mapOf(binding.notice to R.string.cs_notice, binding.faq to R.string.cs_faq, binding.question to R.string.cs_question,
            binding.terms to R.string.cs_terms, binding.version to R.string.cs_version)
            .forEach { (row, label) -> row.menuTextView.setText(label) }
        binding.notice.root.setOnClickListener { open(NoticeActivity::class.java) }
        binding.faq.root.setOnClickListener { open(FaqActivity::class.java) }
        binding.question.root.setOnClickListener { open(FeedbackActivity::class.java) }
        binding.terms.root.setOnClickListener { open(TermsActivity::class.java) }
        // The version row gets no click listener; its text is the versionName that the package
        // manager reports for this app's own package.
        binding.versionTextView.text = packageManager.getPackageInfo(packageName, 0).versionName
    }

    /**
     * Starts the given activity class on top of this screen, which stays in the back stack.
     */
    private fun open(activity: Class<*>) = startActivity(Intent(this, activity))
}
