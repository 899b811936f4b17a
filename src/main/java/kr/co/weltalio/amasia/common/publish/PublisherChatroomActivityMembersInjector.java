/*
 * One static setter that stores the ChatEventSender that PublisherChatroomActivity uses to
 * broadcast each successful post.
 */
package kr.co.weltalio.amasia.common.publish;

import app.messaging.ChatEventSender;

import inject.ActivityInjector;

public abstract class PublisherChatroomActivityMembersInjector implements ActivityInjector {

  public static void injectChatSender(PublisherChatroomActivity activity, ChatEventSender chatSender) {
    activity.chatSender = chatSender;
  }

}
