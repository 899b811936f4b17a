/*
 * Hosts the email verification fragment in its ChangeEmail mode as the screen's only content, and
 * adds no behavior beyond the base class.
 */
package com.weltalio.ui.activity

import android.os.Bundle
import app.ui.binding.ChangeEmailBinding
import app.ui.fragment.EmailVerifyFragment

class ChangeEmailActivity : BaseActivity() {
    private val binding: ChangeEmailBinding by lazy { ChangeEmailBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.fragmentContainer.id, EmailVerifyFragment.newInstance(EmailVerifyFragment.ViewType.ChangeEmail))
        transaction.commit()
    }
}
