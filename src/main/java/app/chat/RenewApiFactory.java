/*
 * Builds a UserRepositoryImpl from an IlrangService, a RenewService, UserPrefs and AppPrefs, each
 * held behind a raw Provider. Every get() call resolves all four and creates a new repository
 * through provideRenewApi. UserApiFactory takes UserRepositoryImpl in to produce a UserRepository.
 */
package app.chat;

import app.chat.UserRepository.UserRepositoryImpl;
import app.pref.AppPrefs;
import app.pref.UserPrefs;
import com.weltalio.network.service.IlrangService;
import com.weltalio.network.service.RenewService;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RenewApiFactory implements Provider {
  private final Provider ilrangServiceProvider;

  private final Provider renewServiceProvider;

  private final Provider chatConfigProvider;

  // Despite its name, get() casts this provider's value to AppPrefs, the fourth repository
  // argument.
  private final Provider cacheProvider;

  public RenewApiFactory(Provider ilrangServiceProvider,
      Provider renewServiceProvider, Provider chatConfigProvider,
      Provider cacheProvider) {
    this.ilrangServiceProvider = ilrangServiceProvider;
    this.renewServiceProvider = renewServiceProvider;
    this.chatConfigProvider = chatConfigProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // The casts follow provideRenewApi's parameter order. A provider bound to another type fails
    // here at runtime, since the raw Provider type is unchecked.
    return provideRenewApi((IlrangService) ilrangServiceProvider.get(), (RenewService) renewServiceProvider.get(), (UserPrefs) chatConfigProvider.get(), (AppPrefs) cacheProvider.get());
  }

  public static RenewApiFactory create(Provider ilrangServiceProvider,
      Provider renewServiceProvider, Provider chatConfigProvider,
      Provider cacheProvider) {
    return new RenewApiFactory(ilrangServiceProvider, renewServiceProvider, chatConfigProvider, cacheProvider);
  }

  public static UserRepositoryImpl provideRenewApi(IlrangService ilrangService,
      RenewService renewService, UserPrefs chatConfig, AppPrefs cache) {
    return new UserRepositoryImpl(ilrangService, renewService, chatConfig, cache);
  }
}
