package app.chat;

import app.chat.HomeRepository.HomeRepositoryImpl;
import com.weltalio.network.service.IlrangService;
import inject.ViewModelProvider2;

/**
 * Wraps the IlrangService in a new HomeRepositoryImpl on every get(). No other input is needed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IlrangApiFactory implements ViewModelProvider2 {
  private final ViewModelProvider2 ilrangServiceProvider;

  public IlrangApiFactory(ViewModelProvider2 ilrangServiceProvider) {
    this.ilrangServiceProvider = ilrangServiceProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // ilrangServiceProvider must yield an IlrangService, or the cast throws ClassCastException.
    return provideIlrangApi((IlrangService) ilrangServiceProvider.get());
  }

  public static IlrangApiFactory create(ViewModelProvider2 ilrangServiceProvider) {
    return new IlrangApiFactory(ilrangServiceProvider);
  }

  public static HomeRepositoryImpl provideIlrangApi(IlrangService ilrangService) {
    return new HomeRepositoryImpl(ilrangService);
  }
}
