/*
 * Builds BlockUserViewModel objects from a SendTargetUseCase and a BlockUserListUseCase. The
 * constructor and the static create only store the two providers, and nothing is resolved until
 * get(). get() asks each provider for an instance at that moment and hands both to newInstance,
 * which can also be called directly with ready dependencies.
 */
package account.auth;

import javax.inject.Provider;

import app.usecase.BlockUserListUseCase;
import app.usecase.SendTargetUseCase;

public final class BlockUserViewModelFactory implements Provider<BlockUserViewModel> {
  private final Provider<SendTargetUseCase> sendTargetUseCaseProvider;

  private final Provider<BlockUserListUseCase> blockUserListUseCaseProvider;

  public BlockUserViewModelFactory(Provider<SendTargetUseCase> sendTargetUseCaseProvider,
      Provider<BlockUserListUseCase> blockUserListUseCaseProvider) {
    this.sendTargetUseCaseProvider = sendTargetUseCaseProvider;
    this.blockUserListUseCaseProvider = blockUserListUseCaseProvider;
  }

  /**
   * Every call makes a new view model, and the providers are called in argument order,
   * SendTargetUseCase first.
   */
  @Override
  public BlockUserViewModel get() {
    return newInstance(sendTargetUseCaseProvider.get(), blockUserListUseCaseProvider.get());
  }

  public static BlockUserViewModelFactory create(
      Provider<SendTargetUseCase> sendTargetUseCaseProvider,
      Provider<BlockUserListUseCase> blockUserListUseCaseProvider) {
    return new BlockUserViewModelFactory(sendTargetUseCaseProvider, blockUserListUseCaseProvider);
  }

  public static BlockUserViewModel newInstance(SendTargetUseCase sendTargetUseCase,
      BlockUserListUseCase blockUserListUseCase) {
    return new BlockUserViewModel(sendTargetUseCase, blockUserListUseCase);
  }
}
