/*
 * Declares what the application-level graph hands out: the session factory and splash injector,
 * which each need a module argument, plus the session manager, environment config and client auth
 * service.
 */
package app.di2;

import app.config.EnvironmentConfig;
import app.di.ConfigModule;
import app.injector.ui.ActivityModule;
import app.injector.splash.SplashActivityInjector;
import app.session.SessionFactory;
import app.session.SessionManager;

import com.gc.androidbats.core.network.services.ClientAuthService;

/**
 * Application-level component.
 */
public interface AppComponent {
    SessionFactory sessionFactory(ConfigModule configModule);
    SessionManager sessionManager();
    SplashActivityInjector splashInjector(ActivityModule module);
    EnvironmentConfig environmentConfig();
    ClientAuthService networkService();
}
