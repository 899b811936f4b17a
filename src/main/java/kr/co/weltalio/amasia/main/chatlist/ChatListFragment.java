/*
 * Shows the logged-in user's chat rooms in a list, with a horizontal row of chat groups above it
 * that filters which rooms load. onViewCreated injects dependencies and builds the adapters, and
 * reloadChatList draws whatever ChatListManager already holds. Picking a group or a sort order
 * calls loadSelectedGroupChats, which asks ChatListManager to load for the checked group id and
 * the current order and then redraws. A long press opens a room menu whose actions (follow, block,
 * pin, regroup, exit and others) run use cases or API calls, and most of them end in a reload.
 * EventBus delivers refresh events only between onStart and onStop, and each reload also updates
 * the unread badge.
 */
package kr.co.weltalio.amasia.main.chatlist;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChatListModelAdapter;
import app.adapter.GroupSelectAdapter;

import badge.BadgeUtil;

import app.ui.binding.ChatListBinding;

import block.BlockManager;

import butterknife.BindView;

import com.honey.yeobo.R;
import com.weltalio.GlobalApplication;
import com.weltalio.model.ChatGroup;
import com.weltalio.model.MyData;
import com.weltalio.ui.activity.ChatActivity;
import com.weltalio.ui.activity.MultiMessageMemberListActivity;
import com.weltalio.ui.custom.ChatListBalloonView;

import app.dialog.ChatListOrderDialog;
import app.dialog.ChatRoomMenuDialog;
import app.dialog.ReorderDialog;

import app.model.TabType;

import app.follow.FollowingManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import kr.co.weltalio.amasia.common.publish.PublishActivity;
import kr.co.weltalio.amasia.common.publish.PublishPostActivity;
import kr.co.weltalio.amasia.common.publish.PublisherChatroomActivity;
import kr.co.weltalio.amasia.main.MainActivity;
import kr.co.weltalio.amasia.main.chatlist.chatroom.side.RoomNameActivity;
import kr.co.weltalio.amasia.main.memberlist.memberlistsubs.ReportActivity;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.ChatListModel;
import kr.co.weltalio.amasia.model.ChatListOrder;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.RefreshEvent;
import kr.co.weltalio.amasia.util.AMFragment;
import kr.co.weltalio.amasia.util.AmasiaPreferences;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import app.log.DebugLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.pref.ChatPrefs;
import app.pref.UserPrefs;

import retrofit2.Response;

import session.AppSession;

import app.usecase.BaseUseCase;
import app.usecase.BlockUserUseCase;
import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.ChatGroupListUseCase;
import app.usecase.ChatGroupModifyUseCase;
import app.usecase.GetChatGroupsUseCase;
import app.usecase.JoinChatRoom;
import app.usecase.Result;

import util.DimenUtil;
import util.OnSingleClickListener;

/**
 * 채팅 목록 화면
 */

public class ChatListFragment extends AMFragment implements ChatListModelAdapter.ChatListModelListener, GroupSelectAdapter.GroupSelectListener {
    /**
     * Upper bound used by onGroupSelected when it pads the stored groups with blank entries for
     * the group editor.
     */
    public static int MAX_GROUP_COUNT = 5;
    /**
     * Injected in onViewCreated; confirmBlockUser runs it as the first step of the block flow,
     * with a request built from the user's id and chat pin.
     */
    JoinChatRoom blockService;
    /**
     * Second step of the block flow, run only after blockService succeeds, with the user id and
     * the chat entry point.
     */
    BlockUserUseCase chatRoomService;
    /**
     * Run by loadGroups; its MyData result decides whether the multi-message button is shown.
     */
    CanShowSearchingPassUseCase groupService;
    /**
     * Read for the gender flag that decides whether the order header and MyData load happen, and
     * how the balloon tip is attached.
     */
    UserPrefs accountSettings;
    /**
     * Holds the balloon tip's start time and which tips have been seen; showBalloonTip reads and
     * writes both.
     */
    ChatPrefs chatGroupStore;
    /**
     * Run by loadChatList; a successful result triggers setupGroups to rebuild the group row.
     */
    GetChatGroupsUseCase publisherPostService;
    /**
     * Saves the group ids and names edited in the reorder dialog.
     */
    ChatGroupListUseCase channelListService;
    /**
     * Changes a channel's group or pin state: DELETE removes it from a group, while EDIT either
     * moves it or sets its pin flag.
     */
    ChatGroupModifyUseCase channelGroupService;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Created in onViewCreated only when a user is logged in; a null value is the guard in
     * loadSelectedGroupChats and reloadChatList.
     */
    private ChatListModelAdapter chatListAdapter;
    /**
     * Group row entries; the checked entry's group id chooses which chats loadSelectedGroupChats
     * asks for.
     */
    private GroupSelectAdapter groupAdapter;
    private ChatListBinding binding;
    /**
     * Sort order passed to every chat list load; starts as latest chat and changes only through
     * the order dialog.
     */
    private ChatListOrder order = ChatListOrder.LATEST_CHAT;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated here but filled in onViewCreated, after injection.
        binding = ChatListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Injection must come first, because the injected use cases and prefs are used just below.
        GlobalApplication.getInstance().getAppComponent().inject(this);
        super.onViewCreated(view, savedInstanceState);

