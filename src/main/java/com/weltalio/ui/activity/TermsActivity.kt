/*
 * Shows a fixed list of terms rows, each given a title string and a click handler in onCreate.
 * Five handlers open WebViewActivity with the title and URL of one TermsPage entry, passed as
 * extras. One handler leaves the app through an implicit ACTION_VIEW intent. Rows 05 and 06 are
 * hidden but are still titled and bound.
 */
package com.weltalio.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.honey.yeobo.R
import app.ui.binding.TermsBinding
import app.model.TermsPage

class TermsActivity : BaseActivity() {
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { TermsBinding.inflate(layoutInflater) }

    /**
     * The two extra keys are literal strings repeated in every WebViewActivity handler, so
     * renaming a key means editing each open method.
     */
    private fun openServiceTerms(v: View) {
        Intent(this@TermsActivity, WebViewActivity::class.java).let {
            val termsPage = TermsPage.이용약관
            it.putExtra("HEADER_TITLE_INTENT_KEY", termsPage.getTitle())
            it.putExtra("Go_TO_URL_INTENT_KEY", termsPage.url)
            startActivity(it)
        }
    }

    private fun openMarketingTerms(v: View) {
        Intent(this@TermsActivity, WebViewActivity::class.java).let {
            val termsPage = TermsPage.마케팅
            it.putExtra("HEADER_TITLE_INTENT_KEY", termsPage.getTitle())
            it.putExtra("Go_TO_URL_INTENT_KEY", termsPage.url)
            startActivity(it)
        }
    }

    /**
     * startActivity throws ActivityNotFoundException if no installed app handles this ACTION_VIEW
     * URL.
     */
    private fun openFtcBusinessInfo(v: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000&apv_perm_no=")))
    }

    private fun openPrivacyPolicy(v: View) {
        Intent(this@TermsActivity, WebViewActivity::class.java).let {
            val termsPage = TermsPage.개인정보_처리방법
            it.putExtra("HEADER_TITLE_INTENT_KEY", termsPage.getTitle())
            it.putExtra("Go_TO_URL_INTENT_KEY", termsPage.url)
            startActivity(it)
        }
    }

    private fun openLocationTerms(v: View) {
        Intent(this@TermsActivity, WebViewActivity::class.java).let {
            val termsPage = TermsPage.위치정보
            it.putExtra("HEADER_TITLE_INTENT_KEY", termsPage.getTitle())
            it.putExtra("Go_TO_URL_INTENT_KEY", termsPage.url)
            startActivity(it)
        }
    }

    private fun openYouthProtection(v: View) {
        Intent(this@TermsActivity, WebViewActivity::class.java).let {
            val termsPage = TermsPage.청소년보호
            it.putExtra("HEADER_TITLE_INTENT_KEY", termsPage.getTitle())
            it.putExtra("Go_TO_URL_INTENT_KEY", termsPage.url)
            startActivity(it)
        }
    }

    private fun openPersonalInfoConsent(v: View) {
        Intent(this@TermsActivity, WebViewActivity::class.java).let {
            val termsPage = TermsPage.개인정보_수집동의
            it.putExtra("HEADER_TITLE_INTENT_KEY", termsPage.getTitle())
            it.putExtra("Go_TO_URL_INTENT_KEY", termsPage.url)
            startActivity(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.header.setTitle(getString(R.string.terms_header_title))

        binding.terms01.titleText.text = getString(R.string.terms_title01)
        binding.terms01.root.setOnClickListener(this::openServiceTerms)

        binding.terms02.titleText.text = getString(R.string.terms_title02)
        binding.terms02.root.setOnClickListener(this::openPrivacyPolicy)

        binding.terms03.titleText.text = getString(R.string.terms_title03)
        binding.terms03.root.setOnClickListener(this::openLocationTerms)

        binding.terms04.titleText.text = getString(R.string.terms_title04)
        binding.terms04.root.setOnClickListener(this::openYouthProtection)

        // Visibility is set before the title and listener, so showing this row again only needs
        // this line removed.
        binding.terms05.root.visibility = View.GONE
        binding.terms05.titleText.text = getString(R.string.terms_title05)
        binding.terms05.root.setOnClickListener(this::openPersonalInfoConsent)

        binding.terms06.root.visibility = View.GONE
        binding.terms06.titleText.text = getString(R.string.terms_title06)
        binding.terms06.root.setOnClickListener(this::openMarketingTerms)

        // terms07 is the only row whose handler opens an external app rather than WebViewActivity.
        binding.terms07.titleText.text = getString(R.string.terms_title07)
        binding.terms07.root.setOnClickListener(this::openFtcBusinessInfo)
    }
}
