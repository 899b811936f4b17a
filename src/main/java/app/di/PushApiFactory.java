package app.di;

import app.chat.StoreRepository;
import app.chat.StoreRepository.StoreRepositoryImpl;
import inject.ViewModelProvider2;
import preconditions.Checks;

/**
 * Caches nothing. Every get() asks pushApiProvider again and passes the result through the module.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushApiFactory implements ViewModelProvider2 {
  private final AppModule module;

  private final ViewModelProvider2 pushApiProvider;

  public PushApiFactory(AppModule module, ViewModelProvider2 pushApiProvider) {
    this.module = module;
    this.pushApiProvider = pushApiProvider;
  }

  @Override
  public StoreRepository get() {
    // pushApiProvider must yield a StoreRepositoryImpl, or this cast throws ClassCastException.
    return providePushApi(module, (StoreRepositoryImpl) pushApiProvider.get());
  }

  public static PushApiFactory create(AppModule module,
      ViewModelProvider2 pushApiProvider) {
    return new PushApiFactory(module, pushApiProvider);
  }

  public static StoreRepository providePushApi(AppModule instance, StoreRepositoryImpl impl) {
    return Checks.checkNotNullFromProvides(instance.provideStoreRepository(impl));
  }
}
