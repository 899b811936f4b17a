/*
 * Builds CategoryListViewModel objects from six dependencies: the category profile list and member
 * category use cases, the report use case, user and app preferences, and the searching-pass check.
 * The constructor and the static create only keep the providers. Each get() resolves all six at
 * that moment and passes them to newInstance, so every call yields a new view model, while whether
 * dependencies are shared is up to the providers.
 */
package account.auth;

import javax.inject.Provider;

import app.pref.AppPrefs;
import app.pref.UserPrefs;
import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.CategoryProfileListUseCase;
import app.usecase.GetMemberCategoryUseCase;
import app.usecase.ReportUseCase;

public final class CategoryListViewModelFactory implements Provider<CategoryListViewModel> {
  private final Provider<CategoryProfileListUseCase> categoryProfileListUseCaseProvider;

  private final Provider<GetMemberCategoryUseCase> getMemberCategoryUseCaseProvider;

  private final Provider<ReportUseCase> reportUseCaseProvider;

  /**
   * UserPrefs and AppPrefs are separate dependencies, passed fourth and fifth, and they must stay
   * in that order in every list.
   */
  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<CanShowSearchingPassUseCase> canShowSearchingPassUseCaseProvider;

  public CategoryListViewModelFactory(
      Provider<CategoryProfileListUseCase> categoryProfileListUseCaseProvider,
      Provider<GetMemberCategoryUseCase> getMemberCategoryUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<CanShowSearchingPassUseCase> canShowSearchingPassUseCaseProvider) {
    this.categoryProfileListUseCaseProvider = categoryProfileListUseCaseProvider;
    this.getMemberCategoryUseCaseProvider = getMemberCategoryUseCaseProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.canShowSearchingPassUseCaseProvider = canShowSearchingPassUseCaseProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers run in field order. If one throws, the
   * later ones are not called and nothing is returned.
   */
  @Override
  public CategoryListViewModel get() {
    return newInstance(categoryProfileListUseCaseProvider.get(), getMemberCategoryUseCaseProvider.get(), reportUseCaseProvider.get(), userPrefsProvider.get(), appPrefsProvider.get(), canShowSearchingPassUseCaseProvider.get());
  }

  public static CategoryListViewModelFactory create(
      Provider<CategoryProfileListUseCase> categoryProfileListUseCaseProvider,
      Provider<GetMemberCategoryUseCase> getMemberCategoryUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<CanShowSearchingPassUseCase> canShowSearchingPassUseCaseProvider) {
    return new CategoryListViewModelFactory(categoryProfileListUseCaseProvider, getMemberCategoryUseCaseProvider, reportUseCaseProvider, userPrefsProvider, appPrefsProvider, canShowSearchingPassUseCaseProvider);
  }

  /**
   * Takes ready dependencies in the same order as the view model constructor. The parameters here,
   * in create and in the constructor must all change together.
   */
  public static CategoryListViewModel newInstance(
      CategoryProfileListUseCase categoryProfileListUseCase,
      GetMemberCategoryUseCase getMemberCategoryUseCase, ReportUseCase reportUseCase,
      UserPrefs userPrefs, AppPrefs appPrefs,
      CanShowSearchingPassUseCase canShowSearchingPassUseCase) {
    return new CategoryListViewModel(categoryProfileListUseCase, getMemberCategoryUseCase, reportUseCase, userPrefs, appPrefs, canShowSearchingPassUseCase);
  }
}
