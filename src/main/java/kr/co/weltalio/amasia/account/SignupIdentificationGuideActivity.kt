package kr.co.weltalio.amasia.account

import android.os.Bundle
import app.ui.binding.SignupIdentificationGuideBinding
import kr.co.weltalio.amasia.util.AMActivity

/**
 * Tells a member who has not verified their identity yet that verification is needed. Its
 * starters leave themselves beneath it, so closing returns to the screen that opened it.
 */
class SignupIdentificationGuideActivity : AMActivity() {

    private val binding: SignupIdentificationGuideBinding by lazy {
        SignupIdentificationGuideBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.closeBtn.setOnClickListener { finish() }
    }
}
