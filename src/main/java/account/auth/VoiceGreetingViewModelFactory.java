/*
 * Builds VoiceGreetingViewModel objects from a Context and five use cases for file upload,
 * sign-up, background images, sending a greeting and login. The constructor and create only keep
 * the providers. get() resolves all six in order and passes them to newInstance, the one place
 * that calls the view model constructor.
 */
package account.auth;

import android.content.Context;

import javax.inject.Provider;

import app.usecase.BgImagesUseCase;
import app.usecase.LoginUseCase;
import app.usecase.SendGreetingUseCase;
import app.usecase.SignUpUseCase;
import app.usecase.UploadFileUseCase;

public final class VoiceGreetingViewModelFactory implements Provider<VoiceGreetingViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UploadFileUseCase> uploadFileUseCaseProvider;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<BgImagesUseCase> bgImagesUseCaseProvider;

  /**
   * The field name says post greeting message, but its type is SendGreetingUseCase, passed fifth.
   */
  private final Provider<SendGreetingUseCase> postGreetingMessageUseCaseProvider;

  /**
   * This is the last argument, and the same LoginUseCase type also feeds LoginViewModelFactory
   * through a separate provider.
   */
  private final Provider<LoginUseCase> loginUseCaseProvider;

  public VoiceGreetingViewModelFactory(
      Provider<Context> contextProvider,
      Provider<UploadFileUseCase> uploadFileUseCaseProvider,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<BgImagesUseCase> bgImagesUseCaseProvider,
      Provider<SendGreetingUseCase> postGreetingMessageUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.uploadFileUseCaseProvider = uploadFileUseCaseProvider;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.bgImagesUseCaseProvider = bgImagesUseCaseProvider;
    this.postGreetingMessageUseCaseProvider = postGreetingMessageUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  /**
   * Each call returns a new view model. If a provider throws, the later providers are not called
   * and nothing is returned.
   */
  @Override
  public VoiceGreetingViewModel get() {
    return newInstance(contextProvider.get(), uploadFileUseCaseProvider.get(), signUpUseCaseProvider.get(), bgImagesUseCaseProvider.get(), postGreetingMessageUseCaseProvider.get(), loginUseCaseProvider.get());
  }

  public static VoiceGreetingViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<UploadFileUseCase> uploadFileUseCaseProvider,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<BgImagesUseCase> bgImagesUseCaseProvider,
      Provider<SendGreetingUseCase> postGreetingMessageUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    return new VoiceGreetingViewModelFactory(contextProvider, uploadFileUseCaseProvider, signUpUseCaseProvider, bgImagesUseCaseProvider, postGreetingMessageUseCaseProvider, loginUseCaseProvider);
  }

  /**
   * Builds the view model directly from ready dependencies, with no providers, in the order of the
   * VoiceGreetingViewModel constructor.
   */
  public static VoiceGreetingViewModel newInstance(Context context,
      UploadFileUseCase uploadFileUseCase, SignUpUseCase signUpUseCase,
      BgImagesUseCase bgImagesUseCase, SendGreetingUseCase postGreetingMessageUseCase,
      LoginUseCase loginUseCase) {
    return new VoiceGreetingViewModel(context, uploadFileUseCase, signUpUseCase, bgImagesUseCase, postGreetingMessageUseCase, loginUseCase);
  }
}
