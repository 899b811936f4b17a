/*
 * Declares login-form actions: id and password changes, the login click and the sign-up click.
 */
package account.auth;

public interface LoginActions {
        void onIdChanged(String id);

        void onPasswordChanged(String password);

        void onLoginClick();

        void onSignUpClick();
}
