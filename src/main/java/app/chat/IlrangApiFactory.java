/*
 * Builds a HomeRepositoryImpl from a single IlrangService. Each get() call asks the provider again
 * and constructs a new repository. ChatApiFactory takes HomeRepositoryImpl in to produce a
 * HomeRepository.
 */
package app.chat;

import app.chat.HomeRepository.HomeRepositoryImpl;
import com.weltalio.network.service.IlrangService;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IlrangApiFactory implements Provider {
  private final Provider ilrangServiceProvider;

  public IlrangApiFactory(Provider ilrangServiceProvider) {
    this.ilrangServiceProvider = ilrangServiceProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // A provider bound to a type other than IlrangService throws a ClassCastException at this
    // cast.
    return provideIlrangApi((IlrangService) ilrangServiceProvider.get());
  }

  public static IlrangApiFactory create(Provider ilrangServiceProvider) {
    return new IlrangApiFactory(ilrangServiceProvider);
  }

  public static HomeRepositoryImpl provideIlrangApi(IlrangService ilrangService) {
    return new HomeRepositoryImpl(ilrangService);
  }
}
