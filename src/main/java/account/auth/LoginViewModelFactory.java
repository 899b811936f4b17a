/*
 * Builds LoginViewModel objects from a LoginUseCase and a DeviceInfoUseCase. The constructor and
 * create only store the providers. Each get() resolves both, login first, and passes them to
 * newInstance, so every call makes a new view model.
 */
package account.auth;

import javax.inject.Provider;

import app.usecase.DeviceInfoUseCase;
import app.usecase.LoginUseCase;

public final class LoginViewModelFactory implements Provider<LoginViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider;

  public LoginViewModelFactory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.deviceInfoUseCaseProvider = deviceInfoUseCaseProvider;
  }

  /**
   * VoiceGreetingViewModelFactory also takes a LoginUseCase, and whether the two get the same
   * instance depends on the provider bindings.
   */
  @Override
  public LoginViewModel get() {
    return newInstance(loginUseCaseProvider.get(), deviceInfoUseCaseProvider.get());
  }

  public static LoginViewModelFactory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<DeviceInfoUseCase> deviceInfoUseCaseProvider) {
    return new LoginViewModelFactory(loginUseCaseProvider, deviceInfoUseCaseProvider);
  }

  public static LoginViewModel newInstance(LoginUseCase loginUseCase,
      DeviceInfoUseCase deviceInfoUseCase) {
    return new LoginViewModel(loginUseCase, deviceInfoUseCase);
  }
}
