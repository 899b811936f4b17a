/*
 * Shows every publisher the server returns in a list. A tap opens that user's profile, and a long
 * press opens a menu for acting on that user. Publishers load once, after injection in
 * onActivityCreated. They are cached in a field and applied to the adapter again when a follow-tab
 * refresh event arrives while the fragment is started. The menu leads to follow and unfollow calls
 * that update the shared FollowingManager, to the chat and report screens, or to a block flow that
 * runs two use cases in sequence behind a progress dialog.
 */
package kr.co.weltalio.amasia.main.followinglist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.usecase.BlockUserUseCase;
import app.usecase.JoinChatRoom;

import session.AppSession;

import com.honey.yeobo.R;
import com.weltalio.ui.activity.ChatActivity;

import app.ui.binding.PublisherListBinding;

import app.follow.FollowingManager;
import app.follow.PublishAdapter;

import app.model.TabType;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import kr.co.weltalio.amasia.common.profile.ProfileActivity;
import kr.co.weltalio.amasia.common.publish.PublishActivity;
import kr.co.weltalio.amasia.main.memberlist.MemberLongClickMenuDialog;
import kr.co.weltalio.amasia.main.memberlist.memberlistsubs.ReportActivity;
import kr.co.weltalio.amasia.model.BlockModel;
import kr.co.weltalio.amasia.model.FollowingModel;
import kr.co.weltalio.amasia.model.GlobalUserPool;
import kr.co.weltalio.amasia.model.UserModel;
import kr.co.weltalio.amasia.network.AMResponse;
import kr.co.weltalio.amasia.network.ApiCallback;
import kr.co.weltalio.amasia.network.ApiClient;
import kr.co.weltalio.amasia.network.RefreshEvent;
import kr.co.weltalio.amasia.util.AMFragment;
import kr.co.weltalio.amasia.util.dialog.BasicDialogBuilder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Response;

public class PublisherListFragment extends AMFragment {

    /**
     * Created only in onActivityCreated and only when a session user exists; the click listeners,
     * refreshList and the load callback all read it.
     */
    private PublishAdapter adapter;
    private PublisherListBinding binding;
    /**
     * Last publisher list received from the server, kept so refreshList can fill the adapter again
     * without another request; it stays null until the first load returns.
     */
    private List publishers;

