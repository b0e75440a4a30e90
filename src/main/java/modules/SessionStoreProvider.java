package modules;

import ae.d_2;
import app.theme.service.ThemeService;
import fe.a_2;

public abstract class SessionStoreProvider implements a_2 {
    /**
     * Static form of provideSessionStore, returning the service from ThemeServiceHolder.
     */
    public static ThemeService provide(AppServicesModule $this) {
        return (ThemeService) d_2.d($this.provideSessionStore());
    }
}
