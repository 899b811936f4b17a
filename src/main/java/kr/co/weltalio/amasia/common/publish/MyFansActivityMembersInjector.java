/*
 * Static setters that put a BlockUserUseCase into a MyFansActivity's myListUseCase field and a
 * JoinChatRoom into its chatUseCase field.
 */
package kr.co.weltalio.amasia.common.publish;

import app.usecase.BlockUserUseCase;
import app.usecase.JoinChatRoom;

import inject.ActivityInjector;

public abstract class MyFansActivityMembersInjector implements ActivityInjector {

  public static void injectMyListUseCase(MyFansActivity activity, BlockUserUseCase myListUseCase) {
    activity.myListUseCase = myListUseCase;
  }

  public static void injectChatUseCase(MyFansActivity activity, JoinChatRoom chatUseCase) {
    activity.chatUseCase = chatUseCase;
  }

}
