package app.theme.service;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ThemeServiceHolder {
    private static ThemeService themeService;
    public static final ThemeServiceHolder INSTANCE = new ThemeServiceHolder();

    private ThemeServiceHolder() {
    }

    /**
     * When no service has been set, Intrinsics.throwUninitializedPropertyAccessException is called with a message, and null is returned if that
     * call returns.
     */
    public ThemeService getThemeService() {
        ThemeService service = themeService;
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.a(10447));
            service = null;
        }

        return service;
    }

    public void setThemeService(ThemeService themeService) {
        Intrinsics.checkNotNullParameter(themeService, "themeService");
        ThemeServiceHolder.themeService = themeService;
    }
}
