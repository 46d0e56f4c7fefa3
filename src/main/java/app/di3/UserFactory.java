/*
 * Supplies the session's User: get() calls AppModule.provideUser, and Preconditions.checkNotNull
 * throws if the session holds a null user.
 */
package app.di3;

import com.gc.androidbats.repository.models.basic.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserFactory implements Factory<User> {
    private final AppModule module;

    public UserFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public User get() {
        // No provider is needed because the User comes straight from the module's session.
        return Preconditions.checkNotNull(
                module.provideUser(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<User> create(AppModule module) {
        return new UserFactory(module);
    }
}
