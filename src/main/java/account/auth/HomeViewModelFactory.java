/*
 * Builds HomeViewModel objects from eight dependencies. These are RenewHomeUseCase, the report and
 * member category use cases, user and app preferences, two cert use cases and the searching-pass
 * check. The constructor and create only keep the providers, and get() resolves all eight in
 * order. It hands them to newInstance, the one place that calls the HomeViewModel constructor.
 */
package account.auth;

import javax.inject.Provider;

import app.pref.AppPrefs;
import app.pref.UserPrefs;
import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.CertGuideUrlUseCase;
import app.usecase.CertStatusUseCase;
import app.usecase.GetMemberCategoryUseCase;
import app.usecase.RenewHomeUseCase;
import app.usecase.ReportUseCase;

public final class HomeViewModelFactory implements Provider<HomeViewModel> {
  private final Provider<RenewHomeUseCase> renewHomeUseCaseProvider;

  /**
   * ReportUseCase, GetMemberCategoryUseCase, UserPrefs and AppPrefs also feed
   * CategoryListViewModelFactory, but there the report and member category use cases swap places.
   * Each factory keeps its own order.
   */
  private final Provider<ReportUseCase> reportUseCaseProvider;

  private final Provider<GetMemberCategoryUseCase> getMemberCategoryUseCaseProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  /**
   * CertStatusUseCase (sixth) and CertGuideUrlUseCase (seventh) are separate dependencies, and
   * both are passed on.
   */
  private final Provider<CertStatusUseCase> certStatusUseCaseProvider;

  private final Provider<CertGuideUrlUseCase> certGuideUrlUseCaseProvider;

  private final Provider<CanShowSearchingPassUseCase> canShowSearchingPassUseCaseProvider;

  public HomeViewModelFactory(Provider<RenewHomeUseCase> renewHomeUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<GetMemberCategoryUseCase> getMemberCategoryUseCaseProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<CertStatusUseCase> certStatusUseCaseProvider,
      Provider<CertGuideUrlUseCase> certGuideUrlUseCaseProvider,
      Provider<CanShowSearchingPassUseCase> canShowSearchingPassUseCaseProvider) {
    this.renewHomeUseCaseProvider = renewHomeUseCaseProvider;
    this.reportUseCaseProvider = reportUseCaseProvider;
    this.getMemberCategoryUseCaseProvider = getMemberCategoryUseCaseProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.certStatusUseCaseProvider = certStatusUseCaseProvider;
    this.certGuideUrlUseCaseProvider = certGuideUrlUseCaseProvider;
    this.canShowSearchingPassUseCaseProvider = canShowSearchingPassUseCaseProvider;
  }

  /**
   * Each call makes a new view model. Providers are called left to right; if one throws, the rest
   * are skipped and nothing is returned.
   */
  @Override
  public HomeViewModel get() {
    return newInstance(renewHomeUseCaseProvider.get(), reportUseCaseProvider.get(), getMemberCategoryUseCaseProvider.get(), userPrefsProvider.get(), appPrefsProvider.get(), certStatusUseCaseProvider.get(), certGuideUrlUseCaseProvider.get(), canShowSearchingPassUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor: it takes the same providers in the same order, and no
   * provider is called until get().
   */
  public static HomeViewModelFactory create(Provider<RenewHomeUseCase> renewHomeUseCaseProvider,
      Provider<ReportUseCase> reportUseCaseProvider,
      Provider<GetMemberCategoryUseCase> getMemberCategoryUseCaseProvider,
      Provider<UserPrefs> userPrefsProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<CertStatusUseCase> certStatusUseCaseProvider,
      Provider<CertGuideUrlUseCase> certGuideUrlUseCaseProvider,
      Provider<CanShowSearchingPassUseCase> canShowSearchingPassUseCaseProvider) {
    return new HomeViewModelFactory(renewHomeUseCaseProvider, reportUseCaseProvider, getMemberCategoryUseCaseProvider, userPrefsProvider, appPrefsProvider, certStatusUseCaseProvider, certGuideUrlUseCaseProvider, canShowSearchingPassUseCaseProvider);
  }

  /**
   * Takes ready dependencies and calls the view model constructor directly, bypassing providers,
   * so its parameter order must match that constructor.
   */
  public static HomeViewModel newInstance(RenewHomeUseCase renewHomeUseCase,
      ReportUseCase reportUseCase, GetMemberCategoryUseCase getMemberCategoryUseCase,
      UserPrefs userPrefs, AppPrefs appPrefs, CertStatusUseCase certStatusUseCase,
      CertGuideUrlUseCase certGuideUrlUseCase,
      CanShowSearchingPassUseCase canShowSearchingPassUseCase) {
    return new HomeViewModel(renewHomeUseCase, reportUseCase, getMemberCategoryUseCase, userPrefs, appPrefs, certStatusUseCase, certGuideUrlUseCase, canShowSearchingPassUseCase);
  }
}
