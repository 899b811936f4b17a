/*
 * Builds a ChatRepositoryImpl from six dependencies: two network services, a ChatEventSender, a
 * ChatSystemSender, UserPrefs and ChatPrefs. get() pulls each one from its raw Provider on every
 * call and passes them to provideChatSession, which creates a new repository per call. The
 * provider names do not match the types get() casts them to, so the cast list in get() is the
 * reliable guide to which provider supplies what.
 */
package app.chat;

import app.chat.ChatRepository.ChatRepositoryImpl;
import app.messaging.ChatEventSender;
import app.messaging.ChatSystemSender;
import app.pref.ChatPrefs;
import app.pref.UserPrefs;
import com.weltalio.network.service.IlrangService;
import com.weltalio.network.service.RenewService;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatSessionFactory implements Provider {
  private final Provider renewServiceProvider;

  // get() casts this provider's value to ChatEventSender, and it becomes the second repository
  // argument.
  private final Provider userStoreProvider;

  private final Provider chatConfigProvider;

  // Supplies the ChatPrefs passed as the fourth argument.
  private final Provider cacheProvider;

  private final Provider ilrangServiceProvider;

  // get() casts this provider's value to ChatSystemSender, the last repository argument.
  private final Provider configProvider;

  public ChatSessionFactory(Provider renewServiceProvider,
      Provider userStoreProvider, Provider chatConfigProvider,
      Provider cacheProvider, Provider ilrangServiceProvider,
      Provider configProvider) {
    this.renewServiceProvider = renewServiceProvider;
    this.userStoreProvider = userStoreProvider;
    this.chatConfigProvider = chatConfigProvider;
    this.cacheProvider = cacheProvider;
    this.ilrangServiceProvider = ilrangServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ChatRepositoryImpl get() {
    // The order of the casts must follow provideChatSession's parameter order. A mismatched
    // provider throws a ClassCastException at this point.
    return provideChatSession((RenewService) renewServiceProvider.get(), (ChatEventSender) userStoreProvider.get(), (UserPrefs) chatConfigProvider.get(), (ChatPrefs) cacheProvider.get(), (IlrangService) ilrangServiceProvider.get(), (ChatSystemSender) configProvider.get());
  }

  public static ChatSessionFactory create(Provider renewServiceProvider,
      Provider userStoreProvider, Provider chatConfigProvider,
      Provider cacheProvider, Provider ilrangServiceProvider,
      Provider configProvider) {
    return new ChatSessionFactory(renewServiceProvider, userStoreProvider, chatConfigProvider, cacheProvider, ilrangServiceProvider, configProvider);
  }

  public static ChatRepositoryImpl provideChatSession(RenewService renewService,
      ChatEventSender sender, UserPrefs chatConfig, ChatPrefs cache,
      IlrangService ilrangService, ChatSystemSender configService) {
    return new ChatRepositoryImpl(renewService, sender, chatConfig, cache, ilrangService, configService);
  }
}
