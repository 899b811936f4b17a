/*
 * Turns a TrackingRepositoryImpl, the type that ContactApiFactory builds, into a
 * TrackingRepository through AppModule.provideTrackingRepository. Each get() call resolves the
 * implementation again and returns the module's result after it has passed through
 * Checks.checkNotNullFromProvides.
 */
package app.di;

import app.chat.TrackingRepository;
import app.chat.TrackingRepository.TrackingRepositoryImpl;
import javax.inject.Provider;
import preconditions.Checks;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsApiFactory implements Provider {
  private final AppModule module;

  private final Provider settingsApiProvider;

  public SettingsApiFactory(AppModule module,
      Provider settingsApiProvider) {
    this.module = module;
    this.settingsApiProvider = settingsApiProvider;
  }

  @Override
  public TrackingRepository get() {
    // A provider bound to a type other than TrackingRepositoryImpl throws a ClassCastException at
    // this cast.
    return provideSettingsApi(module, (TrackingRepositoryImpl) settingsApiProvider.get());
  }

  public static SettingsApiFactory create(AppModule module,
      Provider settingsApiProvider) {
    return new SettingsApiFactory(module, settingsApiProvider);
  }

  public static TrackingRepository provideSettingsApi(AppModule instance,
      TrackingRepositoryImpl impl) {
    return Checks.checkNotNullFromProvides(instance.provideTrackingRepository(impl));
  }
}
