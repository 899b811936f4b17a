/*
 * Builds GiftViewModel objects from a ChatGiftsUseCase and a CanShowSearchingPassUseCase. The
 * constructor and create only store the providers. get() resolves both, the gift use case first,
 * and passes them to newInstance, which can also be called directly with ready dependencies.
 */
package account.auth;

import javax.inject.Provider;

import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.ChatGiftsUseCase;

public final class GiftViewModelFactory implements Provider<GiftViewModel> {
  private final Provider<ChatGiftsUseCase> chatGiftsUseCaseProvider;

  private final Provider<CanShowSearchingPassUseCase> canShowSearchingPassUseCaseProvider;

  public GiftViewModelFactory(
      Provider<ChatGiftsUseCase> chatGiftsUseCaseProvider,
      Provider<CanShowSearchingPassUseCase> canShowSearchingPassUseCaseProvider) {
    this.chatGiftsUseCaseProvider = chatGiftsUseCaseProvider;
    this.canShowSearchingPassUseCaseProvider = canShowSearchingPassUseCaseProvider;
  }

  /**
   * Returns a new view model on every call. Whether the two use cases are shared between calls is
   * decided by the providers, not here.
   */
  @Override
  public GiftViewModel get() {
    return newInstance(chatGiftsUseCaseProvider.get(), canShowSearchingPassUseCaseProvider.get());
  }

  public static GiftViewModelFactory create(
      Provider<ChatGiftsUseCase> chatGiftsUseCaseProvider,
      Provider<CanShowSearchingPassUseCase> canShowSearchingPassUseCaseProvider) {
    return new GiftViewModelFactory(chatGiftsUseCaseProvider, canShowSearchingPassUseCaseProvider);
  }

  public static GiftViewModel newInstance(
      ChatGiftsUseCase chatGiftsUseCase,
      CanShowSearchingPassUseCase canShowSearchingPassUseCase) {
    return new GiftViewModel(chatGiftsUseCase, canShowSearchingPassUseCase);
  }
}
