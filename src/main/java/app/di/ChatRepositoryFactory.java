/*
 * Produces an OkHttpClient by passing UserPrefs, a Context, a String and AppPrefs to
 * AppModule.provideApiClient. get() resolves all four providers on each call and returns the
 * module's client after it has passed through Checks.checkNotNullFromProvides.
 * ChatRetrofitFactory, UserRetrofitFactory and ChatRoomFactory each take an OkHttpClient as input.
 */
package app.di;

import android.content.Context;

import app.pref.AppPrefs;
import app.pref.UserPrefs;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import preconditions.Checks;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatRepositoryFactory implements Provider {
  private final AppModule module;

  // Despite its name, get() casts this provider's value to UserPrefs.
  private final Provider chatServiceProvider;

  private final Provider contextProvider;

  // Supplies the String passed as the fourth argument to provideApiClient.
  private final Provider nameProvider;

  private final Provider configProvider;

  public ChatRepositoryFactory(AppModule module,
      Provider chatServiceProvider, Provider contextProvider,
      Provider nameProvider, Provider configProvider) {
    this.module = module;
    this.chatServiceProvider = chatServiceProvider;
    this.contextProvider = contextProvider;
    this.nameProvider = nameProvider;
    this.configProvider = configProvider;
  }

  @Override
  public OkHttpClient get() {
    // The casts follow the module method's parameter order, so a provider bound to another type
    // throws a ClassCastException here.
    return provideChatRepository(module, (UserPrefs) chatServiceProvider.get(), (Context) contextProvider.get(), (String) nameProvider.get(), (AppPrefs) configProvider.get());
  }

  public static ChatRepositoryFactory create(AppModule module,
      Provider chatServiceProvider, Provider contextProvider,
      Provider nameProvider, Provider configProvider) {
    return new ChatRepositoryFactory(module, chatServiceProvider, contextProvider, nameProvider, configProvider);
  }

  public static OkHttpClient provideChatRepository(AppModule instance, UserPrefs chatService,
      Context context, String name, AppPrefs config) {
    return Checks.checkNotNullFromProvides(instance.provideApiClient(chatService, context, name, config));
  }
}
