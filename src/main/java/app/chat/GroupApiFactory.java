/*
 * Builds an AuthRepositoryImpl from an IlrangService, a RenewService and AppPrefs, each held
 * behind a raw Provider. Every get() call resolves all three and creates a new repository through
 * provideGroupApi. AuthRepositoryImpl is the type that WalletApiFactory takes in to produce an
 * AuthRepository.
 */
package app.chat;

import app.chat.AuthRepository.AuthRepositoryImpl;
import app.pref.AppPrefs;
import com.weltalio.network.service.IlrangService;
import com.weltalio.network.service.RenewService;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupApiFactory implements Provider {
  private final Provider ilrangServiceProvider;

  private final Provider renewServiceProvider;

  // Despite its name, get() casts this provider's value to AppPrefs, not UserPrefs.
  private final Provider chatConfigProvider;

  public GroupApiFactory(Provider ilrangServiceProvider,
      Provider renewServiceProvider, Provider chatConfigProvider) {
    this.ilrangServiceProvider = ilrangServiceProvider;
    this.renewServiceProvider = renewServiceProvider;
    this.chatConfigProvider = chatConfigProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // A provider supplying another type fails here with a ClassCastException.
    return provideGroupApi((IlrangService) ilrangServiceProvider.get(), (RenewService) renewServiceProvider.get(), (AppPrefs) chatConfigProvider.get());
  }

  public static GroupApiFactory create(Provider ilrangServiceProvider,
      Provider renewServiceProvider, Provider chatConfigProvider) {
    return new GroupApiFactory(ilrangServiceProvider, renewServiceProvider, chatConfigProvider);
  }

  public static AuthRepositoryImpl provideGroupApi(IlrangService ilrangService,
      RenewService renewService, AppPrefs chatConfig) {
    return new AuthRepositoryImpl(ilrangService, renewService, chatConfig);
  }
}
