/*
 * Static helpers that assign a GetFeedbackMessageUseCase to a FeedbackChatActivity's presenter
 * field and a UserPrefs to its userProfile field; the two calls are independent and may run in
 * either order.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.CSsubs.feedback;

import app.usecase.GetFeedbackMessageUseCase;

import app.pref.UserPrefs;

import inject.ActivityInjector;

public abstract class FeedbackChatActivityMembersInjector implements ActivityInjector {
    public static void injectPresenter(FeedbackChatActivity activity, GetFeedbackMessageUseCase presenter) {
        activity.presenter = presenter;
    }

    public static void injectUserProfile(FeedbackChatActivity activity, UserPrefs userProfile) {
        activity.userProfile = userProfile;
    }

}
