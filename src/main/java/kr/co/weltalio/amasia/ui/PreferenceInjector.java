/*
 * Stores two dependencies on a PreferenceActivity through static setters: a HomeUseCase goes into
 * apiRequester and a UserPrefs into userProfileManager. Neither setter checks for null; each
 * simply overwrites its field.
 */
package kr.co.weltalio.amasia.ui;

import app.pref.UserPrefs;
import app.usecase.HomeUseCase;

import inject.ActivityInjector;

public abstract class PreferenceInjector implements ActivityInjector {

    /**
     * Field injector for {@link PreferenceActivity#apiRequester}.
     */
    public static void injectFieldD(PreferenceActivity target, HomeUseCase use_case) {
        target.apiRequester = use_case;
    }

    /**
     * Field injector for {@link PreferenceActivity#userProfileManager}.
     */
    public static void injectFieldE(PreferenceActivity target, UserPrefs use_case) {
        target.userProfileManager = use_case;
    }
}
