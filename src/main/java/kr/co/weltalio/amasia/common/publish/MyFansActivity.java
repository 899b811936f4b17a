/*
 * Shows the signed-in user's fans in a paged, pull-to-refresh list and offers actions on each fan.
 * loadFans fetches the next batch and appends it to both the local fans list and the adapter; a
 * pull from the top clears both first. Tapping a row opens that user's profile, and a long press
 * opens a menu whose choice is routed to follow, unfollow, chat, report or block. Blocking runs in
 * stages: a confirmation dialog, then a JoinChatRoom call, then a BlockUserUseCase call. A
 * progress dialog is shown at the start and hidden by each final callback.
 */
package kr.co.weltalio.amasia.common.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.usecase.BlockUserUseCase;
import app.usecase.JoinChatRoom;
import app.usecase.Result;

import com.honey.yeobo.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.weltalio.GlobalApplication;
import com.weltalio.ui.activity.ChatActivity;

import app.log.ScreenTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.main.memberlist.MemberLongClickMenuDialog;
import kr.co.weltalio.amasia.main.memberlist.memberlistsubs.ReportActivity;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.util.AMActivity;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import app.follow.FollowingManager;

import app.model.ScreenName;

import retrofit2.Response;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import kotlin.Unit;

import session.AppSession;

public class MyFansActivity extends AMActivity {

  @BindView(R.id.recyclerview) RecyclerView recyclerView;
  @BindView(R.id.swipy) SwipyRefreshLayout refreshLayout;

  /**
   * Mirrors what the adapter holds, and its size is sent as the paging argument in loadFans, so it
   * must be cleared together with the adapter.
   */
  private List fans = new ArrayList<>();
  private MyFansAdapter adapter;

  /**
   * Both use cases are set by the injection in onCreate and are first used only after a user
   * action, by which point injection has run.
   */
  JoinChatRoom chatUseCase;
  BlockUserUseCase myListUseCase;

