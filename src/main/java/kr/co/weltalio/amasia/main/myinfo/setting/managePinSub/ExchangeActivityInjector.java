/*
 * Static setters that write a preference provider and an explain-message use case into the two
 * @Inject fields of ExchangeApplicationActivity. onCreate reads both fields right after its inject
 * call.
 */
package kr.co.weltalio.amasia.main.myinfo.setting.managePinSub;

import inject.ActivityInjector;

import app.pref.AppPrefs;

import app.usecase.GetExchangeExplainMessages;

public abstract class ExchangeActivityInjector implements ActivityInjector {

    public static void setCurrencyRateProvider(ExchangeApplicationActivity activity, AppPrefs provider) {
        activity.currencyRateProvider = provider;
    }

    public static void setRequestSender(ExchangeApplicationActivity activity, GetExchangeExplainMessages sender) {
        activity.requestSender = sender;
    }
}
