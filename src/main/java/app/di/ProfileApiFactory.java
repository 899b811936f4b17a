/*
 * Exposes only a static method that maps a ManageMessageUseCaseImpl to a ManageMessageUseCase
 * through AppModule. The class is abstract and has no get(), so it is never instantiated.
 */
package app.di;

import app.chat.ManageMessageUseCase;
import app.chat.ManageMessageUseCase.ManageMessageUseCaseImpl;
import javax.inject.Provider;
import preconditions.Checks;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProfileApiFactory implements Provider {
  public static ManageMessageUseCase provideProfileApi(AppModule instance,
      ManageMessageUseCaseImpl impl) {
    return Checks.checkNotNullFromProvides(instance.provideManageMessageUseCase(impl));
  }
}
