/*
 * Static setters that put seven dependencies into fields of a ProfileActivity. Each method takes
 * the target and one object and assigns that object to one field, so nothing is created or checked
 * here. The class is abstract and has no instance members, so it is used only through its static
 * methods. The target fields cannot be private, since these methods write them from the same
 * package.
 */
package kr.co.weltalio.amasia.common.profile;

import inject.ActivityInjector;

import app.pref.AppPrefs;
import app.usecase.ActionPopupUseCase;
import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.CheckUserViewable;
import app.usecase.BlockUserUseCase;
import app.usecase.JoinChatRoom;
import app.usecase.ProfileUseCase;

abstract public class ProfileActivityInjector implements ActivityInjector {

    /**
     * A null argument is stored as is; no method here rejects it.
     */
    public static void injectPendingRequest(ProfileActivity target, AppPrefs appPrefs) {
        target.pendingRequest = appPrefs;
    }

    public static void injectVoiceUseCase(ProfileActivity target, ActionPopupUseCase actionPopupUserCase) {
        target.voiceUseCase = actionPopupUserCase;
    }

    public static void injectOnlineStatusUseCase(ProfileActivity target, CanShowSearchingPassUseCase canShowSearchingPassUseCase) {
        target.onlineStatusUseCase = canShowSearchingPassUseCase;
    }

    public static void injectUserInfoUseCase(ProfileActivity target, ProfileUseCase profileUseCase) {
        target.userInfoUseCase = profileUseCase;
    }

    public static void injectReportUseCase(ProfileActivity target, BlockUserUseCase blockUserUseCase) {
        target.reportUseCase = blockUserUseCase;
    }

    public static void injectBlockUseCase(ProfileActivity target, JoinChatRoom joinChatRoom) {
        target.blockUseCase = joinChatRoom;
    }

    public static void injectProfileUseCase(ProfileActivity target, CheckUserViewable checkUserViewable) {
        target.profileUseCase = checkUserViewable;
    }
}
