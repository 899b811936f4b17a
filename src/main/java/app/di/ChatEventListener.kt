package app.di

import android.content.Context
import app.pref.AppPrefs
import app.pref.UserPrefs

/**
 * The app's dependency wiring: builds each object from AppModule and PrefsModule, and performs
 * inject(...) for the screens and holders that have fields to fill.
 */
class ChatEventListener(private val appModule: AppModule, private val prefsModule: PrefsModule) {

    private val context: Context = appModule.provideContext()

    fun appPrefs(): AppPrefs = prefsModule.provideAppPref(context)

    fun userPrefs(): UserPrefs = prefsModule.provideUserPref(context)
}
