/*
 * Supplies UserBlockRepositoryImpl instances that need no dependencies. Every get() call creates a
 * new repository, while create() hands out one shared factory.
 */
package app.chat;

import app.chat.UserBlockRepository.UserBlockRepositoryImpl;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatModuleFactory implements Provider {
  @Override
  public UserBlockRepositoryImpl get() {
    return provideChatModuleHelper();
  }

  public static ChatModuleFactory create() {
    // The holder class is initialized only when INSTANCE is first read, so every call returns the
    // same factory object.
    return InstanceHolder.INSTANCE;
  }

  public static UserBlockRepositoryImpl provideChatModuleHelper() {
    return new UserBlockRepositoryImpl();
  }

  // Holds the shared factory instance, created on first use.
  private static final class InstanceHolder {
    private static final ChatModuleFactory INSTANCE = new ChatModuleFactory();
  }
}
