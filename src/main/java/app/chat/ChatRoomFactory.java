/*
 * Assembles a UserApiImpl from eight dependencies: two network services, three preference stores,
 * a ChatSystemSender, an OkHttpClient and FirebaseStorage. Each dependency sits behind its own raw
 * Provider. get() resolves all eight on every call and hands them to provideChatRoom, which
 * constructs a new UserApiImpl each time. The constructor and create() only store the providers,
 * so nothing is resolved until get() runs.
 */
package app.chat;

import app.chat.UserApi.UserApiImpl;
import app.messaging.ChatSystemSender;
import app.pref.AppPrefs;
import app.pref.ChatPrefs;
import app.pref.UserPrefs;
import com.google.firebase.storage.FirebaseStorage;
import com.weltalio.network.service.IlrangService;
import com.weltalio.network.service.RenewService;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatRoomFactory implements Provider {
  private final Provider renewServiceProvider;

  private final Provider ilrangServiceProvider;

  private final Provider chatConfigProvider;

  private final Provider authConfigProvider;

  // Despite its name, get() casts this provider's value to ChatSystemSender.
  private final Provider userStoreProvider;

  // Despite its name, get() casts this provider's value to OkHttpClient, which becomes the seventh
  // UserApiImpl argument.
  private final Provider chatRepositoryProvider;

  // Supplies the ChatPrefs instance passed as the seventh provideChatRoom parameter.
  private final Provider sessionProvider;

  private final Provider storageProvider;

  public ChatRoomFactory(Provider renewServiceProvider,
      Provider ilrangServiceProvider, Provider chatConfigProvider,
      Provider authConfigProvider, Provider userStoreProvider,
      Provider chatRepositoryProvider, Provider sessionProvider,
      Provider storageProvider) {
    this.renewServiceProvider = renewServiceProvider;
    this.ilrangServiceProvider = ilrangServiceProvider;
    this.chatConfigProvider = chatConfigProvider;
    this.authConfigProvider = authConfigProvider;
    this.userStoreProvider = userStoreProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public UserApiImpl get() {
    // Each provider result is cast in the order that provideChatRoom declares its parameters. A
    // provider bound to another type throws a ClassCastException here, because the raw Provider
    // type gives no compile-time check.
    return provideChatRoom((RenewService) renewServiceProvider.get(), (IlrangService) ilrangServiceProvider.get(), (UserPrefs) chatConfigProvider.get(), (AppPrefs) authConfigProvider.get(), (ChatSystemSender) userStoreProvider.get(), (OkHttpClient) chatRepositoryProvider.get(), (ChatPrefs) sessionProvider.get(), (FirebaseStorage) storageProvider.get());
  }

  public static ChatRoomFactory create(Provider renewServiceProvider,
      Provider ilrangServiceProvider, Provider chatConfigProvider,
      Provider authConfigProvider, Provider userStoreProvider,
      Provider chatRepositoryProvider, Provider sessionProvider,
      Provider storageProvider) {
    return new ChatRoomFactory(renewServiceProvider, ilrangServiceProvider, chatConfigProvider, authConfigProvider, userStoreProvider, chatRepositoryProvider, sessionProvider, storageProvider);
  }

  // Passes the eight arguments on unchanged, in the same order, to the UserApiImpl constructor.
  public static UserApiImpl provideChatRoom(RenewService renewService,
      IlrangService ilrangService, UserPrefs chatConfig, AppPrefs authConfig,
      ChatSystemSender userStore, OkHttpClient chatRepository, ChatPrefs session,
      FirebaseStorage storage) {
    return new UserApiImpl(renewService, ilrangService, chatConfig, authConfig, userStore, chatRepository, session, storage);
  }
}
