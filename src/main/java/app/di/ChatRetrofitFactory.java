package app.di;

import app.pref.AppPrefs;
import inject.ViewModelProvider2;
import okhttp3.OkHttpClient;
import preconditions.Checks;
import retrofit2.Retrofit;

/**
 * Builds Retrofit from the HttpClient and AppPrefs. Nothing is cached, so each get() calls the
 * module's provideRetrofit again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatRetrofitFactory implements ViewModelProvider2 {
  private final AppModule module;

  private final ViewModelProvider2 chatRepositoryProvider;

  private final ViewModelProvider2 configProvider;

  public ChatRetrofitFactory(AppModule module,
      ViewModelProvider2 chatRepositoryProvider, ViewModelProvider2 configProvider) {
    this.module = module;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // chatRepositoryProvider must yield an HttpClient and configProvider AppPrefs, or the casts
    // throw ClassCastException.
    return provideChatRetrofit(module, (OkHttpClient) chatRepositoryProvider.get(), (AppPrefs) configProvider.get());
  }

  public static ChatRetrofitFactory create(AppModule module,
      ViewModelProvider2 chatRepositoryProvider, ViewModelProvider2 configProvider) {
    return new ChatRetrofitFactory(module, chatRepositoryProvider, configProvider);
  }

  public static Retrofit provideChatRetrofit(AppModule instance, OkHttpClient chatRepository,
      AppPrefs config) {
    return Checks.checkNotNullFromProvides(instance.provideRetrofit(chatRepository, config));
  }
}
