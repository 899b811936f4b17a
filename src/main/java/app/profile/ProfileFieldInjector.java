package app.profile;

import app.pref.UserPrefs;
import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.ChatSendUseCase;
import app.usecase.JoinChatRoom;
import app.usecase.PartnerChatIdsUseCase;
import app.usecase.ReportUseCase;

import inject.ActivityInjector;

/**
 * Static setters that fill OtherFemaleProfilePresenter's package-private use-case fields. The fields are not
 * private, so these can assign them from outside the class before any handler uses them.
 */
public abstract class ProfileFieldInjector implements ActivityInjector {
  public static void injectUserRepository(OtherFemaleProfilePresenter target, PartnerChatIdsUseCase instance) {
    target.userRepository = instance;
  }
  public static void injectFollowRepository(OtherFemaleProfilePresenter target, ReportUseCase instance) {
    target.followRepository = instance;
  }
  public static void injectAlbumRepository(OtherFemaleProfilePresenter target, CanShowSearchingPassUseCase instance) {
    target.albumRepository = instance;
  }
  public static void injectStarRepository(OtherFemaleProfilePresenter target, JoinChatRoom instance) {
    target.starRepository = instance;
  }
  public static void injectChatRepository(OtherFemaleProfilePresenter target, ChatSendUseCase instance) {
    target.chatRepository = instance;
  }
  public static void injectAuthRepository(OtherFemaleProfilePresenter target, UserPrefs instance) {
    target.authRepository = instance;
  }
}
