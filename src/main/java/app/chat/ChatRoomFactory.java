package app.chat;

import app.chat.UserApi.UserApiImpl;
import app.messaging.ChatSystemSender;
import app.pref.AppPrefs;
import app.pref.ChatPrefs;
import app.pref.UserPrefs;
import com.google.firebase.storage.FirebaseStorage;
import com.weltalio.network.service.IlrangService;
import com.weltalio.network.service.RenewService;
import inject.ViewModelProvider2;
import okhttp3.OkHttpClient;

/**
 * Builds a new UserApiImpl from eight providers on every get(), with no module step. Each provider
 * is asked again on every call.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatRoomFactory implements ViewModelProvider2 {
  private final ViewModelProvider2 renewServiceProvider;

  private final ViewModelProvider2 ilrangServiceProvider;

  private final ViewModelProvider2 chatConfigProvider;

  private final ViewModelProvider2 authConfigProvider;

  private final ViewModelProvider2 userStoreProvider;

  private final ViewModelProvider2 chatRepositoryProvider;

  private final ViewModelProvider2 sessionProvider;

  private final ViewModelProvider2 storageProvider;

  public ChatRoomFactory(ViewModelProvider2 renewServiceProvider,
      ViewModelProvider2 ilrangServiceProvider, ViewModelProvider2 chatConfigProvider,
      ViewModelProvider2 authConfigProvider, ViewModelProvider2 userStoreProvider,
      ViewModelProvider2 chatRepositoryProvider, ViewModelProvider2 sessionProvider,
      ViewModelProvider2 storageProvider) {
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
    // Each provider must yield the type cast here. That means RenewService, IlrangService,
    // UserPrefs, AppPrefs, ChatSystemSender, HttpClient, ChatPrefs and FirebaseStorage, in that
    // order. Otherwise a ClassCastException is thrown.
    return provideChatRoom((RenewService) renewServiceProvider.get(), (IlrangService) ilrangServiceProvider.get(), (UserPrefs) chatConfigProvider.get(), (AppPrefs) authConfigProvider.get(), (ChatSystemSender) userStoreProvider.get(), (OkHttpClient) chatRepositoryProvider.get(), (ChatPrefs) sessionProvider.get(), (FirebaseStorage) storageProvider.get());
  }

  public static ChatRoomFactory create(ViewModelProvider2 renewServiceProvider,
      ViewModelProvider2 ilrangServiceProvider, ViewModelProvider2 chatConfigProvider,
      ViewModelProvider2 authConfigProvider, ViewModelProvider2 userStoreProvider,
      ViewModelProvider2 chatRepositoryProvider, ViewModelProvider2 sessionProvider,
      ViewModelProvider2 storageProvider) {
    return new ChatRoomFactory(renewServiceProvider, ilrangServiceProvider, chatConfigProvider, authConfigProvider, userStoreProvider, chatRepositoryProvider, sessionProvider, storageProvider);
  }

  // Unlike the app.di factories, the result is not passed through Checks before it is returned.
  public static UserApiImpl provideChatRoom(RenewService renewService,
      IlrangService ilrangService, UserPrefs chatConfig, AppPrefs authConfig,
      ChatSystemSender userStore, OkHttpClient chatRepository, ChatPrefs session,
      FirebaseStorage storage) {
    return new UserApiImpl(renewService, ilrangService, chatConfig, authConfig, userStore, chatRepository, session, storage);
  }
}
