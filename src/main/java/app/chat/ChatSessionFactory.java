package app.chat;

import app.chat.ChatRepository.ChatRepositoryImpl;
import app.messaging.ChatEventSender;
import app.messaging.ChatSystemSender;
import app.pref.ChatPrefs;
import app.pref.UserPrefs;
import com.weltalio.network.service.IlrangService;
import com.weltalio.network.service.RenewService;
import inject.ViewModelProvider2;

/**
 * Builds a new ChatRepositoryImpl from six providers on every get(), with no module step.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatSessionFactory implements ViewModelProvider2 {
  private final ViewModelProvider2 renewServiceProvider;

  private final ViewModelProvider2 userStoreProvider;

  private final ViewModelProvider2 chatConfigProvider;

  private final ViewModelProvider2 cacheProvider;

  private final ViewModelProvider2 ilrangServiceProvider;

  private final ViewModelProvider2 configProvider;

  public ChatSessionFactory(ViewModelProvider2 renewServiceProvider,
      ViewModelProvider2 userStoreProvider, ViewModelProvider2 chatConfigProvider,
      ViewModelProvider2 cacheProvider, ViewModelProvider2 ilrangServiceProvider,
      ViewModelProvider2 configProvider) {
    this.renewServiceProvider = renewServiceProvider;
    this.userStoreProvider = userStoreProvider;
    this.chatConfigProvider = chatConfigProvider;
    this.cacheProvider = cacheProvider;
    this.ilrangServiceProvider = ilrangServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // Types are fixed by position, not by field name. userStoreProvider must yield
    // ChatEventSender, chatConfigProvider UserPrefs, cacheProvider ChatPrefs and configProvider
    // ChatSystemSender. A mismatch throws ClassCastException.
    return provideChatSession((RenewService) renewServiceProvider.get(), (ChatEventSender) userStoreProvider.get(), (UserPrefs) chatConfigProvider.get(), (ChatPrefs) cacheProvider.get(), (IlrangService) ilrangServiceProvider.get(), (ChatSystemSender) configProvider.get());
  }

  public static ChatSessionFactory create(ViewModelProvider2 renewServiceProvider,
      ViewModelProvider2 userStoreProvider, ViewModelProvider2 chatConfigProvider,
      ViewModelProvider2 cacheProvider, ViewModelProvider2 ilrangServiceProvider,
      ViewModelProvider2 configProvider) {
    return new ChatSessionFactory(renewServiceProvider, userStoreProvider, chatConfigProvider, cacheProvider, ilrangServiceProvider, configProvider);
  }

  // Unlike the app.di factories, the result is not passed through Checks before it is returned.
  public static ChatRepositoryImpl provideChatSession(RenewService renewService,
      ChatEventSender sender, UserPrefs chatConfig, ChatPrefs cache,
      IlrangService ilrangService, ChatSystemSender configService) {
    return new ChatRepositoryImpl(renewService, sender, chatConfig, cache, ilrangService, configService);
  }
}
