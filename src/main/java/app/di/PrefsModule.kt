/*
 * Creates a new AppPrefs and a new UserPrefs from the given Context on each call; nothing is
 * cached here.
 */
package app.di

import android.content.Context
import app.pref.AppPrefs
import app.pref.UserPrefs

class PrefsModule {
    
    fun provideAppPref(context: Context): AppPrefs {
        return AppPrefs(context)
    }
    
    fun provideUserPref(context: Context): UserPrefs {
        return UserPrefs(context)
    }
}
