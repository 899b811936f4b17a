package app.binding;

import inject.ActivityInjector;
import app.sms.Callback2;
import app.sms.Listener;

import app.usecase.SignUpUseCase2;

/**
 * Each setter writes straight to a fragment field, with no null check, so null is stored as given.
 */
public abstract class FieldBinder implements ActivityInjector {
    public static void setPrimary(SmsCheckFragment fragment, SignUpUseCase2 useCase) {
        fragment.postSignup = useCase;
    }

    public static void setCallback(SmsCheckFragment fragment, Callback2 callback) {
        fragment.requestSmsCertCode = callback;
    }

    public static void setListener(SmsCheckFragment fragment, Listener listener) {
        fragment.verifySmsCertCode = listener;
    }
}
