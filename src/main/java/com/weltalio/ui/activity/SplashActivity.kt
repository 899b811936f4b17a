package com.weltalio.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import kr.co.weltalio.amasia.account.IntroActivity

/**
 * The launcher entry that the app restarts into: it hands over to the intro screen, which runs
 * the start-up checks and the automatic log-in.
 */
class SplashActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tapped push ("fcm") is handed on, so the main screen opens its target after the log-in.
        startActivity(Intent(this, IntroActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtras(intent))
        finish()
    }
}
