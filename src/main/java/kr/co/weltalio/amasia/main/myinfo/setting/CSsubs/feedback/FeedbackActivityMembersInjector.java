/*
 * Static helper that stores a UserPrefs instance into a FeedbackActivity's userSession field, for
 * an injector to call on the activity.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import inject.ActivityInjector;

import app.pref.UserPrefs;

public abstract class FeedbackActivityMembersInjector implements ActivityInjector {
    public static void injectUserSession(FeedbackActivity activity, UserPrefs userSession) {
        activity.userSession = userSession;
    }
}
