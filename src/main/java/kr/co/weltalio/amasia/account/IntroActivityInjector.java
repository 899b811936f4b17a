/*
 * Static setter that writes the given AppPrefs into IntroActivity's settings field.
 */
package kr.co.weltalio.amasia.account;

import inject.ActivityInjector;
import app.pref.AppPrefs;

public abstract class IntroActivityInjector implements ActivityInjector {
    public static void injectSettings(
            IntroActivity introActivity,
            AppPrefs prefs
    ) {
        introActivity.settings = prefs;
    }
}
