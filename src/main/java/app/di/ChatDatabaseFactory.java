/*
 * Exposes only a static method that asks AppModule.provideLocalStore for an OfferwallLauncher,
 * built from a Context and UserPrefs. The class is abstract and declares no get(), so it cannot be
 * instantiated.
 */
package app.di;

import android.content.Context;

import app.log.OfferwallLauncher;
import app.pref.UserPrefs;
import javax.inject.Provider;
import preconditions.Checks;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ChatDatabaseFactory implements Provider {
  public static OfferwallLauncher provideChatDatabase(AppModule instance, Context context,
      UserPrefs userPrefs) {
    return Checks.checkNotNullFromProvides(instance.provideLocalStore(context, userPrefs));
  }
}
