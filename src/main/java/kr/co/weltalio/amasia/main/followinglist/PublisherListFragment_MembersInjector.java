package kr.co.weltalio.amasia.main.followinglist;

import app.usecase.BlockUserUseCase;
import app.usecase.JoinChatRoom;

import ob.a_2;

/**
 * followAction gets BlockUserUseCase and blockAction gets JoinChatRoom, matching requestBlock's
 * order.
 */
public abstract class PublisherListFragment_MembersInjector implements a_2 {
  public static void injectFollowAction(PublisherListFragment instance,
      BlockUserUseCase followAction) {
    instance.followAction = followAction;
  }

  public static void injectBlockAction(PublisherListFragment instance,
      JoinChatRoom blockAction) {
    instance.blockAction = blockAction;
  }
}
