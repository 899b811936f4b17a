/*
 * Turns a set of injected providers into chat room view models. The public constructor and the
 * static create both only store the providers, and newInstance is the one place that calls the
 * ChatRoomViewModel constructor, which get() reaches with a value from each provider. The
 * dependencies appear in one fixed order in the fields, the constructor, get(), create and
 * newInstance, so adding, removing or moving one means editing all five together.
 */
package account.auth;

import android.content.Context;

import javax.inject.Provider;

import app.messaging.RabbitMqClient;
import app.pref.UserPrefs;
import app.usecase.ActionPopupUseCase;
import app.usecase.BlockUserUseCase;
import app.usecase.ChannelColorUseCase;
import app.usecase.ChannelExitUseCase;
import app.usecase.ChatGroupModifyUseCase;
import app.usecase.ChatMessageList;
import app.usecase.ChatMessageUseCase;
import app.usecase.ChatReadUseCase;
import app.usecase.ChatSendUseCase;
import app.usecase.ChatStatusUseCase;
import app.usecase.ChatTranslationToggle;
import app.usecase.ChatWordRestrictUseCase;
import app.usecase.DeleteMessageUseCase;
import app.usecase.UnfollowUseCase;
import app.usecase.FollowUseCase;
import app.usecase.GetChatRoomUseCase;
import app.usecase.JoinChatRoom;
import app.usecase.LeaveChannelUseCase;
import app.usecase.LeaveChatChannelUseCase;
import app.usecase.PartnerChatIdsUseCase;
import app.usecase.ChatPinUpdateUseCase;
import app.usecase.ProfileUseCase;
import app.usecase.EntryMessageUseCase;
import app.usecase.SendTargetUseCase;
import memo.ChatMemoUseCase;

/**
 * Builds a new ChatRoomViewModel on every get() from twenty-eight dependencies. Each dependency is
 * resolved from its own Provider at that moment, so scoping (fresh versus shared instances) is
 * decided entirely by the providers passed in, not here.
 */
public final class ChatRoomViewModelFactory implements Provider<ChatRoomViewModel> {
  /**
   * First argument everywhere; the provider, not this factory, decides which Context is supplied.
   */
  private final Provider<Context> contextProvider;

  /**
   * UserPrefs is passed second and is the only preferences dependency here; the list factories in
   * this package also take AppPrefs.
   */
  private final Provider<UserPrefs> userPrefsProvider;

  /**
   * ChatMessageList (third) and ChatMessageUseCase (nineteenth) are separate dependencies with
   * different types, and each keeps its own position.
   */
  private final Provider<ChatMessageList> chatMessageListProvider;

  private final Provider<ChannelColorUseCase> channelColorUseCaseProvider;

  /**
   * FollowUseCase and UnfollowUseCase are separate dependencies. Both are passed on, and
   * FollowUseCase comes first.
   */
  private final Provider<FollowUseCase> followUseCaseProvider;

  private final Provider<UnfollowUseCase> unfollowUseCaseProvider;

  private final Provider<GetChatRoomUseCase> getChatRoomUseCaseProvider;

  /**
   * ChannelExitUseCase (eighth), LeaveChatChannelUseCase (sixteenth) and LeaveChannelUseCase
   * (twenty-first) are three distinct dependencies, each passed in its own slot.
   */
  private final Provider<ChannelExitUseCase> channelExitUseCaseProvider;

  private final Provider<ChatReadUseCase> chatReadUseCaseProvider;

  /**
   * The field name says pin use case, but its type is ChatPinUpdateUseCase, passed tenth as the
   * pinUseCase argument.
   */
  private final Provider<ChatPinUpdateUseCase> pinUseCaseProvider;

  private final Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;

  /**
   * BlockUserUseCase is passed twelfth and is a different type from BlockUserListUseCase, which
   * only the block list factory takes.
   */
  private final Provider<BlockUserUseCase> blockUserUseCaseProvider;

  private final Provider<ChatWordRestrictUseCase> chatWordRestrictUseCaseProvider;

  private final Provider<ChatSendUseCase> chatSendUseCaseProvider;

