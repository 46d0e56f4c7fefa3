/*
 * Supplies the user-id String by calling AppModule.provideUserId. The value comes from the
 * module's session, and a null id makes Preconditions.checkNotNull throw.
 */
package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserIdFactory implements Factory<String> {
    private final AppModule module;

    public UserIdFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return Preconditions.checkNotNull(
                module.provideUserId(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String> create(AppModule module) {
        return new UserIdFactory(module);
    }
}
