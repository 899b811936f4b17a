/*
 * Turns an AuthRepositoryImpl, the type that GroupApiFactory builds, into an AuthRepository
 * through AppModule.provideAuthRepository. Each get() call resolves the implementation again and
 * returns the module's result after it has passed through Checks.checkNotNullFromProvides.
 */
package app.di;

import app.chat.AuthRepository;
import app.chat.AuthRepository.AuthRepositoryImpl;
import javax.inject.Provider;
import preconditions.Checks;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletApiFactory implements Provider {
  private final AppModule module;

  private final Provider walletApiProvider;

  public WalletApiFactory(AppModule module, Provider walletApiProvider) {
    this.module = module;
    this.walletApiProvider = walletApiProvider;
  }

  @Override
  public AuthRepository get() {
    // A provider bound to a type other than AuthRepositoryImpl throws a ClassCastException at this
    // cast.
    return provideWalletApi(module, (AuthRepositoryImpl) walletApiProvider.get());
  }

  public static WalletApiFactory create(AppModule module,
      Provider walletApiProvider) {
    return new WalletApiFactory(module, walletApiProvider);
  }

  public static AuthRepository provideWalletApi(AppModule instance, AuthRepositoryImpl impl) {
    return Checks.checkNotNullFromProvides(instance.provideAuthRepository(impl));
  }
}