  /**
   * Its type, JoinChatRoom, has no UseCase suffix, and it is passed fifteenth.
   */
  private final Provider<JoinChatRoom> joinChatRoomProvider;

  private final Provider<LeaveChatChannelUseCase> leaveChatChannelUseCaseProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider;

  /**
   * This is the only dependency from app.messaging, passed eighteenth between ProfileUseCase and
   * ChatMessageUseCase.
   */
  private final Provider<RabbitMqClient> rabbitMqClientProvider;

  private final Provider<ChatMessageUseCase> chatMessageUseCaseProvider;

  private final Provider<ChatTranslationToggle> chatTranslationToggleProvider;

  private final Provider<LeaveChannelUseCase> leaveChannelUseCaseProvider;

  private final Provider<ActionPopupUseCase> actionPopupUseCaseProvider;

  private final Provider<ChatGroupModifyUseCase> chatGroupModifyUseCaseProvider;

  private final Provider<ChatStatusUseCase> chatStatusUseCaseProvider;

  /**
   * The field name says room settings, but its type is ChatMemoUseCase from the memo package. It
   * reaches the view model as the roomSettings argument, twenty-fifth.
   */
  private final Provider<ChatMemoUseCase> roomSettingsProvider;

  private final Provider<PartnerChatIdsUseCase> partnerChatIdsUseCaseProvider;

  /**
   * SendTargetUseCase also feeds BlockUserViewModelFactory. Each factory asks its own provider, so
   * whether the two share an instance depends on how those providers are bound.
   */
  private final Provider<SendTargetUseCase> sendTargetUseCaseProvider;

  /**
   * Last in every list. A dependency added after it must also be appended at the same position in
   * get(), create and newInstance.
   */
  private final Provider<EntryMessageUseCase> entryMessageUseCaseProvider;

  /**
   * Only assigns the fields, and no provider is called here. Constructing the factory builds no
   * dependency, and a failing provider only shows up on get().
   */
  public ChatRoomViewModelFactory(Provider<Context> contextProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<ChatMessageList> chatMessageListProvider,
      Provider<ChannelColorUseCase> channelColorUseCaseProvider,
      Provider<FollowUseCase> followUseCaseProvider, Provider<UnfollowUseCase> unfollowUseCaseProvider,
      Provider<GetChatRoomUseCase> getChatRoomUseCaseProvider,
      Provider<ChannelExitUseCase> channelExitUseCaseProvider,
      Provider<ChatReadUseCase> chatReadUseCaseProvider, Provider<ChatPinUpdateUseCase> pinUseCaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<BlockUserUseCase> blockUserUseCaseProvider,
      Provider<ChatWordRestrictUseCase> chatWordRestrictUseCaseProvider,
      Provider<ChatSendUseCase> chatSendUseCaseProvider,
      Provider<JoinChatRoom> joinChatRoomProvider,
      Provider<LeaveChatChannelUseCase> leaveChatChannelUseCaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<RabbitMqClient> rabbitMqClientProvider,
      Provider<ChatMessageUseCase> chatMessageUseCaseProvider,
      Provider<ChatTranslationToggle> chatTranslationToggleProvider,
      Provider<LeaveChannelUseCase> leaveChannelUseCaseProvider,
      Provider<ActionPopupUseCase> actionPopupUseCaseProvider,
      Provider<ChatGroupModifyUseCase> chatGroupModifyUseCaseProvider,
      Provider<ChatStatusUseCase> chatStatusUseCaseProvider,
      Provider<ChatMemoUseCase> roomSettingsProvider,
      Provider<PartnerChatIdsUseCase> partnerChatIdsUseCaseProvider,
      Provider<SendTargetUseCase> sendTargetUseCaseProvider,
      Provider<EntryMessageUseCase> entryMessageUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.chatMessageListProvider = chatMessageListProvider;
    this.channelColorUseCaseProvider = channelColorUseCaseProvider;
    this.followUseCaseProvider = followUseCaseProvider;
    this.unfollowUseCaseProvider = unfollowUseCaseProvider;
    this.getChatRoomUseCaseProvider = getChatRoomUseCaseProvider;
    this.channelExitUseCaseProvider = channelExitUseCaseProvider;
    this.chatReadUseCaseProvider = chatReadUseCaseProvider;
    this.pinUseCaseProvider = pinUseCaseProvider;
    this.deleteMessageUseCaseProvider = deleteMessageUseCaseProvider;
    this.blockUserUseCaseProvider = blockUserUseCaseProvider;
    this.chatWordRestrictUseCaseProvider = chatWordRestrictUseCaseProvider;
    this.chatSendUseCaseProvider = chatSendUseCaseProvider;
    this.joinChatRoomProvider = joinChatRoomProvider;
    this.leaveChatChannelUseCaseProvider = leaveChatChannelUseCaseProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.rabbitMqClientProvider = rabbitMqClientProvider;
    this.chatMessageUseCaseProvider = chatMessageUseCaseProvider;
    this.chatTranslationToggleProvider = chatTranslationToggleProvider;
    this.leaveChannelUseCaseProvider = leaveChannelUseCaseProvider;
    this.actionPopupUseCaseProvider = actionPopupUseCaseProvider;
    this.chatGroupModifyUseCaseProvider = chatGroupModifyUseCaseProvider;
    this.chatStatusUseCaseProvider = chatStatusUseCaseProvider;
    this.roomSettingsProvider = roomSettingsProvider;
    this.partnerChatIdsUseCaseProvider = partnerChatIdsUseCaseProvider;
    this.sendTargetUseCaseProvider = sendTargetUseCaseProvider;
    this.entryMessageUseCaseProvider = entryMessageUseCaseProvider;
  }

