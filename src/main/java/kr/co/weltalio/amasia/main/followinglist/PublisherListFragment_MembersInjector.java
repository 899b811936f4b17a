/*
 * Static setters that store the two injected use cases in PublisherListFragment's package-visible
 * followAction and blockAction fields, each by plain assignment.
 */
package kr.co.weltalio.amasia.main.followinglist;

import app.usecase.BlockUserUseCase;
import app.usecase.JoinChatRoom;

import inject.ActivityInjector;

public abstract class PublisherListFragment_MembersInjector implements ActivityInjector {
  public static void injectFollowAction(PublisherListFragment instance,
      BlockUserUseCase followAction) {
    instance.followAction = followAction;
  }

  public static void injectBlockAction(PublisherListFragment instance,
      JoinChatRoom blockAction) {
    instance.blockAction = blockAction;
  }
}
