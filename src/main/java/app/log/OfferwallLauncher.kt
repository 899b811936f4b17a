package app.log

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.pref.UserPrefs

/**
 * Opens the offerwall (the Igaworks Adpopcorn ad service) for the signed-in user. The ad service is
 * not rebuilt here: this plain stand-in has no offers to show, so the page counts as closed at once
 * and the callback runs on the main thread, as it would after the user closed it.
 */
class OfferwallLauncher(private val context: Context, private val userPref: UserPrefs) {

    fun showOfferwall(onClosed: () -> Unit) {
        Logger.log(OfferwallLauncher::class.java.simpleName, "showOfferwall", userPref.userId)
        Handler(Looper.getMainLooper()).post { onClosed() }
    }
}