        // With no logged-in user the adapters stay null, so later reload calls return early.
        if (AppSession.getInstance().user == null)
            return;

        chatListAdapter = new ChatListModelAdapter(this);
        binding.recyclerview.setAdapter(chatListAdapter);
        // With no item animator, submitList updates appear without change animations.
        binding.recyclerview.setItemAnimator(null);

        // The female branch also loads MyData, shows the order header and makes the group row
        // visible; both branches set up the group row adapter and load groups.
        if (accountSettings.isUserGenderIsFemale()) {
            loadGroups();
            binding.header.setVisibility(View.VISIBLE);
            binding.header.setOnClickListener(new OnSingleClickListener() {
                // Callback from the order dialog: stores the order, updates the header label, then
                // reloads the checked group's chats in that order.
                private void applyOrder(ChatListOrder selectedOrder) {
                    order = selectedOrder;
                    binding.orderTextView.setText(getOrderLabelResId(selectedOrder));
                    loadSelectedGroupChats();
                }

                @Override
                public void onSingleClick(View v) {
                    new ChatListOrderDialog(getContext(), order, this::applyOrder).show();
                }
            });

            binding.groupLayout.setVisibility(View.VISIBLE);
            groupAdapter = new GroupSelectAdapter(this);
            binding.groupRecyclerview.setAdapter(groupAdapter);
            binding.groupRecyclerview.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
            // A 10dp gap goes before every group item except the first; see SpacingItemDecoration.
            binding.groupRecyclerview.addItemDecoration(new SpacingItemDecoration(DimenUtil.dpToPx(getContext(), 10)));

            // false means only the group row is rebuilt here; the chats shown come from
            // reloadChatList below.
            loadChatList(false);
        } else {
            groupAdapter = new GroupSelectAdapter(this);
            binding.groupRecyclerview.setAdapter(groupAdapter);
            binding.groupRecyclerview.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
            binding.groupRecyclerview.addItemDecoration(new SpacingItemDecoration(DimenUtil.dpToPx(getContext(), 10)));
            loadChatList(false);
        }

