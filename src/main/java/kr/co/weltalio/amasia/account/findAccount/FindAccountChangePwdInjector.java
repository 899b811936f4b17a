/*
 * Gives the injection component a static setter that writes ChangePasswordUseCase into the
 * activity's package-private changePwdUseCase field.
 */
package kr.co.weltalio.amasia.account.findAccount;

import inject.ActivityInjector;

import app.usecase.ChangePasswordUseCase;

public abstract class FindAccountChangePwdInjector implements
        ActivityInjector {

    public static void injectChangePwdUseCase(
            FindAccountChangePwdActivity target,
            ChangePasswordUseCase value
    ) {
        target.changePwdUseCase = value;
    }
}
