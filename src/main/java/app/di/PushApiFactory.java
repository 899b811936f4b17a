/*
 * Turns a StoreRepositoryImpl, the type that ChatHistoryFactory builds, into a StoreRepository
 * through AppModule.provideStoreRepository. get() pulls a new implementation from its provider on
 * each call and returns the module's result after it has passed through
 * Checks.checkNotNullFromProvides.
 */
package app.di;

import app.chat.StoreRepository;
import app.chat.StoreRepository.StoreRepositoryImpl;
import javax.inject.Provider;
import preconditions.Checks;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushApiFactory implements Provider {
  private final AppModule module;

  private final Provider pushApiProvider;

  public PushApiFactory(AppModule module, Provider pushApiProvider) {
    this.module = module;
    this.pushApiProvider = pushApiProvider;
  }

  @Override
  public StoreRepository get() {
    // A provider that supplies something other than StoreRepositoryImpl throws a
    // ClassCastException here.
    return providePushApi(module, (StoreRepositoryImpl) pushApiProvider.get());
  }

  public static PushApiFactory create(AppModule module,
      Provider pushApiProvider) {
    return new PushApiFactory(module, pushApiProvider);
  }

  public static StoreRepository providePushApi(AppModule instance, StoreRepositoryImpl impl) {
    return Checks.checkNotNullFromProvides(instance.provideStoreRepository(impl));
  }
}