  /**
   * Each call returns a new view model that the factory does not keep, so the caller owns its
   * lifetime.
   */
  @Override
  public ChatRoomViewModel get() {
    // All twenty-eight providers are called left to right in constructor order. If any of them
    // throws, the ones after it are not called and no view model is returned.
    return newInstance(contextProvider.get(), userPrefsProvider.get(), chatMessageListProvider.get(), channelColorUseCaseProvider.get(), followUseCaseProvider.get(), unfollowUseCaseProvider.get(), getChatRoomUseCaseProvider.get(), channelExitUseCaseProvider.get(), chatReadUseCaseProvider.get(), pinUseCaseProvider.get(), deleteMessageUseCaseProvider.get(), blockUserUseCaseProvider.get(), chatWordRestrictUseCaseProvider.get(), chatSendUseCaseProvider.get(), joinChatRoomProvider.get(), leaveChatChannelUseCaseProvider.get(), profileUseCaseProvider.get(), rabbitMqClientProvider.get(), chatMessageUseCaseProvider.get(), chatTranslationToggleProvider.get(), leaveChannelUseCaseProvider.get(), actionPopupUseCaseProvider.get(), chatGroupModifyUseCaseProvider.get(), chatStatusUseCaseProvider.get(), roomSettingsProvider.get(), partnerChatIdsUseCaseProvider.get(), sendTargetUseCaseProvider.get(), entryMessageUseCaseProvider.get());
  }

