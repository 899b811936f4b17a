/*
 * Lets the user switch between two tabs, each showing the account-recovery fragment in a different
 * mode, FindID or FindPW. FindVerifyFragment is the import alias of
 * app.ui.fragment.EmailVerifyFragment, built through its SimpleFactory with a ViewType. onCreate
 * shows the FindID mode first, and each tab click restyles both tabs and swaps a fresh fragment
 * into fragmentContainer.
 */
package com.weltalio.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.ui.binding.FindVerifyBinding
import com.honey.yeobo.R
import app.ui.fragment.EmailVerifyFragment as FindVerifyFragment

class FindVerifyActivity : BaseActivity() {

	private val binding by lazy {
		FindVerifyBinding.inflate(layoutInflater)
	}

	companion object {
		/**
		 * Opens the screen with no extras, so the fragment mode is always chosen inside the
		 * activity.
		 */
		fun start(start: Activity) {
			val starter = Intent(start, FindVerifyActivity::class.java)
			start.startActivity(starter)
		}
	}

	/**
	 * Marks the ID tab as selected (rounded background, darker text) and clears the PW tab. It
	 * then puts a new FindID fragment in the container even when that tab is already showing, so
	 * input in the old fragment is dropped.
	 */
	private fun onFindIdClicked(view: View) {
		binding.findIdTab.background = getDrawable(R.drawable.background_corner_4dp_corner_ffffff)
		binding.findIdTab.setTextColor(Color.parseColor("#161d24"))

		binding.findPwTab.background = null
		binding.findPwTab.setTextColor(Color.parseColor("#8d98a5"))

		val trx = supportFragmentManager.beginTransaction()
		val oldFragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id)
		if (oldFragment != null) trx.remove(oldFragment)
		trx.replace(binding.fragmentContainer.id, FindVerifyFragment.SimpleFactory.newInstance(FindVerifyFragment.ViewType.FindID))
		trx.commit()
	}

	/**
	 * Mirrors onFindIdClicked with the two tabs' styles swapped and the FindPW mode.
	 */
	private fun onFindPwClicked(view: View) {
		binding.findIdTab.background = null
		binding.findIdTab.setTextColor(Color.parseColor("#8d98a5"))

		binding.findPwTab.background = getDrawable(R.drawable.background_corner_4dp_corner_ffffff)
		binding.findPwTab.setTextColor(Color.parseColor("#161d24"))

		val trx = supportFragmentManager.beginTransaction()
		val oldFragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id)
		if (oldFragment != null) trx.remove(oldFragment)
		trx.replace(binding.fragmentContainer.id, FindVerifyFragment.SimpleFactory.newInstance(FindVerifyFragment.ViewType.FindPW))
		trx.commit()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)

		binding.header.setTitle(getString(R.string.find_account_title))

		// Runs on every creation, so the container starts in FindID mode without any tab click.
		val transaction = supportFragmentManager.beginTransaction()
		transaction.replace(binding.fragmentContainer.id, FindVerifyFragment.SimpleFactory.newInstance(FindVerifyFragment.ViewType.FindID))
		transaction.commit()

		binding.findIdTab.text = getString(R.string.findverify_header_title_id)
		binding.findIdTab.setOnClickListener(this::onFindIdClicked)

		binding.findPwTab.text = getString(R.string.findverify_header_title_pw)
		binding.findPwTab.setOnClickListener(this::onFindPwClicked)
	}
}
