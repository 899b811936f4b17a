/*
 * Shows one of three member lists, picked by tabs: followers through MyListPageUseCase, followees
 * through MyListUseCase and open profiles through OpenProfileListUseCase. Each loaded list goes to
 * FollowingMemberListAdapter, or, when it is empty, to an empty view described by the response.
 * listType remembers the selected tab, so refreshList repeats the same request after an unfollow
 * or a FOLLOW RefreshEvent. A long press opens a menu whose actions follow or unfollow through
 * ApiClient and the FollowingManager cache, open chat or report screens, or run the block chain.
 * The block chain calls JoinChatRoom and then BlockUserUseCase behind a progress dialog.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.honey.yeobo.R;
import com.weltalio.GlobalApplication;
import com.weltalio.model.MyData;
import com.weltalio.model.response.EmptyResponse;
import com.weltalio.model.response.MyListResponse;
import com.weltalio.ui.activity.ChatActivity;
import com.weltalio.ui.common.LovetingWhiteHeader;

import app.ui.binding.FollowedListFragmentBinding;

import app.follow.FollowingManager;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.common.publish.MyFansActivity;
import kr.co.weltalio.amasia.common.publish.PublishActivity;
import kr.co.weltalio.amasia.main.memberlist.MemberLongClickMenuDialog;
import kr.co.weltalio.amasia.main.memberlist.memberlistsubs.ReportActivity;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.RefreshEvent;
import kr.co.weltalio.amasia.util.AMFragment;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import listener.ViewClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import session.AppSession;

import app.model.TabType;

import app.usecase.BaseUseCase;
import app.usecase.BlockUserUseCase;
import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.JoinChatRoom;
import app.usecase.MyListPageUseCase;
import app.usecase.MyListUseCase;
import app.usecase.OpenProfileListUseCase;
import app.usecase.Result;

public class FollowingListFragment extends AMFragment {

    /**
     * Records which list is on screen, so refreshList knows which of the three requests to send
     * again.
     */
    enum ListType {FOLLOWER, FOLLOWEE, OPEN_PROFILE};
    /**
     * Starts as FOLLOWER, matching the following tab that onActivityCreated selects and the
     * follower request that onCreateView sends.
     */
    private ListType listType = ListType.FOLLOWER;

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Turns the tapped row view into its layout position, which is then used directly as
            // the adapter index to find the user.
            int position = binding.recyclerView.getChildLayoutPosition(view);
            UserModel userModel = memberListAdapter.getItem(position);

            Intent intent = new Intent(getContext(), ProfileActivity.class);
            // The profile screen receives only the user id, under this extra key.
            intent.putExtra("INTENT_PROFILE_ACTIVITY", userModel.getUserId());
            startActivity(intent);
        }
    };

    private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            // Finds the pressed user the same way the click listener does, so the menu acts on
            // that row's UserModel.
            int position = binding.recyclerView.getChildLayoutPosition(view);
            UserModel userModel = memberListAdapter.getItem(position);

            // 메뉴 다이얼로그 출력
            MemberLongClickMenuDialog dialog = new MemberLongClickMenuDialog(getContext(), userModel, menuActionListener);
            dialog.show();
            // Returning true consumes the long press, so the item click does not run
            // when the finger lifts.
            return true;
        }
    };

    /**
     * Sends the menu choice to its handler. Follow and UnFollow call the server; Chat and Report
     * open other screens at once; Block only asks for confirmation first.
     */
    private MemberLongClickMenuDialog.MenuListener menuActionListener = (menuAction, userModel) -> {
        switch (menuAction) {
            case Follow:
                followMember(userModel);
                break;

            case UnFollow:
                unfollowMember(userModel);
                break;

            case Chat:
                ChatActivity.Companion.start(getActivity(), userModel.getUserId());
                break;

            case Report:
                ReportActivity.start(getActivity(), "followList", userModel.getUserId(), userModel.getNickname());
                break;

            case Block:
                showBlockDialog(userModel);
                break;
        }
    };

    private void openFanActivity(View view) {
        Intent intent = new Intent(getContext(), MyFansActivity.class);
        startActivity(intent);
    }

    /**
     * Reloads the cached following records for the signed-in user. On success the cache takes the
     * response data; on failure the cache is set to null rather than kept.
     */
    public void requestFollowingList() {
        ApiClient.instance.getApi(this)
                .followingList(AppSession.getSession().user.getUserId())
                .enqueue(new ApiCallback<AMResponse<List<FollowingModel>>>(this) {
                    @Override
                    public void onResponse(Response response) {
                        FollowingManager.getInstance().setList(((AMResponse<List<FollowingModel>>) response.body()).data);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        FollowingManager.getInstance().setList(null);
                    }
                });
    }

    private void unfollowMember(UserModel userModel) {
        // The server removes a follow by the following record's id, not by user id, so the id is
        // looked up in the cache. A result of -1 is treated as no record, and no request is sent.
        long followingModelId = FollowingManager.getInstance().getFollowingId(userModel.getUserId());
        if (followingModelId == -1) {
            return;
        }

        ApiClient.instance.getApi(this)
                .removeFollowee(followingModelId)
                .enqueue(new ApiCallback(this) {
                    @Override
                    public void onResponse(Response response) {
                        AMResponse<Void> res = (AMResponse<Void>) response.body();
                        // The cache and the list change only when the server reports success; an
                        // unsuccessful body and onFailure both end silently.
                        if (res.success) {
                            FollowingManager.getInstance().removeUser(userModel);
                            // Reloads both the following cache and the list of the current tab.
                            refreshList();

                            String msg = String.format(getString(R.string.following_end), userModel.getNickname());
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    private void followMember(UserModel userModel) {
        ApiClient.instance.getApi(this)
                .addFollowee(AppSession.getSession().user.getUserId(), userModel.getUserId())
                .enqueue(new ApiCallback<AMResponse<FollowingModel>>(this) {
                    @Override
                    public void onResponse(Response response) {
                        // On success the returned record is added to the cache. Unlike unfollow,
                        // refreshList is not called, so the visible list is not reloaded.
                        if (((AMResponse<FollowingModel>)response.body()).success) {
                            FollowingModel model = ((AMResponse<FollowingModel>) response.body()).data;
                            FollowingManager.getInstance().add(model);

                            String msg = String.format(getString(R.string.following_start), userModel.getNickname());
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {

                    }
                });
    }

    /**
     * These fields are assigned by FollowingListFragment_ViewBinding. Of them, only
     * emptyMessageTextView is read here, in showEmptyState; other views are reached through
     * binding.
     */
    @BindString(R.string.following_empty) String emptyMessage;
    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    @BindView(R.id.empty_view) LinearLayout emptyView;
    @BindView(R.id.empty_message) TextView emptyMessageTextView;
    @BindView(R.id.tab_container) View tabContainer;

    private FollowingMemberListAdapter memberListAdapter;
    private FollowedListFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToParent is false because the fragment's root is attached to the container by the
        // fragment manager.
        binding = FollowedListFragmentBinding.inflate(layoutInflater, viewGroup, false);

        View view = binding.getRoot();

        // The first load, for the default follower tab, starts here, before onActivityCreated has
        // created the adapter and tab listeners.
        requestFollowerList();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before any use case field is used, and onCreate comes before
        // onCreateView's first request.
        GlobalApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a signed-in user, the adapter, the publisher fragment, the tabs and the header
        // request are all skipped.
        if (AppSession.getSession().user == null)  return;

        memberListAdapter = new FollowingMemberListAdapter();
        memberListAdapter.setOnItemClickListener(itemClickListener);
        memberListAdapter.setOnItemLongClickListener(itemLongClickListener);
        binding.recyclerView.setAdapter(memberListAdapter);
        // The publishers are listed in their own container on this tab.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.publisher_fragment_container, new PublisherListFragment()).commit();

        // 탭 설정
        selectTab(binding.followingButton);
        // Each tab marks itself selected and updates listType before loading, so a later refresh
        // repeats this tab's request.
        binding.followingButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                selectTab(view);
                requestFollowerList();
            }
        });
        binding.likeButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                selectTab(view);
                requestFolloweeList();
            }
        });
        binding.clickedButton.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                selectTab(view);
                requestOpenProfileList();
            }
        });

        // The request is sent with false; its result comes back through requestMyData.
        myDataRequest.executeWith(new CanShowSearchingPassUseCase.CanShowSearchingPassRequest(false), this::requestMyData); // 퍼블리셔만 팬 목록 버튼 노출
    }

    /**
     * fold calls just one of the two lambdas. Errors are dropped, and null is returned only to
     * satisfy the Kotlin Unit return type of the callback.
     */
    private Unit requestMyData(Result result) {
        result
                .fold(error -> ignoreMyDataError((Exception) error),
                        value -> OnMyDataLoded(value));

        return null;
    }

    private Object OnMyDataLoded(Object data) {
        MyData myData = (MyData) data;
        if (myData.isPublisher()) {
            // The fan button goes on the right of the header and opens MyFansActivity.
            binding.header.setButton(LovetingWhiteHeader.ShowPosition.RIGHT, LovetingWhiteHeader.HeaderButtonType.FAN, view -> openFanActivity(view));
        }

        return null;
    }

    private static Object ignoreMyDataError(Exception error) {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent event) {
        // Only FOLLOW events reload the list. They are delivered on the main thread, and only
        // while the fragment is registered between onStart and onStop.
        if (event.type==TabType.FOLLOW) {
            refreshList();
        }
    }


    @Inject CanShowSearchingPassUseCase myDataRequest;

    private void refreshList() {
        // The cache reload runs even when the fragment is detached. The visible list reloads only
        // while isAdded, since its callbacks use views and getString.
        requestFollowingList();
        if (isAdded()) {
            if (listType == ListType.FOLLOWER)  requestFollowerList();
            else if (listType == ListType.FOLLOWEE)  requestFolloweeList();
            else requestOpenProfileList();
        }
    }

    @Inject MyListPageUseCase followerListRequest;

    private void requestFollowerList() {
        followerListRequest.executeWith(new BaseUseCase.None(),
                this::requestTitleList);
    }

    /**
     * Handles the follower list result; errors are ignored and leave the screen as it was.
     */
    private Unit requestTitleList(Result result) {

        result.fold(error -> ignoreTitleListError((Exception) error),
                value -> onTitleListLoaded(value));

        return null;
    }

    private Object onTitleListLoaded(Object response) {
        MyListResponse result = (MyListResponse) response;
        // A non-empty list hides the empty view and replaces the adapter items. An empty list
        // shows the empty view filled from the response, and the adapter keeps its previous items.
        if (result.getList().size() > 0) {
            binding.emptyView.setVisibility(View.GONE);

            // Each tab sets its own header title: followed_list_title_sub here, like_title_sub for
            // followees, open_title_sub for open profiles.
            memberListAdapter.setHeaderTitle(getString(R.string.followed_list_title_sub));
            memberListAdapter.setItems(result.getList());
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            showEmptyState(result.getEmpty());
        }
        return null;
    }

    private static Object ignoreTitleListError(Exception error) {
        return null;
    }

    private void showEmptyState(EmptyResponse empty) {
        // Glide loads the icon the server supplied, scaled to 400 by 400 pixels, into the empty
        // image; the title and message come from the same EmptyResponse.
        Glide.with(this)
                .load(empty.getIcon())
                .override(400, 400)
                .into(binding.emptyImageView);

        binding.emptyTitleTextView.setText(empty.getTitle());
        // The message is set through the ButterKnife field, while the title is set through
        // binding.
        emptyMessageTextView.setText(empty.getMessage());
    }


    /**
     * blockRequest, a JoinChatRoom, runs first; blockStatusRequest, a BlockUserUseCase, then
     * performs the block.
     */
    @Inject BlockUserUseCase blockStatusRequest;
    @Inject JoinChatRoom blockRequest;

    /**
     * Shows a progress dialog and starts the chain. JoinChatRoom is built from the user's id and
     * chat pin, and only its success leads on to BlockUserUseCase. Each success or error end hides
     * the dialog.
     */
    private void blockMember(UserModel userModel, View v) {
        showProgressDialog();

        JoinChatRoom.Request requestData = new JoinChatRoom.Request("", userModel.getUserId(), userModel.getChatPin());
        blockRequest.executeWith(requestData, result2 -> checkBlockStatus(userModel, result2));
    }

    private Unit checkBlockStatus(UserModel userModel, Result result2) {
        result2
                .fold(error2 -> onBlockCheckError((Exception) error2),
                result3 -> onBlockCheckPassed(userModel, result3));

        return null;
    }

    private Object onBlockCheckPassed(UserModel userModel, Object nothing) {
        // Second step: blocks the user, passing this screen's entry point constant, and hands the
        // result to requestBlockStatus.
        blockStatusRequest.executeWith(new BlockUserUseCase.Request(userModel.getUserId(), BlockUserUseCase.BlockEntryPoint.내_목록), (result3) -> requestBlockStatus(userModel, result3));

        return null;
    }

    private Object onBlockCheckError(Exception error2) {
        // The chain stops here with no message shown; only the progress dialog is closed.
        hideProgressDialog();
        return null;
    }

    private Unit requestBlockStatus(UserModel userModel, Result result3) {
        result3
                .fold(error3 -> onBlockStatusError((Exception) error3),
                        value3 -> onBlockSucceeded(userModel, value3));

        return null;
    }

    private Object onBlockSucceeded(UserModel userModel, Object value3) {
        // Fills the block_blocked format with the nickname. The list is not refreshed after
        // blocking.
        String msg = String.format(getString(R.string.block_blocked), userModel.getNickname());
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        hideProgressDialog();

        return null;
    }

    private Object onBlockStatusError(Exception error3) {
        hideProgressDialog();
        return null;
    }

    /**
     * Serves the like tab (ListType.FOLLOWEE), which refreshList sends again when that tab is
     * selected.
     */
    @Inject MyListUseCase followeeListRequest;

    private void requestFolloweeList() {
        // Loads the followee list; requestLikeList handles its result in the same way as the
        // follower list.
        followeeListRequest.executeWith(new BaseUseCase.None(),
                this::requestLikeList);
    }

    private Unit requestLikeList(Result result) {
        result.fold(error-> ignoreLikeListError((Exception) error),
                value-> onLikeListLoaded(value));

        return null;
    }

    private Object onLikeListLoaded(Object response) {
        MyListResponse result = (MyListResponse) response;
        if (result.getList().size() > 0) {
            binding.emptyView.setVisibility(View.GONE);

            memberListAdapter.setHeaderTitle(getString(R.string.followed_list_like_title_sub));
            memberListAdapter.setItems(result.getList());
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            showEmptyState(result.getEmpty());
        }
        return null;
    }

    private static Object ignoreLikeListError(Exception error) {
        return null;
    }

    @Inject OpenProfileListUseCase openListRequest;

    private void requestOpenProfileList() {
        // Loads the open profile list; requestOpenList handles its result like the other two
        // lists.
        openListRequest.executeWith(new BaseUseCase.None(), this::requestOpenList);
    }

    private Unit requestOpenList(Result result) {
        result.fold(error -> ignoreOpenListError((Exception) error),
                value -> onOpenListLoaded(value));

        return null;
    }

    private Object onOpenListLoaded(Object response) {
        MyListResponse result = (MyListResponse) response;
        // Same empty or filled handling as the other two lists, differing only in the header
        // title.
        if (result.getList().size() > 0) {
            binding.emptyView.setVisibility(View.GONE);

            memberListAdapter.setHeaderTitle(getString(R.string.followed_list_open_title_sub));
            memberListAdapter.setItems(result.getList());
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            showEmptyState(result.getEmpty());
        }

        return null;
    }

    private static Object ignoreOpenListError(Exception error) {
        return null;
    }

    /**
     * Marks exactly one button as selected. Any view other than the following or like button maps
     * to OPEN_PROFILE.
     */
    private void selectTab(View view) {
        binding.followingButton.setSelected(view == binding.followingButton);
        binding.likeButton.setSelected(view == binding.likeButton);
        binding.clickedButton.setSelected(view == binding.clickedButton);

        listType = (view == binding.followingButton) ? ListType.FOLLOWER : ((view == binding.likeButton) ? ListType.FOLLOWEE : ListType.OPEN_PROFILE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps one registration at a time;
        // EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Three cases. For a publisher block, a dialog offers to open PublishActivity with PUB_USER.
     * For a master id, a toast refuses the block. Otherwise a confirmation dialog runs blockMember
     * when OK is pressed.
     */
    private void showBlockDialog(UserModel userModel) {
        if(BlockModel.isPublisherBlock(userModel.getUserId())){
            BasicDialogBuilder.createTwoBtn(getActivity(), getString(R.string.pub_block_info)).setOKBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), PublishActivity.class);
                    intent.putExtra("PUB_USER", userModel.getUserId());
                    startActivity(intent);
                }
            }).show();

        } else if(AppSession.getSession().masterIds.contains(userModel.getUserId())){
            Toast.makeText(getActivity(), getString(R.string.masterid_block), Toast.LENGTH_SHORT).show();
        } else {
            BasicDialogBuilder.createTwoBtn(getActivity(), String.format(getString(R.string.block_check), userModel.getNickname()))
                    .setOKBtnClickListener((v) -> {
                        blockMember(userModel, v);
                    })
                    .show();
        }
    }
}
