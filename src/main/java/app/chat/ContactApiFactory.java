package app.chat;

import app.chat.TrackingRepository.TrackingRepositoryImpl;
import app.pref.UserPrefs;
import com.weltalio.network.service.IlrangService;
import com.weltalio.network.service.RenewService;
import inject.ViewModelProvider2;

/**
 * Builds a new TrackingRepositoryImpl on every get(). renewService comes first, unlike in
 * ChatHistoryFactory and GroupApiFactory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactApiFactory implements ViewModelProvider2 {
  private final ViewModelProvider2 renewServiceProvider;

  private final ViewModelProvider2 ilrangServiceProvider;

  private final ViewModelProvider2 chatConfigProvider;

  public ContactApiFactory(ViewModelProvider2 renewServiceProvider,
      ViewModelProvider2 ilrangServiceProvider, ViewModelProvider2 chatConfigProvider) {
    this.renewServiceProvider = renewServiceProvider;
    this.ilrangServiceProvider = ilrangServiceProvider;
    this.chatConfigProvider = chatConfigProvider;
  }

  @Override
  public TrackingRepositoryImpl get() {
    // renewServiceProvider must yield RenewService, ilrangServiceProvider IlrangService and
    // chatConfigProvider UserPrefs, or the casts throw ClassCastException.
    return provideContactApi((RenewService) renewServiceProvider.get(), (IlrangService) ilrangServiceProvider.get(), (UserPrefs) chatConfigProvider.get());
  }

  public static ContactApiFactory create(ViewModelProvider2 renewServiceProvider,
      ViewModelProvider2 ilrangServiceProvider, ViewModelProvider2 chatConfigProvider) {
    return new ContactApiFactory(renewServiceProvider, ilrangServiceProvider, chatConfigProvider);
  }

  public static TrackingRepositoryImpl provideContactApi(RenewService renewService,
      IlrangService ilrangService, UserPrefs chatConfig) {
    return new TrackingRepositoryImpl(renewService, ilrangService, chatConfig);
  }
}
