/*
 * Turns a HomeRepositoryImpl into the HomeRepository that AppModule.provideHomeRepository returns.
 * get() pulls a fresh implementation from its provider on each call, asks the module to map it,
 * and returns the module's result after it has passed through Checks.checkNotNullFromProvides.
 */
package app.di;

import app.chat.HomeRepository;
import app.chat.HomeRepository.HomeRepositoryImpl;
import javax.inject.Provider;
import preconditions.Checks;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatApiFactory implements Provider {
  private final AppModule module;

  private final Provider chatApiProvider;

  public ChatApiFactory(AppModule module, Provider chatApiProvider) {
    this.module = module;
    this.chatApiProvider = chatApiProvider;
  }

  @Override
  public HomeRepository get() {
    return provideChatApi(module, (HomeRepositoryImpl) chatApiProvider.get());
  }

  public static ChatApiFactory create(AppModule module,
      Provider chatApiProvider) {
    return new ChatApiFactory(module, chatApiProvider);
  }

  public static HomeRepository provideChatApi(AppModule instance, HomeRepositoryImpl impl) {
    // Whatever the module returns goes through Checks.checkNotNullFromProvides, and that call's
    // return value is what callers receive.
    return Checks.checkNotNullFromProvides(instance.provideHomeRepository(impl));
  }
}
