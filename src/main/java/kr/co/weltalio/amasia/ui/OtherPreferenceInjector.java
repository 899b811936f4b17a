/*
 * Stores two dependencies on an OtherPreferenceActivity through static setters: an
 * ActionPopupUseCase goes into profileRequester and a ProfileUseCase into preferenceLoader. The
 * two calls are independent, so their order does not matter.
 */
package kr.co.weltalio.amasia.ui;

import app.usecase.ActionPopupUseCase;
import app.usecase.ProfileUseCase;

import inject.ActivityInjector;

public abstract class OtherPreferenceInjector implements ActivityInjector {

    /**
     * Field injector for {@link OtherPreferenceActivity#profileRequester}.
     */
    public static void injectFieldE(OtherPreferenceActivity target, ActionPopupUseCase use_case) {
        target.profileRequester = use_case;
    }

    /**
     * Field injector for {@link OtherPreferenceActivity#preferenceLoader}.
     */
    public static void injectFieldD(OtherPreferenceActivity target, ProfileUseCase use_case) {
        target.preferenceLoader = use_case;
    }
}