  /**
   * Static twin of the constructor: it takes the same providers in the same order and returns a
   * new factory that resolves nothing until get().
   */
  public static ChatRoomViewModelFactory create(Provider<Context> contextProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<ChatMessageList> chatMessageListProvider,
      Provider<ChannelColorUseCase> channelColorUseCaseProvider,
      Provider<FollowUseCase> followUseCaseProvider, Provider<UnfollowUseCase> unfollowUseCaseProvider,
      Provider<GetChatRoomUseCase> getChatRoomUseCaseProvider,
      Provider<ChannelExitUseCase> channelExitUseCaseProvider,
      Provider<ChatReadUseCase> chatReadUseCaseProvider, Provider<ChatPinUpdateUseCase> pinUseCaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider,
      Provider<BlockUserUseCase> blockUserUseCaseProvider,
      Provider<ChatWordRestrictUseCase> chatWordRestrictUseCaseProvider,
      Provider<ChatSendUseCase> chatSendUseCaseProvider,
      Provider<JoinChatRoom> joinChatRoomProvider,
      Provider<LeaveChatChannelUseCase> leaveChatChannelUseCaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<RabbitMqClient> rabbitMqClientProvider,
      Provider<ChatMessageUseCase> chatMessageUseCaseProvider,
      Provider<ChatTranslationToggle> chatTranslationToggleProvider,
      Provider<LeaveChannelUseCase> leaveChannelUseCaseProvider,
      Provider<ActionPopupUseCase> actionPopupUseCaseProvider,
      Provider<ChatGroupModifyUseCase> chatGroupModifyUseCaseProvider,
      Provider<ChatStatusUseCase> chatStatusUseCaseProvider,
      Provider<ChatMemoUseCase> roomSettingsProvider,
      Provider<PartnerChatIdsUseCase> partnerChatIdsUseCaseProvider,
      Provider<SendTargetUseCase> sendTargetUseCaseProvider,
      Provider<EntryMessageUseCase> entryMessageUseCaseProvider) {
    return new ChatRoomViewModelFactory(contextProvider, userPrefsProvider, chatMessageListProvider, channelColorUseCaseProvider, followUseCaseProvider, unfollowUseCaseProvider, getChatRoomUseCaseProvider, channelExitUseCaseProvider, chatReadUseCaseProvider, pinUseCaseProvider, deleteMessageUseCaseProvider, blockUserUseCaseProvider, chatWordRestrictUseCaseProvider, chatSendUseCaseProvider, joinChatRoomProvider, leaveChatChannelUseCaseProvider, profileUseCaseProvider, rabbitMqClientProvider, chatMessageUseCaseProvider, chatTranslationToggleProvider, leaveChannelUseCaseProvider, actionPopupUseCaseProvider, chatGroupModifyUseCaseProvider, chatStatusUseCaseProvider, roomSettingsProvider, partnerChatIdsUseCaseProvider, sendTargetUseCaseProvider, entryMessageUseCaseProvider);
  }

  /**
   * Builds the view model straight from already-created dependencies, with no providers involved.
   * Every parameter has a different declared type, so passing arguments in the wrong order is a
   * compile error unless the two types are assignable to each other.
   */
  public static ChatRoomViewModel newInstance(Context context, UserPrefs userPrefs,
      ChatMessageList chatMessageList, ChannelColorUseCase channelColorUseCase,
      FollowUseCase followUseCase, UnfollowUseCase unfollowUseCase,
      GetChatRoomUseCase getChatRoomUseCase, ChannelExitUseCase channelExitUseCase,
      ChatReadUseCase chatReadUseCase, ChatPinUpdateUseCase pinUseCase,
      DeleteMessageUseCase deleteMessageUseCase, BlockUserUseCase blockUserUseCase,
      ChatWordRestrictUseCase chatWordRestrictUseCase, ChatSendUseCase chatSendUseCase,
      JoinChatRoom joinChatRoom, LeaveChatChannelUseCase leaveChatChannelUseCase,
      ProfileUseCase profileUseCase, RabbitMqClient rabbitMqClient,
      ChatMessageUseCase chatMessageUseCase, ChatTranslationToggle chatTranslationToggle,
      LeaveChannelUseCase leaveChannelUseCase, ActionPopupUseCase actionPopupUseCase,
      ChatGroupModifyUseCase chatGroupModifyUseCase, ChatStatusUseCase chatStatusUseCase,
      ChatMemoUseCase roomSettings, PartnerChatIdsUseCase partnerChatIdsUseCase,
      SendTargetUseCase sendTargetUseCase, EntryMessageUseCase entryMessageUseCase) {
    return new ChatRoomViewModel(context, userPrefs, chatMessageList, channelColorUseCase, followUseCase, unfollowUseCase, getChatRoomUseCase, channelExitUseCase, chatReadUseCase, pinUseCase, deleteMessageUseCase, blockUserUseCase, chatWordRestrictUseCase, chatSendUseCase, joinChatRoom, leaveChatChannelUseCase, profileUseCase, rabbitMqClient, chatMessageUseCase, chatTranslationToggle, leaveChannelUseCase, actionPopupUseCase, chatGroupModifyUseCase, chatStatusUseCase, roomSettings, partnerChatIdsUseCase, sendTargetUseCase, entryMessageUseCase);
  }
}
