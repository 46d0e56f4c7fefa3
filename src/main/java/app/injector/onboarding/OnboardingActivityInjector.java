/*
 * Declares inject overloads for the account-creation, landing and login activities, each chosen by
 * the argument's static type.
 */
package app.injector.onboarding;

import com.gc.androidbats.onboarding.ui.accountcreate.AccountCreateActivity;
import com.gc.androidbats.onboarding.ui.landing.LandingActivity;
import com.gc.androidbats.onboarding.ui.login.LoginActivity;

public interface OnboardingActivityInjector {
    void inject(AccountCreateActivity accountCreateActivity);

    void inject(LandingActivity landingActivity);

    void inject(LoginActivity loginActivity);
}
