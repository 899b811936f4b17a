package app.di;

import android.content.Context;

import app.pref.AppPrefs;
import app.pref.UserPrefs;
import inject.ViewModelProvider2;
import okhttp3.OkHttpClient;
import preconditions.Checks;

/**
 * Builds the HttpClient from four providers. Every get() asks each provider again, and nothing is
 * cached here.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatRepositoryFactory implements ViewModelProvider2 {
  private final AppModule module;

  private final ViewModelProvider2 chatServiceProvider;

  private final ViewModelProvider2 contextProvider;

  private final ViewModelProvider2 nameProvider;

  private final ViewModelProvider2 configProvider;

  public ChatRepositoryFactory(AppModule module,
      ViewModelProvider2 chatServiceProvider, ViewModelProvider2 contextProvider,
      ViewModelProvider2 nameProvider, ViewModelProvider2 configProvider) {
    this.module = module;
    this.chatServiceProvider = chatServiceProvider;
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
    this.configProvider = configProvider;
  }

  @Override
  public OkHttpClient get() {
    // Types are fixed by position, not by field name. chatServiceProvider must yield UserPrefs,
    // contextProvider a Context, nameProvider a String and configProvider AppPrefs. Any other type
    // throws ClassCastException.
    return provideChatRepository(module, (UserPrefs) chatServiceProvider.get(), (Context) contextProvider.get(), (String) nameProvider.get(), (AppPrefs) configProvider.get());
  }

  public static ChatRepositoryFactory create(AppModule module,
      ViewModelProvider2 chatServiceProvider, ViewModelProvider2 contextProvider,
      ViewModelProvider2 nameProvider, ViewModelProvider2 configProvider) {
    return new ChatRepositoryFactory(module, chatServiceProvider, contextProvider, nameProvider, configProvider);
  }

  public static OkHttpClient provideChatRepository(AppModule instance, UserPrefs chatService,
      Context context, String name, AppPrefs config) {
    return Checks.checkNotNullFromProvides(instance.provideApiClient(chatService, context, name, config));
  }
}
