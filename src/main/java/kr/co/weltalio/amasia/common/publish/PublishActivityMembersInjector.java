/*
 * One static setter that stores a ChatEventSender in a PublishActivity's listRefresher field.
 */
package kr.co.weltalio.amasia.common.publish;

import app.messaging.ChatEventSender;

import inject.ActivityInjector;

public abstract class PublishActivityMembersInjector implements ActivityInjector {

  public static void injectListRefresher(PublishActivity activity, ChatEventSender listRefresher) {
    activity.listRefresher = listRefresher;
  }

}