    /**
     * Filled by the generated view binding, while the methods here reach the list through
     * binding.recyclerView instead.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /** Hides the publishers, leaving the following list. */
    @OnClick(R.id.followlist_btn)
    void hide() {
        binding.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Set by getAppComponent().inject in onActivityCreated and run as the second step of
     * requestBlock.
     */
    @Inject
    BlockUserUseCase followAction;

    /**
     * Set together with followAction and run as the first step of requestBlock.
     */
    @Inject
    JoinChatRoom blockAction;

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tapped row's layout position indexes the adapter, so v must be a direct child of
            // the list.
            int position = binding.recyclerView.getChildLayoutPosition(v);
            UserModel currentUser = adapter.getItem(position).getUser();
            Intent intent = new Intent(getContext(), ProfileActivity.class);
            intent.putExtra("INTENT_PROFILE_ACTIVITY", currentUser.getUserId());
            startActivity(intent);
        }
    };

    private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            int position = binding.recyclerView.getChildLayoutPosition(v);
            UserModel currentUser = adapter.getItem(position).getUser();
            MemberLongClickMenuDialog dialog = new MemberLongClickMenuDialog(getContext(), currentUser, menuListener);
            dialog.show();
            // Returning true consumes the long press, so the normal item click is not delivered.
            return true;
        }
    };

    private MemberLongClickMenuDialog.MenuListener menuListener = new MemberLongClickMenuDialog.MenuListener() {
        @Override
        public void onMenuAction(MemberLongClickMenuDialog.MenuAction action, UserModel selectedModel) {
            switch(action) {
                case Follow:
                    requestFollow(selectedModel);
                    break;
                case UnFollow:
                    requestUnfollow(selectedModel);
                    break;
                case Chat:
                    ChatActivity.Companion.start(getActivity(), selectedModel.getUserId());
                    break;
                case Block:
                    showBlockDialog(selectedModel);
                    break;
                case Report:
                    ReportActivity.start(getActivity(), "publisherList", selectedModel.getUserId(), selectedModel.getNickname());
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs before super, so followAction and blockAction are already set when the
        // rest of the setup runs.
        getAppComponent().inject(this);
        super.onActivityCreated(savedInstanceState);
        // With no signed-in user, no adapter is created and nothing is loaded, so the list stays
        // empty.
        if (AppSession.getInstance().user == null) return;

        adapter = new PublishAdapter();
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setOnItemLongClickListener(itemLongClickListener);

        binding.recyclerView.setAdapter(adapter);
        loadPublishers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept because onActivityCreated, hide and the listeners reach the list
        // through it.
        binding = PublisherListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Subscribe
    public void onRefresh(RefreshEvent e) {
        // Only refresh events for the follow tab apply here; events for other tabs are ignored.
        if (e.type == TabType.FOLLOW) {
            refreshList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration follows onStart and onStop, so refresh events posted while the fragment is
        // stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void refreshList() {
        // Applies the cached list again without a network call; before the first load finishes
        // there is nothing to apply.
        if (publishers != null) {
            adapter.setItems(publishers);
        }
    }

    private void showBlockDialog(UserModel selectedUser) {
        // There are three cases. A blocked publisher gets a dialog whose OK button opens the
        // publish screen for that user. A user already in the session's blocked id set gets only a
        // toast. Anyone else gets a confirmation dialog whose OK button starts requestBlock.
        if (BlockModel.isPublisherBlock(selectedUser.getUserId())) {
            BasicDialogBuilder.createTwoBtn(getActivity(), getString(R.string.pub_block_info))
                    .setOKBtnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), PublishActivity.class);
                                    intent.putExtra("PUB_USER", selectedUser.getUserId());
                                    startActivity(intent);
                                }
                            })
                    .show();
        } else if (AppSession.getInstance().blockedUserIds.contains(selectedUser.getUserId())) {
            Toast.makeText(getActivity(), getString(R.string.masterid_block), Toast.LENGTH_SHORT).show();
        } else {
            BasicDialogBuilder.createTwoBtn(getActivity(),
                    String.format(getString(R.string.block_check), selectedUser.getNickname())
            ).setOKBtnClickListener(view -> requestBlock(selectedUser, view)).show();
        }
    }

    private void requestFollow(UserModel user) {
        // Adds the selected user as a followee of the session user; on success, the following
        // record the server returns is stored in FollowingManager so a later unfollow can find its
        // id.
        ApiClient.INSTANCE.getApi(this).addFollowee(AppSession.getInstance().user.getUserId(), user.getUserId()).enqueue(new ApiCallback(this) {
            @Override
            public void onResponse(Response response) {
                AMResponse res = (AMResponse) response.body();
                if (res.success) {
                    FollowingManager.getInstance().add((FollowingModel) res.data);
                    Toast.makeText(getActivity(), String.format(getString(R.string.following_start), user.getNickname()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    private void requestUnfollow(final UserModel user) {
        // The server removes by following record id, not by user id; a result of -1 from the
        // manager means no record is known, and the method returns without sending a request.
        long followingId = FollowingManager.getInstance().getFollowingId(user.getUserId());
        if (followingId == -1) return;
        ApiClient.INSTANCE.getApi(this).removeFollowee(followingId).enqueue(new ApiCallback(this) {
            @Override
            public void onResponse(Response response) {
                AMResponse res = (AMResponse) response.body();
                if (res.success) {
                    // The user is removed from FollowingManager only after the server confirms, so
                    // a failed call leaves local state as it was.
                    FollowingManager.getInstance().removeUser(user);
                    Toast.makeText(getActivity(), String.format(getString(R.string.following_end), user.getNickname()), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    private void loadPublishers() {
        ApiClient.INSTANCE.getApi(this).getAllPublishers().enqueue(new ApiCallback(this) {
            @Override
            public void onResponse(Response response) {
                AMResponse res = (AMResponse) response.body();
                // The same response list fills the shared user pool, the publishers cache and the
                // adapter.
                GlobalUserPool.getInstance().putAll((Collection) res.data);
                publishers = (List) res.data;
                adapter.setItems((List) res.data);
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    private void requestBlock(UserModel user, View view) {
        // The progress dialog stays up until onBlockError, onBlockCheckError or onBlockSuccess
        // hides it, and every outcome of the chain below ends in one of them.
        showProgressDialog();
        JoinChatRoom.Request request = new JoinChatRoom.Request(
                "",
                user.getUserId(),
                user.getChatPin()
        );
        // blockAction runs first; followAction runs with the user id and the block entry point
        // only when that result folds to success, and a second success shows the confirmation
        // toast.
        blockAction.executeWith(request, (result) -> {
            result.fold(this::onBlockError, checkResult -> {
                BlockUserUseCase.Request followRequest = new BlockUserUseCase.Request(
                        user.getUserId(),
                        BlockUserUseCase.BlockEntryPoint.구독
                );
                followAction.executeWith(followRequest, (followResult) -> {
                    followResult.fold(this::onBlockCheckError, (block) ->
                            onBlockSuccess(user, block)
                    );
                    // Each callback returns null as the value its lambda type requires.
                    return null;
                });
                return null;
            });
            return null;
        });
    }


    /**
     * An error from either step only dismisses the progress dialog; nothing is shown and the
     * exception is not read.
     */
    private Object onBlockError(Exception error) {
        hideProgressDialog();
        return null;
    }

    private Object onBlockCheckError(Exception error) {
        hideProgressDialog();
        return null;
    }

    private Object onBlockSuccess(UserModel user, BlockModel block2) {
        String msg = String.format(getString(R.string.block_blocked), user.getNickname());
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        hideProgressDialog();
        return null;
    }
}
