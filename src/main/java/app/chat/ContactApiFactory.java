/*
 * Builds a TrackingRepositoryImpl from a RenewService, an IlrangService and UserPrefs, each held
 * behind a raw Provider. Every get() call resolves all three again and creates a new repository
 * through provideContactApi. TrackingRepositoryImpl is the type that SettingsApiFactory takes in
 * to produce a TrackingRepository.
 */
package app.chat;

import app.chat.TrackingRepository.TrackingRepositoryImpl;
import app.pref.UserPrefs;
import com.weltalio.network.service.IlrangService;
import com.weltalio.network.service.RenewService;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactApiFactory implements Provider {
  private final Provider renewServiceProvider;

  private final Provider ilrangServiceProvider;

  private final Provider chatConfigProvider;

  public ContactApiFactory(Provider renewServiceProvider,
      Provider ilrangServiceProvider, Provider chatConfigProvider) {
    this.renewServiceProvider = renewServiceProvider;
    this.ilrangServiceProvider = ilrangServiceProvider;
    this.chatConfigProvider = chatConfigProvider;
  }

  @Override
  public TrackingRepositoryImpl get() {
    // The casts give no compile-time check against the providers, so a wrong binding fails here at
    // runtime.
    return provideContactApi((RenewService) renewServiceProvider.get(), (IlrangService) ilrangServiceProvider.get(), (UserPrefs) chatConfigProvider.get());
  }

  public static ContactApiFactory create(Provider renewServiceProvider,
      Provider ilrangServiceProvider, Provider chatConfigProvider) {
    return new ContactApiFactory(renewServiceProvider, ilrangServiceProvider, chatConfigProvider);
  }

  public static TrackingRepositoryImpl provideContactApi(RenewService renewService,
      IlrangService ilrangService, UserPrefs chatConfig) {
    return new TrackingRepositoryImpl(renewService, ilrangService, chatConfig);
  }
}
