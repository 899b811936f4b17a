package app.chat;

import app.chat.StoreRepository.StoreRepositoryImpl;
import com.weltalio.network.service.IlrangService;
import com.weltalio.network.service.RenewService;
import app.pref.UserPrefs;
import inject.ViewModelProvider2;

/**
 * Builds a new StoreRepositoryImpl on every get() from IlrangService, RenewService and UserPrefs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatHistoryFactory implements ViewModelProvider2 {
  private final ViewModelProvider2 ilrangServiceProvider;

  private final ViewModelProvider2 renewServiceProvider;

  private final ViewModelProvider2 chatConfigProvider;

  public ChatHistoryFactory(ViewModelProvider2 ilrangServiceProvider,
      ViewModelProvider2 renewServiceProvider, ViewModelProvider2 chatConfigProvider) {
    this.ilrangServiceProvider = ilrangServiceProvider;
    this.renewServiceProvider = renewServiceProvider;
    this.chatConfigProvider = chatConfigProvider;
  }

  @Override
  public StoreRepositoryImpl get() {
    // ilrangServiceProvider must yield IlrangService, renewServiceProvider RenewService and
    // chatConfigProvider UserPrefs. Otherwise the casts throw ClassCastException.
    return provideChatHistory((IlrangService) ilrangServiceProvider.get(), (RenewService) renewServiceProvider.get(), (UserPrefs) chatConfigProvider.get());
  }

  public static ChatHistoryFactory create(ViewModelProvider2 ilrangServiceProvider,
      ViewModelProvider2 renewServiceProvider, ViewModelProvider2 chatConfigProvider) {
    return new ChatHistoryFactory(ilrangServiceProvider, renewServiceProvider, chatConfigProvider);
  }

  // The order here is ilrang before renew, the reverse of ContactApiFactory.
  public static StoreRepositoryImpl provideChatHistory(IlrangService ilrangService,
      RenewService renewService, UserPrefs chatConfig) {
    return new StoreRepositoryImpl(ilrangService, renewService, chatConfig);
  }
}
