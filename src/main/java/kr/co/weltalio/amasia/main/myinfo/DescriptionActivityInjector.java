/*
 * Static setters that fill DescriptionActivity's three use-case fields. They assign the
 * package-private fields directly, which needs this same package.
 */
package kr.co.weltalio.amasia.main.myinfo;

import app.usecase.CanShowSearchingPassUseCase;
import app.usecase.RestrictWordCheckUseCase;
import app.usecase.WordCheckUseCase;

import inject.ActivityInjector;

public abstract class DescriptionActivityInjector implements ActivityInjector {

    public static void injectStatusUpdater(DescriptionActivity target, RestrictWordCheckUseCase useCase) {
        target.statusUpdater = useCase;
    }

    public static void injectMyDataLoader(DescriptionActivity target, CanShowSearchingPassUseCase useCase) {
        target.myDataLoader = useCase;
    }

    public static void injectWordChecker(DescriptionActivity target, WordCheckUseCase useCase) {
        target.wordChecker = useCase;
    }
}
