package app.log

import android.content.Context
import app.pref.UserPrefs
import com.igaworks.adpopcorn.Adpopcorn
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener

/**
 * Opens the Adpopcorn offerwall for the signed-in user. The callback runs when the user closes the
 * offerwall page.
 */
class OfferwallLauncher(private val context: Context, private val userPref: UserPrefs) {

    fun showOfferwall(onClosed: () -> Unit) {
        // Rewards are credited to this user id by the offerwall's server, so it is set on every open.
        Adpopcorn.setUserId(context, userPref.userId)
        Adpopcorn.setEventListener(context, object : IAdPOPcornEventListener {
            override fun OnClosedOfferWallPage() {
                onClosed()
            }
        })
        Adpopcorn.openOfferWall(context)
    }
}
