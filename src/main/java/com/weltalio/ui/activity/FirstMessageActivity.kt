/*
 * Intro screen whose only actions are closing through the header's right-hand close button or
 * opening FirstGreetingActivity.
 */
package com.weltalio.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.binding.FirstMessageBinding
import com.weltalio.ui.common.LovetingWhiteHeader
import util.onClick

class FirstMessageActivity: BaseActivity() {

	private val binding by lazy {
		FirstMessageBinding.inflate(layoutInflater)
	}

	private fun onCloseClicked(view: View) {
		finish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)

		binding.header.setButton(LovetingWhiteHeader.ShowPosition.RIGHT, LovetingWhiteHeader.HeaderButtonType.CLOSE, ::onCloseClicked)

		binding.registerTextView.onClick {
			Intent(this, FirstGreetingActivity::class.java).apply {
				startActivity(this)
				// Finishing here takes this screen off the back stack, so backing out of
				// FirstGreetingActivity does not return to it.
				finish()
			}
		}
	}
}
