package app.di;

import app.chat.TrackingRepository;
import app.chat.TrackingRepository.TrackingRepositoryImpl;
import inject.ViewModelProvider2;
import preconditions.Checks;

/**
 * Caches nothing. Every get() asks settingsApiProvider again and passes the result through the
 * module's provideTrackingRepository.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsApiFactory implements ViewModelProvider2 {
  private final AppModule module;

  private final ViewModelProvider2 settingsApiProvider;

  public SettingsApiFactory(AppModule module,
      ViewModelProvider2 settingsApiProvider) {
    this.module = module;
    this.settingsApiProvider = settingsApiProvider;
  }

  @Override
  public TrackingRepository get() {
    // settingsApiProvider must yield a TrackingRepositoryImpl, or this cast throws
    // ClassCastException.
    return provideSettingsApi(module, (TrackingRepositoryImpl) settingsApiProvider.get());
  }

  public static SettingsApiFactory create(AppModule module,
      ViewModelProvider2 settingsApiProvider) {
    return new SettingsApiFactory(module, settingsApiProvider);
  }

  public static TrackingRepository provideSettingsApi(AppModule instance,
      TrackingRepositoryImpl impl) {
    return Checks.checkNotNullFromProvides(instance.provideTrackingRepository(impl));
  }
}
