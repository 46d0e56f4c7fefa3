/*
 * Builds session-scoped graphs. SessionManager calls createUserComponent with modules made from
 * the current UserSession to get the user graph, and the other methods yield the scorekeeping and
 * onboarding components and the app key.
 */
package app.session;

import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingGraph;

import app.di.ClientModule;
import app.game.sync.Placeholder;
import app.di3.AppComponent;
import app.di3.AppModule;
import app.injector.ui.ActivityModule;
import app.injector.onboarding.OnboardingActivityInjector;

public interface SessionFactory {
    ScorekeepingComponent createSession(ScorekeepingGraph graph);
    OnboardingActivityInjector createViewComponent(ActivityModule module);
    AppComponent createUserComponent(AppModule appModule, ClientModule clientModule, Placeholder placeholder);
    String getAppKey();
}
