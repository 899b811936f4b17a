/*
 * Gives the injection component a static setter that writes AppPrefs into
 * FindAccountIdListActivity's package-private userSession field.
 */
package kr.co.weltalio.amasia.account.findAccount;

import inject.ActivityInjector;

import app.pref.AppPrefs;

public abstract class FindAccountIdListInjector implements
  ActivityInjector {

    public static void injectUserSession(
      FindAccountIdListActivity target,
      AppPrefs value
    ) {
        target.userSession = value;
    }
}
