package app.chat;

import app.chat.AuthRepository.AuthRepositoryImpl;
import app.pref.AppPrefs;
import com.weltalio.network.service.IlrangService;
import com.weltalio.network.service.RenewService;
import inject.ViewModelProvider2;

/**
 * Builds a new AuthRepositoryImpl on every get() from the two services and AppPrefs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupApiFactory implements ViewModelProvider2 {
  private final ViewModelProvider2 ilrangServiceProvider;

  private final ViewModelProvider2 renewServiceProvider;

  private final ViewModelProvider2 chatConfigProvider;

  public GroupApiFactory(ViewModelProvider2 ilrangServiceProvider,
      ViewModelProvider2 renewServiceProvider, ViewModelProvider2 chatConfigProvider) {
    this.ilrangServiceProvider = ilrangServiceProvider;
    this.renewServiceProvider = renewServiceProvider;
    this.chatConfigProvider = chatConfigProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Here chatConfigProvider must yield AppPrefs, not UserPrefs as in the sibling factories with
    // the same field name. A wrong type throws ClassCastException.
    return provideGroupApi((IlrangService) ilrangServiceProvider.get(), (RenewService) renewServiceProvider.get(), (AppPrefs) chatConfigProvider.get());
  }

  public static GroupApiFactory create(ViewModelProvider2 ilrangServiceProvider,
      ViewModelProvider2 renewServiceProvider, ViewModelProvider2 chatConfigProvider) {
    return new GroupApiFactory(ilrangServiceProvider, renewServiceProvider, chatConfigProvider);
  }

  public static AuthRepositoryImpl provideGroupApi(IlrangService ilrangService,
      RenewService renewService, AppPrefs chatConfig) {
    return new AuthRepositoryImpl(ilrangService, renewService, chatConfig);
  }
}
