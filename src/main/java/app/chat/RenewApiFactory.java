package app.chat;

import app.chat.UserRepository.UserRepositoryImpl;
import app.pref.AppPrefs;
import app.pref.UserPrefs;
import com.weltalio.network.service.IlrangService;
import com.weltalio.network.service.RenewService;
import inject.ViewModelProvider2;

/**
 * Builds a new UserRepositoryImpl on every get(). It needs both UserPrefs and AppPrefs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RenewApiFactory implements ViewModelProvider2 {
  private final ViewModelProvider2 ilrangServiceProvider;

  private final ViewModelProvider2 renewServiceProvider;

  private final ViewModelProvider2 chatConfigProvider;

  private final ViewModelProvider2 cacheProvider;

  public RenewApiFactory(ViewModelProvider2 ilrangServiceProvider,
      ViewModelProvider2 renewServiceProvider, ViewModelProvider2 chatConfigProvider,
      ViewModelProvider2 cacheProvider) {
    this.ilrangServiceProvider = ilrangServiceProvider;
    this.renewServiceProvider = renewServiceProvider;
    this.chatConfigProvider = chatConfigProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // cacheProvider must yield AppPrefs and chatConfigProvider UserPrefs, whatever their names
    // suggest. ilrangServiceProvider and renewServiceProvider must yield their services. A
    // mismatch throws ClassCastException.
    return provideRenewApi((IlrangService) ilrangServiceProvider.get(), (RenewService) renewServiceProvider.get(), (UserPrefs) chatConfigProvider.get(), (AppPrefs) cacheProvider.get());
  }

  public static RenewApiFactory create(ViewModelProvider2 ilrangServiceProvider,
      ViewModelProvider2 renewServiceProvider, ViewModelProvider2 chatConfigProvider,
      ViewModelProvider2 cacheProvider) {
    return new RenewApiFactory(ilrangServiceProvider, renewServiceProvider, chatConfigProvider, cacheProvider);
  }

  public static UserRepositoryImpl provideRenewApi(IlrangService ilrangService,
      RenewService renewService, UserPrefs chatConfig, AppPrefs cache) {
    return new UserRepositoryImpl(ilrangService, renewService, chatConfig, cache);
  }
}
