/*
 * Static setters that place six use cases into package-visible fields of FollowingListFragment,
 * one setter per field. Each setter only assigns the given value with no check, so calling it
 * again replaces the earlier value.
 */
package kr.co.weltalio.amasia.main.followinglist;

import app.usecase.BlockUserUseCase;
import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.JoinChatRoom;
import app.usecase.MyListPageUseCase;
import app.usecase.MyListUseCase;
import app.usecase.OpenProfileListUseCase;

import inject.ActivityInjector;

public abstract class FollowingListFragment_MembersInjector implements ActivityInjector {
  public static void injectFolloweeListRequest(FollowingListFragment instance, MyListUseCase followeeListRequest) {
    instance.followeeListRequest = followeeListRequest;
  }

  public static void injectFollowerListRequest(FollowingListFragment instance, MyListPageUseCase followerListRequest) {
    instance.followerListRequest = followerListRequest;
  }

  public static void injectOpenListRequest(FollowingListFragment instance, OpenProfileListUseCase openListRequest) {
    instance.openListRequest = openListRequest;
  }

  public static void injectMyDataRequest(FollowingListFragment instance,
      CanShowSearchingPassUseCase myDataRequest) {
    instance.myDataRequest = myDataRequest;
  }

  public static void injectBlockStatusRequest(FollowingListFragment instance, BlockUserUseCase blockStatusRequest) {
    instance.blockStatusRequest = blockStatusRequest;
  }

  public static void injectBlockRequest(FollowingListFragment instance, JoinChatRoom blockRequest) {
    instance.blockRequest = blockRequest;
  }
}
