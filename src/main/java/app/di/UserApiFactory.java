/*
 * Turns a UserRepositoryImpl, the type that RenewApiFactory builds, into a UserRepository through
 * AppModule.provideUserRepository. Each get() call resolves the implementation again and returns
 * the module's result after it has passed through Checks.checkNotNullFromProvides.
 */
package app.di;

import app.chat.UserRepository;
import app.chat.UserRepository.UserRepositoryImpl;
import javax.inject.Provider;
import preconditions.Checks;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserApiFactory implements Provider {
  private final AppModule module;

  private final Provider userApiProvider;

  public UserApiFactory(AppModule module, Provider userApiProvider) {
    this.module = module;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public UserRepository get() {
    // A provider bound to a type other than UserRepositoryImpl throws a ClassCastException here.
    return provideUserApi(module, (UserRepositoryImpl) userApiProvider.get());
  }

  public static UserApiFactory create(AppModule module,
      Provider userApiProvider) {
    return new UserApiFactory(module, userApiProvider);
  }

  public static UserRepository provideUserApi(AppModule instance, UserRepositoryImpl impl) {
    return Checks.checkNotNullFromProvides(instance.provideUserRepository(impl));
  }
}
