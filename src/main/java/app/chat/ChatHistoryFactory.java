/*
 * Builds a StoreRepositoryImpl from an IlrangService, a RenewService and UserPrefs, each taken
 * from its own raw Provider. Every get() call asks all three providers again and passes the
 * results to provideChatHistory, which constructs a new repository each time.
 */
package app.chat;

import app.chat.StoreRepository.StoreRepositoryImpl;
import com.weltalio.network.service.IlrangService;
import com.weltalio.network.service.RenewService;
import app.pref.UserPrefs;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatHistoryFactory implements Provider {
  private final Provider ilrangServiceProvider;

  private final Provider renewServiceProvider;

  private final Provider chatConfigProvider;

  public ChatHistoryFactory(Provider ilrangServiceProvider,
      Provider renewServiceProvider, Provider chatConfigProvider) {
    this.ilrangServiceProvider = ilrangServiceProvider;
    this.renewServiceProvider = renewServiceProvider;
    this.chatConfigProvider = chatConfigProvider;
  }

  @Override
  public StoreRepositoryImpl get() {
    // The raw providers carry no type, so a provider that supplies the wrong type fails here with
    // a ClassCastException, not when the factory is constructed.
    return provideChatHistory((IlrangService) ilrangServiceProvider.get(), (RenewService) renewServiceProvider.get(), (UserPrefs) chatConfigProvider.get());
  }

  public static ChatHistoryFactory create(Provider ilrangServiceProvider,
      Provider renewServiceProvider, Provider chatConfigProvider) {
    return new ChatHistoryFactory(ilrangServiceProvider, renewServiceProvider, chatConfigProvider);
  }

  // Builds the repository directly when the three dependencies are already in hand, without any
  // Provider.
  public static StoreRepositoryImpl provideChatHistory(IlrangService ilrangService,
      RenewService renewService, UserPrefs chatConfig) {
    return new StoreRepositoryImpl(ilrangService, renewService, chatConfig);
  }
}
