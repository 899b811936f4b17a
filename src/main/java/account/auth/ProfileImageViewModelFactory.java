/*
 * Builds ProfileImageViewModel objects from a Context and a ProfileImageUpload. The constructor
 * and create only store the providers. Each get() resolves the Context first, then the upload
 * dependency, and passes both to newInstance, which can also be called directly.
 */
package account.auth;

import android.content.Context;

import javax.inject.Provider;

import app.usecase.ProfileImageUpload;

public final class ProfileImageViewModelFactory implements Provider<ProfileImageViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfileImageUpload> profileImageUploadProvider;

  public ProfileImageViewModelFactory(Provider<Context> contextProvider,
      Provider<ProfileImageUpload> profileImageUploadProvider) {
    this.contextProvider = contextProvider;
    this.profileImageUploadProvider = profileImageUploadProvider;
  }

  /**
   * Every call makes a new view model, and the provider decides which Context it receives.
   */
  @Override
  public ProfileImageViewModel get() {
    return newInstance(contextProvider.get(), profileImageUploadProvider.get());
  }

  public static ProfileImageViewModelFactory create(Provider<Context> contextProvider,
      Provider<ProfileImageUpload> profileImageUploadProvider) {
    return new ProfileImageViewModelFactory(contextProvider, profileImageUploadProvider);
  }

  public static ProfileImageViewModel newInstance(Context context,
      ProfileImageUpload profileImageUpload) {
    return new ProfileImageViewModel(context, profileImageUpload);
  }
}