        // Draws the list ChatListManager already holds without waiting for any load.
        reloadChatList();
    }

    private void loadChatList(boolean reloadSelectedList) {
        // The flag is passed through to setupGroups so it knows whether to reload chats after
        // rebuilding the row.
        publisherPostService.executeWith(new BaseUseCase.None(), chatList -> loadChatListAsync(reloadSelectedList, chatList));
    }

    private Unit loadChatListAsync(boolean reloadSelectedList, Result<? extends Exception, ? extends List<? extends ChatGroup>> chatList) {
        // Errors are dropped; on success the group row is rebuilt.
        chatList.fold(error -> ignoreError((Exception) error), groups -> setupGroups(reloadSelectedList, groups));
        return null;
    }

    private Object setupGroups(boolean reloadSelectedList, List<? extends ChatGroup> groups) {
        // The row is built from the groups stored in ChatPrefs, not from the groups in the result,
        // so the result only signals when to rebuild.
        List<ChatGroup> fixedGroupList = ChatPrefs.Companion.getChatGroups();
        // An entry with an empty group id is put first and checked; loadSelectedGroupChats passes
        // this empty id to load all chats.
        ChatGroup fixedGroup = new ChatGroup();
        fixedGroup.setGroupId("");
        fixedGroup.setGroupName(getString(R.string.chatlist_all_group));
        fixedGroup.setChecked(true);
        fixedGroupList.add(0, fixedGroup);

        // The "manage" entry goes last; onGroupSelected opens the group editor for it instead of
        // filtering.
        fixedGroup = new ChatGroup();
        fixedGroup.setGroupId("manage");
        fixedGroup.setGroupName(getString(R.string.chatlist_manage_group));
        fixedGroupList.add(fixedGroup);

        // Example: with two stored groups the row becomes all, group one, group two, manage, with
        // all checked.
        groupAdapter.submitList(fixedGroupList);
        // true after group edits, so the chats follow the selection that has just been reset to
        // the all entry.
        if (reloadSelectedList) {
            loadSelectedGroupChats();
        }
        return null;
    }

    /**
     * 선택된 그룹에 따라 채팅목록 다시 로딩
     */
    private void loadSelectedGroupChats() {
        // Returns when called before onViewCreated built the adapter or when no user is logged in.
        if (chatListAdapter == null)
            return;

        // The empty string stays as the group id when no entry is checked, which loads chats for
        // all groups.
        final String[] groupId = {""};
        if (accountSettings.isUserGenderIsFemale()) {
            for (ChatGroup group : groupAdapter.getCurrentList()) {
                if (group.isChecked()) {
                    groupId[0] = group.getGroupId();
                    break;
                }
            }
        } else {
            for (ChatGroup group : groupAdapter.getCurrentList()) {
                if (group.isChecked()) {
                    groupId[0] = group.getGroupId();
                    break;
                }
            }
        }

        // ChatListManager loads and keeps the list itself; the callback then pulls the result
        // through reloadChatList.
        ChatListManager.getInstance().loadChatList(groupId[0], order, new ChatListManager.ChatListListener() {
            @Override
            public void onLoaded() {
                DebugLogger.instance.logMessage(ChatListFragment.class.getSimpleName(), "onRefresh", "ChatList onFinishGettingDatas");
                // The tip is checked before the redraw, against ChatListManager's freshly loaded
                // list.
                showBalloonTip();
                reloadChatList();
            }
        });

        // Also refreshes the session, with an empty completion callback.
        AppSession.getInstance().refresh(() -> {});
    }

    private void loadGroups() {
        // The request flag is false; the MyData result goes to onMyDataLoaded, and failures are
        // ignored.
        groupService.executeWith(new CanShowSearchingPassUseCase.CanShowSearchingPassRequest(false), myData -> loadMyDataAsync(myData));
    }

    private Unit loadMyDataAsync(Result myData) {
        myData.fold(error -> ignoreError((Exception) error), m -> onMyDataLoaded((MyData) m));
        return null;
    }

    private Object onMyDataLoaded(MyData m) {
        // The button stays hidden unless MyData enables multi-message.
        if (m.getEnableMultiMessage()) {
            binding.goToMultiMsgButton.setVisibility(View.VISIBLE);
            binding.goToMultiMsgButton.setOnClickListener(this::openMultiMessageMembers);
        } else {
            binding.goToMultiMsgButton.setVisibility(View.GONE);
        }
        return null;
    }

    /**
     * Shared failure handler for results whose errors are not shown to the user.
     */
    private static Object ignoreError(Exception exception) {
        return null;
    }

    private void openMultiMessageMembers(View view) {
        startActivity(new Intent(getContext(), MultiMessageMemberListActivity.class));
    }

    /**
     * Called from the long-press menu dialog; the group argument is used only by SetGroup.
     */
    private void onChatMenuAction(ChatRoomMenuDialog.MenuAction menuAction, UserModel userInfo, ChatListModel currentModel, ChatGroup group) {
        switch (menuAction) {
            case Follow:
                followUser(userInfo);
                break;

            case UnFollow:
                unfollowUser(userInfo);
                break;

            case Block:
                blockUser(userInfo);
                break;

            case Report:
                // Reports the other participant, tagged with the ChatList source label.
                ReportActivity.start(getActivity(), "ChatList", currentModel.getReceiverInfo().getUserId(), currentModel.getReceiverInfo().getNickname());
                break;

            case Exit:
                String roomTitle = getString(R.string.chat_room_exit_room_title);
                String infoText = getString(R.string.chat_room_exit_room_info);

                // Exit asks for confirmation first; only OK clears the room.
                BasicDialogBuilder.createTwoBtn(getActivity(), roomTitle, infoText).setOKBtnClickListener(v -> {
                    clearLastMessage(currentModel.getChannelId());
                }).show();

                break;

            case SetRoomName:
                // Passes the peer's nickname, the channel id and the current room name to the
                // rename screen.
                Intent renameIntent = new Intent(getActivity(), RoomNameActivity.class);
                renameIntent.putExtra("INTENT_CHANGE_ROOMNAME_RECEIVER_NAME", userInfo.getNickname());
                renameIntent.putExtra("INTENT_CHANGE_ROOMNAME_CHANNEL_ID", currentModel.getChannelId());
                renameIntent.putExtra("INTENT_CHANGE_ROOMNAME_CURRENT_ROOMNAME", currentModel.getRoomName());
                startActivity(renameIntent);
                break;

            case Pin:
                // Toggles the pin: no group join data or isFix 0 gives 1, and any other isFix
                // gives 0. Example: isFix 1 becomes 0, which unpins.
                int isFix = currentModel.ChannelGroupItemsJoin == null || currentModel.ChannelGroupItemsJoin.isFix == 0 ? 1 : 0;
                // The pin change is sent with an empty group id and the new flag.
                setChannelPinned("", currentModel.getChannelId(), isFix);
                break;

            case SetGroup:
                // Stays empty when the channel has no group join data, so removal then names the
                // empty group id.
                String originGroupId = "";
                if (currentModel.ChannelGroupItemsJoin != null)
                    originGroupId = currentModel.ChannelGroupItemsJoin.groupId;

                // The "unset" entry added in onItemLongClick has an empty id; choosing it removes
                // the channel from its current group, and any other entry moves it there.
                if (group.getGroupId() == "") {
                    removeChannelFromGroup(originGroupId, currentModel.getChannelId());
                } else {
                    moveChannelToGroup(group.getGroupId(), currentModel.getChannelId());
                }
                break;
        }
    }

    private void removeChannelFromGroup(String groupId, String channelId) {
        // DELETE names the channel's current group and carries no pin value.
        channelGroupService.executeWith(new ChatGroupModifyUseCase.Request(ChatGroupModifyUseCase.ModifyAction.DELETE, groupId, channelId, null),
                result -> removeChannelFromGroupAsync(result));
    }

    private Unit removeChannelFromGroupAsync(Result result) {
        // Failure is ignored; success reloads the checked group's chats.
        result.fold(error -> ignoreError((Exception) error), none -> onChannelUpdated((BaseUseCase.None) none));
        return null;
    }

    private void setChannelPinned(String groupId, String channelId, int pinned) {
        // EDIT carrying a pin value; callers here pass an empty group id.
        channelGroupService.executeWith(new ChatGroupModifyUseCase.Request(ChatGroupModifyUseCase.ModifyAction.EDIT, groupId, channelId, pinned),
                result -> setChannelPinnedAsync(result));
    }

    private Object onPinChangeFailed(Exception exception) {
        // Shows the toast only while attached, since the callback can arrive after the fragment
        // has left its activity.
        if (isAdded())
            Toast.makeText(getActivity(), R.string.common_error_message01, Toast.LENGTH_SHORT).show();
        return null;
    }

    private Unit setChannelPinnedAsync(Result result) {
        result.fold(error -> onPinChangeFailed((Exception) error), none -> onChannelPinned((BaseUseCase.None) none));
        return null;
    }

    private void moveChannelToGroup(String groupId, String channelId) {
        // EDIT with a target group and a null pin value moves the channel.
        channelGroupService.executeWith(new ChatGroupModifyUseCase.Request(ChatGroupModifyUseCase.ModifyAction.EDIT, groupId, channelId, null),
                result -> moveChannelToGroupAsync(result));
    }

    private Unit moveChannelToGroupAsync(Result result) {
        result.fold(error -> ignoreError((Exception) error), none -> onChannelMoved((BaseUseCase.None) none));
        return null;
    }

    /**
     * Each success path for group and pin changes ends in the same reload of the checked group's
     * chats.
     */
    private Object onChannelUpdated(BaseUseCase.None none) {
        loadSelectedGroupChats();
        return null;
    }

    private Object onChannelPinned(BaseUseCase.None none) {
        loadSelectedGroupChats();
        return null;
    }

    private Object onChannelMoved(BaseUseCase.None none) {
        loadSelectedGroupChats();
        return null;
    }

    /**
     * Receives the editor's list; the unnamed padding entries added in onGroupSelected are
     * filtered out here.
     */
    private void onGroupsEdited(List<ChatGroup> groups) {
        List<String> groupIds = new ArrayList<>();
        List<String> groupNames = new ArrayList<>();

        for (ChatGroup group : groups) {
            // Example: entries A, B and three blanks submit the ids and names of A and B only, and
            // the two lists stay index-aligned.
            if (group.getGroupName() != null && !group.getGroupName().equals("")) {
                groupIds.add(group.getGroupId());
                groupNames.add(group.getGroupName());
            }
        }

        submitGroups(groupIds, groupNames);
    }

    private void submitGroups(List<String> groupIds, List<String> groupNames) {
        // Saves the groups; on success the group row is rebuilt and chats are reloaded, and on
        // failure a toast is shown.
        channelListService.executeWith(new ChatGroupListUseCase.Request(groupIds, groupNames),
                result -> loadGroupsAsync(result));
    }

    private Unit loadGroupsAsync(Result result) {
        result.fold(error -> onGroupsSaveFailed((Exception) error), groups -> onGroupsLoaded((List<ChatGroup>) groups));
        return null;
    }

    private Object onGroupsSaveFailed(Exception exception) {
        if (isAdded())
            Toast.makeText(getActivity(), R.string.common_error_message01, Toast.LENGTH_SHORT).show();
        return null;
    }

    private Object onGroupsLoaded(List<ChatGroup> groups) {
        // true makes setupGroups reload chats once the new row is in place.
        loadChatList(true);
        return null;
    }

    /**
     * Runs from the post in reloadChatList; the empty view shows only when the list has no rows.
     */
    private void submitChatList(List<ChatListModel> list) {
        chatListAdapter.submitList(list);
        if (list.isEmpty())
            binding.emptyView.setVisibility(View.VISIBLE);
        else
            binding.emptyView.setVisibility(View.GONE);
    }

    private void blockUser(UserModel userInfo) {
        // A publisher cannot be blocked here; the dialog instead offers the publisher screen for
        // that user id.
        if (BlockModel.isPublisherBlock(userInfo.getUserId())) {
            BasicDialogBuilder.createTwoBtn(getActivity(), getString(R.string.pub_block_info)).setOKBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent blockLimitIntent = new Intent(getActivity(), PublishActivity.class);
                    blockLimitIntent.putExtra("PUB_USER", userInfo.getUserId());
                    startActivity(blockLimitIntent);
                }
            }).show();
        } else {
            // Ids in the session's master list are refused with a toast.
            if (AppSession.getInstance().masterIds.contains(userInfo.getUserId())) {
                Toast.makeText(getActivity(), getString(R.string.masterid_block), Toast.LENGTH_SHORT).show();
                return;
            }

            String userId = userInfo.getUserId();
            // An already blocked user gets a notice and no new request.
            if (BlockManager.getInstance().isBlocked(userId)) {
                BasicDialogBuilder.createOneBtn(
                        getActivity(),
                        getActivity().getString(R.string.block_already_blocked)
                ).show();

                return;
            }

            // Confirmation shows the nickname; OK starts confirmBlockUser.
            BasicDialogBuilder.createTwoBtn(getActivity(), String.format(getString(R.string.block_check), userInfo.getNickname()))
                    .setOKBtnClickListener(v -> confirmBlockUser(userInfo, v)).show();
        }
    }

    private void confirmBlockUser(UserModel userInfo, View view) {
        // The progress dialog is hidden by onBlockSuccess, onLoadError or onBlockError, whichever
        // step ends the chain.
        showProgressDialog();
        JoinChatRoom.Request request = new JoinChatRoom.Request("", userInfo.getUserId(), userInfo.getChatPin());
        blockService.executeWith(request, result -> followUserAsync(userInfo, result));
    }

    private Unit followUserAsync(UserModel userInfo, Result result) {
        // Failure ends the chain; success goes on to the block request, and the Boolean value is
        // not read.
        result.fold(error -> onLoadError((Exception) error), isFemale -> onUserBlockStateChanged(userInfo, (Boolean) isFemale));
        return null;
    }

    private Object onUserBlockStateChanged(UserModel userInfo, Boolean isFemale) {
        // The block request records the chat entry point; its result goes to blockUserAsync.
        BlockUserUseCase.Request blockRequest = new BlockUserUseCase.Request(userInfo.getUserId(), BlockUserUseCase.BlockEntryPoint.채팅);
        chatRoomService.executeWith(blockRequest, result -> blockUserAsync(userInfo, result));
        return null;
    }

    private Unit blockUserAsync(UserModel userInfo, Result blockResult) {
        blockResult.fold(error -> onBlockError((Exception) error), model -> onBlockSuccess(userInfo, (BlockModel) model));
        return null;
    }

    private Object onBlockSuccess(UserModel userInfo, BlockModel blockModel) {
        String blockMsg = String.format(getString(R.string.block_blocked), userInfo.getNickname());
        Toast.makeText(getActivity(), blockMsg, Toast.LENGTH_SHORT).show();
        hideProgressDialog();

        // The id is added to the session's blocked ids before the list is redrawn.
        AppSession.getInstance().blockedUserIds.add(userInfo.getUserId());
        reloadChatList();

        return null;
    }

    private Object onLoadError(Exception error) {
        hideProgressDialog();
        return null;
    }

    private Object onBlockError(Exception error) {
        hideProgressDialog();
        return null;
    }

    private void followUser(UserModel userInfo) {
        // Follows the peer as the session user; on success the returned FollowingModel is added to
        // FollowingManager, which unfollowUser later uses to look up the record id.
        ApiClient.INSTANCE.getApi(this)
                .addFollowee(AppSession.getInstance().user.getUserId(), userInfo.getUserId())
                .enqueue(new ApiCallback(this) {
                    @Override
                    public void onResponse(Response response) {
                        // Failures and unsuccessful responses show nothing.
                        if (((AMResponse) response.body()).success) {
                            FollowingManager.getInstance().add((FollowingModel) ((AMResponse) response.body()).data);

                            String followingMsg = String.format(getString(R.string.following_start), userInfo.getNickname());
                            Toast.makeText(getActivity(), followingMsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    private void unfollowUser(UserModel userInfo) {
        // -1 means FollowingManager holds no record for this user, so there is nothing to remove.
        long followeeId = FollowingManager.getInstance().getFollowingId(userInfo.getUserId());
        if (followeeId == -1) {
            return;
        }

        ApiClient.INSTANCE.getApi(this)
                .removeFollowee(followeeId)
                .enqueue(new ApiCallback(this) {
                    @Override
                    public void onResponse(Response response) {
                        if (((AMResponse) response.body()).success) {
                            FollowingManager.getInstance().removeUser(userInfo);

                            String unfollowingMsg = String.format(getString(R.string.following_end), userInfo.getNickname());
                            Toast.makeText(getActivity(), unfollowingMsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    private void clearLastMessage(String channelId) {
        // Sends "-1" as the last message along with the user's gender; on any response the channel
        // is dropped locally and the list is redrawn.
        ApiClient.INSTANCE
                .getApi()
                .updateLastMessage(channelId, "-1", AppSession.getInstance().user.getGender().toString())
                .enqueue(new ApiCallback() {
                    @Override
                    public void onResponse(Response response) {
                        ChatListManager.getInstance().removeChannel(channelId);
                        reloadChatList();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }

    /**
     * Reads ChatListManager's cached list and posts the submit to the root view, so it runs on the
     * UI thread; the badge is updated right away.
     */
    public void reloadChatList() {
        if(chatListAdapter == null)
            return;

        List<ChatListModel> list = ChatListManager.getInstance().getChatList();
        binding.getRoot().post(() -> submitChatList(list));

        updateBadge();
    }

    /**
     * Maps the order to its header label; any value not listed falls back to latest chat.
     */
    private int getOrderLabelResId(ChatListOrder order) {
        switch (order) {
            case LATEST_CONNECT:
                return R.string.chatlist_latest_connect;
            case OLD_CHAT:
                return R.string.chatlist_old_chat;
            case LATEST_CHAT:
            default:
                return R.string.chatlist_latest_chat;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(RefreshEvent e) {
        // CHANNEL_LIST with an inactive flag triggers a full load for the checked group, and
        // CHANNEL_UPDATE with an active flag only redraws the cached list; other events are
        // ignored.
        if (e.type == TabType.CHANNEL_LIST && !e.isActive()) {
            loadSelectedGroupChats();
        } else if (e.type == TabType.CHANNEL_UPDATE && e.isActive()) {
            reloadChatList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so events posted while the fragment is
        // stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void updateBadge() {
        // The same count goes to preferences, the launcher badge and a CHANNEL_BADGE_UPDATE event,
        // together with the unread flag.
        int badgeCount = ChatListManager.getInstance().getBadgeCount();
        AmasiaPreferences.getInstance().setInt("PREF_NOTI_APP_BADGE", badgeCount);

        BadgeUtil.setBadgeCount(getContext(), badgeCount);

        EventBus.getDefault().post(new RefreshEvent(TabType.CHANNEL_BADGE_UPDATE, badgeCount, ChatListManager.getInstance().hasUnreadMessage()));
    }

    @Override
    public void onItemClick(ChatListModel item, int pos) {
        UserModel currentUserInfo = AppSession.getInstance().user;
        // For publisher users the first row opens the publisher chatroom instead of a chat.
        if (currentUserInfo.isPublisher() && pos == 0) {
            startActivity(new Intent(requireActivity(), PublisherChatroomActivity.class));
            return;
        }

        // Publisher post rows open the post screen for that publisher's user id.
        if (item.isForPublisherPost()) {
            Intent intent = new Intent(requireActivity(), PublishPostActivity.class);
            intent.putExtra("publisherId", item.getReceiverInfo().getUserId());
            startActivity(intent);
            return;
        }

        ChatActivity.Companion.start(requireActivity(), item.getReceiverInfo().getUserId());
    }

    /**
     * Position of the last long-pressed row.
     */
    int selectedPosition = -1;

    @Override
    public void onItemLongClick(final ChatListModel item, int pos) {
        // The position is recorded even when the menu is skipped below.
        selectedPosition = pos;

        // 채팅방 메뉴 다이얼로그 표시
        if (item == null || item.getReceiverInfo() == null || item.isForPublisherPost()) {
            // Rows with no receiver, and publisher post rows, get no menu.
            return;
        }

        // The group choices are the stored groups with an "unset" entry of empty id in front,
        // which SetGroup treats as removal.
        List<ChatGroup> fixedGroupList;
        if (accountSettings.isUserGenderIsFemale()) {
            fixedGroupList = ChatPrefs.Companion.getChatGroups();
            ChatGroup fixedGroup = new ChatGroup();
            fixedGroup.setGroupId("");
            fixedGroup.setGroupName(getString(R.string.chatlist_unset));
            fixedGroupList.add(0, fixedGroup);
        } else {
            fixedGroupList = ChatPrefs.Companion.getChatGroups();
            ChatGroup fixedGroup = new ChatGroup();
            fixedGroup.setGroupId("");
            fixedGroup.setGroupName(getString(R.string.chatlist_unset));
            fixedGroupList.add(0, fixedGroup);
        }

        UserModel userInfo = item.getReceiverInfo();
        // Chosen actions come back through groupActionListener into onChatMenuAction.
        ChatRoomMenuDialog menuDialog = new ChatRoomMenuDialog(getContext(), fixedGroupList, userInfo, item, groupActionListener);
        menuDialog.show();
    }

    private ChatRoomMenuDialog.MenuActionListener groupActionListener = (ChatRoomMenuDialog.MenuAction menuAction, UserModel userInfo, ChatListModel currentModel, ChatGroup group) -> {
        onChatMenuAction(menuAction, userInfo, currentModel, group);
    };

    @Override
    public void onGroupSelected(ChatGroup group, int pos) {
        // 그룹 관리 항목을 선택한 경우 그룹 편집 다이얼로그 표시
        if (group.getGroupId() == "manage") {
            // A fresh list from ChatPrefs, padded with blank groups up to MAX_GROUP_COUNT;
            // example: two stored groups get three blanks, five entries in all.
            List<ChatGroup> groupList = ChatPrefs.Companion.getChatGroups();
            if(groupList.size() < 5) {
                int num = MAX_GROUP_COUNT - groupList.size();
                for(int i = 0; i < num; i++) {
                    groupList.add(new ChatGroup());
                }
            }
            ReorderDialog reorderDialog = new ReorderDialog(getContext(), groupList, list -> onGroupsEdited(list));
            reorderDialog.show();
        } else {
            // All entries are unchecked and then the tapped one is checked, and
            // loadSelectedGroupChats reads that entry back.
            for (ChatGroup groupItem : groupAdapter.getCurrentList()) {
                groupItem.setChecked(false);
            }
            group.setChecked(true);

            // The flags were changed on the existing items, so the whole row is redrawn.
            groupAdapter.notifyDataSetChanged();
            loadSelectedGroupChats();
        }
    }

    private void showBalloonTip() {
        // Needs an attached activity; it then returns unless there are chats and MainActivity is
        // on tab 2.
        if (!isAdded())
            return;

        MainActivity activity = ((MainActivity) requireActivity());
        if (ChatListManager.getInstance().getChatList().isEmpty() || activity.getCurrentTab() != 2)
            return;

        // On the first call it stores the current time as the start, marks tip 0 as seen and shows
        // the balloon.
        if (chatGroupStore.getBalloonDate() != 0) {
            List<Boolean> tooltipList = (List<Boolean>) chatGroupStore.getTooltipList();
            boolean isBreak = false;
            // Days after the start time at which each of the four tips may appear.
            List<Integer> dateList = Arrays.asList(0, 3, 7, 10);

            // 아직 보지 않은 첫 말풍선의 표시 기간(일)이 지났을 때만 표시
            for (int i = 0; i < tooltipList.size(); i++) {
                if (!tooltipList.get(i)) {
                    // Example: the first unseen tip is index 1, with a threshold of 3 days, or
                    // 259,200,000 ms; before that the method returns, and after it tips 0 and 1
                    // are marked seen and the balloon shows. The largest threshold, 10 days or
                    // 864,000,000 ms, fits in an int.
                    if (System.currentTimeMillis() - chatGroupStore.getBalloonDate() <= dateList.get(i) * 24 * 60 * 60 * 1000)
                        return;

                    List<Boolean> updatedList = new ArrayList<>();
                    for (int j = 0; j < tooltipList.size(); j++) {
                        if (j <= i)
                            updatedList.add(true);
                        else
                            updatedList.add(false);
                    }
                    chatGroupStore.setTooltipList(updatedList);
                    isBreak = true;
                    break;
                }
            }

            // When every tip is already marked seen, nothing is shown.
            if (!isBreak)
                return;
        } else {
            chatGroupStore.setBalloonDate(System.currentTimeMillis());
            chatGroupStore.setTooltipList(Arrays.asList(true, false, false, false));
        }

        ChatListBalloonView balloonView = new ChatListBalloonView(getContext());
        balloonView.setOnClickClose(() -> {
            removeBalloon(balloonView);
        });
        // -1 is MATCH_PARENT for both width and height.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-1, -1);
        // Added to the window's decor view and placed against the group row; the close callback
        // removes it from that same view.
        balloonView.attachToAnchor(
                (ViewGroup) requireActivity()
                        .getWindow()
                        .getDecorView(),
                params,
                binding.groupLayout,
                accountSettings.isUserGenderIsFemale()
        );
    }

    private void removeBalloon(ChatListBalloonView balloonView) {
        ViewGroup decorView = (ViewGroup) requireActivity().getWindow().getDecorView();
        decorView.removeView(balloonView);
    }

    /**
     * Inner class that adds a left gap to each item after the first; position 0, and views with no
     * adapter position (-1), get none.
     */
    class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.left = spacing;
            }
        }
    }
}
