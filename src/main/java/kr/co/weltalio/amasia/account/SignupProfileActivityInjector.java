/*
 * Static setters that each write one dependency directly into a field of SignupProfileActivity:
 * AppPrefs into settings, RestrictWordCheckUseCase into nicknameRepository, and UpdateAccountInfo
 * into accountRepository. Each call replaces whatever the field held before.
 */
package kr.co.weltalio.amasia.account;

import inject.ActivityInjector;
import app.pref.AppPrefs;
import app.usecase.RestrictWordCheckUseCase;
import app.usecase.UpdateAccountInfo;

public abstract class SignupProfileActivityInjector implements ActivityInjector {
    public static void injectSettings(
            SignupProfileActivity signupProfileActivity,
            AppPrefs settings
    ) {
        signupProfileActivity.settings = settings;
    }


    public static void injectNicknameRepository(
            SignupProfileActivity signupProfileActivity,
            RestrictWordCheckUseCase restrictWordCheckUseCase
    ) {
        signupProfileActivity.nicknameRepository = restrictWordCheckUseCase;
    }

    public static void injectAccountRepository(
            SignupProfileActivity signupProfileActivity,
            UpdateAccountInfo updateAccountInfo
    ) {
        signupProfileActivity.accountRepository = updateAccountInfo;
    }
}
