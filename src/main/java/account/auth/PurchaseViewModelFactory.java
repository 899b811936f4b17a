/*
 * Builds PurchaseViewModel objects from a CanShowSearchingPassUseCase and a GetPurchasePins. The
 * constructor and create only store the providers. get() resolves both, the searching-pass check
 * first, and passes them to newInstance, which can also be used directly with ready dependencies.
 */
package account.auth;

import javax.inject.Provider;

import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.GetPurchasePins;

public final class PurchaseViewModelFactory implements Provider<PurchaseViewModel> {
  private final Provider<CanShowSearchingPassUseCase> canShowSearchingPassUseCaseProvider;

  private final Provider<GetPurchasePins> getPurchasePinsProvider;

  public PurchaseViewModelFactory(
      Provider<CanShowSearchingPassUseCase> canShowSearchingPassUseCaseProvider,
      Provider<GetPurchasePins> getPurchasePinsProvider) {
    this.canShowSearchingPassUseCaseProvider = canShowSearchingPassUseCaseProvider;
    this.getPurchasePinsProvider = getPurchasePinsProvider;
  }

  /**
   * Returns a new view model per call. CanShowSearchingPassUseCase also feeds the gift, home and
   * category list factories, each through its own provider.
   */
  @Override
  public PurchaseViewModel get() {
    return newInstance(
        canShowSearchingPassUseCaseProvider.get(), getPurchasePinsProvider.get());
  }

  public static PurchaseViewModelFactory create(
      Provider<CanShowSearchingPassUseCase> canShowSearchingPassUseCaseProvider,
      Provider<GetPurchasePins> getPurchasePinsProvider) {
    return new PurchaseViewModelFactory(
        canShowSearchingPassUseCaseProvider, getPurchasePinsProvider);
  }

  public static PurchaseViewModel newInstance(
      CanShowSearchingPassUseCase canShowSearchingPassUseCase,
      GetPurchasePins getPurchasePins) {
    return new PurchaseViewModel(canShowSearchingPassUseCase, getPurchasePins);
  }
}
