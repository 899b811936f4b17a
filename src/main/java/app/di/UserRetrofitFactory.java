/*
 * Produces a Retrofit by passing an OkHttpClient and AppPrefs to AppModule.provideRetrofitAlt.
 * Both are resolved from their providers on each get() call, and the module's result is returned
 * through Checks.checkNotNullFromProvides.
 */
package app.di;

import app.pref.AppPrefs;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import preconditions.Checks;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRetrofitFactory implements Provider {
  private final AppModule module;

  // Despite its name, get() casts this provider's value to OkHttpClient.
  private final Provider userRepositoryProvider;

  private final Provider configProvider;

  public UserRetrofitFactory(AppModule module,
      Provider userRepositoryProvider, Provider configProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    return provideUserRetrofit(module, (OkHttpClient) userRepositoryProvider.get(), (AppPrefs) configProvider.get());
  }

  public static UserRetrofitFactory create(AppModule module,
      Provider userRepositoryProvider, Provider configProvider) {
    return new UserRetrofitFactory(module, userRepositoryProvider, configProvider);
  }

  public static Retrofit provideUserRetrofit(AppModule instance, OkHttpClient userRepository,
      AppPrefs config) {
    // Unlike ChatRetrofitFactory, this calls provideRetrofitAlt, so changing either module method
    // affects only one of the two factories.
    return Checks.checkNotNullFromProvides(instance.provideRetrofitAlt(userRepository, config));
  }
}
