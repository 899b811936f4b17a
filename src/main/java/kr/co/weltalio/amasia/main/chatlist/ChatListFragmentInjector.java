/*
 * Assigns eight supplied services to the ChatListFragment fields of the same names; it holds no
 * state and has only this static member.
 */
package kr.co.weltalio.amasia.main.chatlist;

import app.pref.ChatPrefs;
import app.pref.UserPrefs;
import app.usecase.BlockUserUseCase;
import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.ChatGroupListUseCase;
import app.usecase.ChatGroupModifyUseCase;
import app.usecase.GetChatGroupsUseCase;
import app.usecase.JoinChatRoom;
import inject.ActivityInjector;

/**
 * Fills ChatListFragment's package-private service fields for the component.
 */
public abstract class ChatListFragmentInjector implements ActivityInjector {

    /**
     * Arguments pair with fields by name, not by type; for example, blockService receives a
     * JoinChatRoom and chatRoomService a BlockUserUseCase. Swapping two arguments of the same type
     * would compile without error.
     */
    public static void injectMembers(ChatListFragment fragment, JoinChatRoom blockService,
            BlockUserUseCase chatRoomService, CanShowSearchingPassUseCase groupService,
            UserPrefs accountSettings, ChatPrefs chatGroupStore, GetChatGroupsUseCase publisherPostService,
            ChatGroupListUseCase channelListService, ChatGroupModifyUseCase channelGroupService) {
        fragment.blockService = blockService;
        fragment.chatRoomService = chatRoomService;
        fragment.groupService = groupService;
        fragment.accountSettings = accountSettings;
        fragment.chatGroupStore = chatGroupStore;
        fragment.publisherPostService = publisherPostService;
        fragment.channelListService = channelListService;
        fragment.channelGroupService = channelGroupService;
    }
}
