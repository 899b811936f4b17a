/*
 * Static setters that fill four PublishPostActivity fields: a PartnerChatIdsUseCase goes into
 * starSender, a JoinChatRoom into chatCreator, a ChatSendUseCase into giftSender and a UserPrefs
 * into chatInfo. Each one only assigns its argument, and none checks for null.
 */
package kr.co.weltalio.amasia.common.publish;

import app.usecase.ChatSendUseCase;
import app.usecase.JoinChatRoom;
import app.usecase.PartnerChatIdsUseCase;

import app.pref.UserPrefs;

import inject.ActivityInjector;

public abstract class PublishPostActivityMembersInjector implements ActivityInjector {

  public static void injectStarSender(PublishPostActivity activity, PartnerChatIdsUseCase starSender) {
    activity.starSender = starSender;
  }

  public static void injectChatCreator(PublishPostActivity activity, JoinChatRoom chatCreator) {
    activity.chatCreator = chatCreator;
  }

  public static void injectGiftSender(PublishPostActivity activity, ChatSendUseCase giftSender) {
    activity.giftSender = giftSender;
  }

  public static void injectChatInfo(PublishPostActivity activity, UserPrefs chatInfo) {
    activity.chatInfo = chatInfo;
  }

}