  private View.OnClickListener itemClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // The layout position of the tapped row indexes the adapter, so the adapter's item order
      // must match the rows shown.
      int position = recyclerView.getChildLayoutPosition(v);
      UserModel userInfoModel = adapter.getItem(position).getUser();
      Intent profile = new Intent(MyFansActivity.this, ProfileActivity.class);
      profile.putExtra("INTENT_PROFILE_ACTIVITY", userInfoModel.getUserId());
      startActivity(profile);
    }
  };

  private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
    @Override
    public boolean onLongClick(View v) {
      int position = recyclerView.getChildLayoutPosition(v);
      UserModel userInfoModel = adapter.getItem(position).getUser();
      new MemberLongClickMenuDialog(MyFansActivity.this, userInfoModel, menuActionListener).show();
      // Returning true consumes the long press.
      return true;
    }
  };

  /**
   * The long-press dialog reports the chosen action, and the user it was opened for, back through
   * this method.
   */
  private MemberLongClickMenuDialog.MenuListener menuActionListener = this::onMenuItemSelected;

  private void onMenuItemSelected(MemberLongClickMenuDialog.MenuAction action, UserModel model) {
    switch (action) {
      case Follow:
        followUser(model);
        break;
      case UnFollow:
        unfollowUser(model);
        break;
      case Chat:
        ChatActivity.Companion.start(MyFansActivity.this, model.getUserId());
        break;
      case Report:
        ReportActivity.start(MyFansActivity.this, "myFan", model.getUserId(), model.getNickname());
        break;
      case Block:
        showBlockConfirm(model);
        break;
    }
  }

  private void followUser(UserModel model) {
    ApiClient.instance.getApi(this)
        .addFollowee(AppSession.getInstance().user.getUserId(), model.getUserId())
        .enqueue(new ApiCallback<AMResponse<FollowingModel>>(this) {
          @Override
          public void onResponse(Response<AMResponse<FollowingModel>> response) {
            // Only a body whose success flag is set adds the new following record and shows the
            // toast; otherwise local state is unchanged.
            if (response.body().success) {
              FollowingManager.getInstance().add(response.body().data);
              Toast.makeText(MyFansActivity.this, String.format(getString(R.string.following_start), model.getNickname()), Toast.LENGTH_SHORT).show();
            }
          }

          @Override
          public void onFailure(Throwable t) {}
        });
  }

  private void unfollowUser(UserModel model) {
    // -1L means FollowingManager holds no following id for this user, so no removal request is
    // sent.
    long id = FollowingManager.getInstance().getFollowingId(model.getUserId());
    if (id == -1L) return;
    ApiClient.instance.getApi(this)
        .removeFollowee(id)
        .enqueue(new ApiCallback<AMResponse<Object>>(this) {
          @Override
          public void onResponse(Response<AMResponse<Object>> response) {
            if (response.body().success) {
              FollowingManager.getInstance().removeUser(model);
              Toast.makeText(MyFansActivity.this, String.format(getString(R.string.following_end), model.getNickname()), Toast.LENGTH_SHORT).show();
            }
          }

          @Override
          public void onFailure(Throwable t) {}
        });
  }

  private void showBlockConfirm(UserModel model) {
    // Users in masterIds cannot be blocked: the toast is shown and no confirmation dialog opens.
    if (AppSession.getInstance().masterIds.contains(model.getUserId())) {
      Toast.makeText(this, getString(R.string.masterid_block), Toast.LENGTH_SHORT).show();
      return;
    }

    BasicDialogBuilder
        .createTwoBtn(this, String.format(getString(R.string.block_check), model.getNickname()))
        .setOKBtnClickListener(v -> requestChatRoom(model, v))
        .show();
  }

  private void loadFans() {
    String userId = AppSession.getInstance().user.getUserId();
    ApiClient.instance.getApi(this)
        .getMyFans(userId, fans.size())
        .enqueue(new ApiCallback(this) {
          @Override
          public void onResponse(Response response) {
            // The same batch goes to the global user pool, the local list and the adapter, in that
            // order, and the spinner is stopped on both success and failure.
            GlobalUserPool.getInstance().putAll((Collection) ((AMResponse) response.body()).data);
            fans.addAll((Collection) ((AMResponse) response.body()).data);
            adapter.addItems((List) ((AMResponse) response.body()).data);
            refreshLayout.setRefreshing(false);
          }

          @Override
          public void onFailure(Throwable t) {
            refreshLayout.setRefreshing(false);
          }
        });
  }

  private Unit checkBlockStatus(UserModel model, Result<? extends Exception, ? extends Boolean> result) {
    // fold sends an error to onCheckBlockStatusError, which only hides the progress dialog, and a
    // value to onBlockStatusChecked, which moves on to the block request.
    result.fold(
        error -> onCheckBlockStatusError(error),
        status -> onBlockStatusChecked(model, status));
    return null;
  }

  private void requestChatRoom(UserModel model, View v) {
    // The progress dialog stays up until the chain ends in onCheckBlockStatusError, onBlockError
    // or onBlockSuccess, and each of these hides it.
    showProgressDialog();
    chatUseCase.executeWith(
        new JoinChatRoom.Request("", model.getUserId(), model.getChatPin()),
        result -> checkBlockStatus(model, result));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs before setContentView and before any click can reach chatUseCase or
    // myListUseCase.
    GlobalApplication.getInstance().getAppComponent().inject(this);
    setContentView(R.layout.activity_myfans);
    setBackButtonActionBar(R.string.publish_myfans);

    adapter = new MyFansAdapter();
    adapter.setOnItemClickListener(itemClickListener);
    adapter.setOnItemLongClickListener(itemLongClickListener);
    recyclerView.setAdapter(adapter);

    refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top restarts the list; a pull from the bottom keeps what is loaded
        // and appends the next batch.
        if(direction == SwipyRefreshLayoutDirection.TOP) {
          fans.clear();
          adapter.clearItems();
        }
        loadFans();
      }
    });
    // The first batch is requested once at creation, while the list is still empty, so it is sent
    // with 0.
    loadFans();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Logged on every resume, so returning from a profile or chat screen counts as a new view.
    ScreenTracker.instance.logScreenView(ScreenName.MY_FAN);
  }

  private Object onCheckBlockStatusError(Exception e) {
    hideProgressDialog();
    return null;
  }

  private Object onBlockError(Exception e) {
    hideProgressDialog();
    return null;
  }

  private Object onBlockSuccess(final UserModel model, final BlockModel block) {
    Toast.makeText(this, String.format(getString(R.string.block_blocked), model.getNickname()), Toast.LENGTH_SHORT).show();
    hideProgressDialog();
    return null;
  }

  private Unit blockUser(UserModel model, Result<? extends Exception, ? extends BlockModel> result) {
    // A failed block only hides the progress dialog; a success also shows a toast naming the
    // blocked user.
    result.fold(
        error -> onBlockError(error),
        result1 -> onBlockSuccess(model, result1));
    return null;
  }

  // Runs the block request once the preceding request has succeeded.
  private Object onBlockStatusChecked(UserModel model, Boolean status) {
    // The request carries the fan's user id and the 내_목록 entry point, and its outcome is handed to
    // blockUser.
    myListUseCase.executeWith(
        new BlockUserUseCase.Request(model.getUserId(), BlockUserUseCase.BlockEntryPoint.내_목록),
        (result) -> {
          blockUser(model, result);
          return null;
        });
    return null;
  }
}
