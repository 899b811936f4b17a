/*
 * Static setters write each given use case straight into the matching field of a SmsCheckFragment,
 * so outside code can fill those fields after the fragment exists.
 */
package app.binding;

import inject.ActivityInjector;
import app.sms.RequestSmsCertCode;
import app.sms.VerifySmsCertCode;

import app.usecase.SignUpUseCase;

public abstract class FieldBinder implements ActivityInjector {
    /**
     * Overwrites any earlier value; a null fragment throws NullPointerException.
     */
    public static void setPostSignup(SmsCheckFragment fragment, SignUpUseCase useCase) {
        fragment.postSignup = useCase;
    }

    public static void setRequestSmsCertCode(SmsCheckFragment fragment, RequestSmsCertCode useCase) {
        fragment.requestSmsCertCode = useCase;
    }

    public static void setVerifySmsCertCode(SmsCheckFragment fragment, VerifySmsCertCode useCase) {
        fragment.verifySmsCertCode = useCase;
    }
}
