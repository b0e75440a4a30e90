/*
 * Static provider that returns the app.theme ThemeService from AppServicesModule, throwing if it
 * is null.
 */
package modules;

import dagger.internal.Preconditions;
import app.theme.service.ThemeService;
import dagger.internal.Factory;

public abstract class SessionStoreProvider implements Factory {
    public static ThemeService provide(AppServicesModule $this) {
        return Preconditions.checkNotNullFromProvides($this.provideSessionStore());
    }
}
