/*
 * Produces a Retrofit by passing an OkHttpClient and AppPrefs to AppModule.provideRetrofit. Both
 * are resolved from their providers on each get() call, and the module's result is returned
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
public final class ChatRetrofitFactory implements Provider {
  private final AppModule module;

  // Supplies the OkHttpClient; get() casts this provider's value to that type.
  private final Provider chatRepositoryProvider;

  private final Provider configProvider;

  public ChatRetrofitFactory(AppModule module,
      Provider chatRepositoryProvider, Provider configProvider) {
    this.module = module;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    return provideChatRetrofit(module, (OkHttpClient) chatRepositoryProvider.get(), (AppPrefs) configProvider.get());
  }

  public static ChatRetrofitFactory create(AppModule module,
      Provider chatRepositoryProvider, Provider configProvider) {
    return new ChatRetrofitFactory(module, chatRepositoryProvider, configProvider);
  }

  public static Retrofit provideChatRetrofit(AppModule instance, OkHttpClient chatRepository,
      AppPrefs config) {
    // UserRetrofitFactory has the same shape but calls provideRetrofitAlt, so the two factories
    // can yield differently configured Retrofit instances.
    return Checks.checkNotNullFromProvides(instance.provideRetrofit(chatRepository, config));
  }
}
