/*
 * Process-wide holder for one ThemeService, which setService must supply before any getService
 * call.
 */
package theme2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ThemeServiceHolder {

    public static final ThemeServiceHolder INSTANCE = new ThemeServiceHolder();
    private static ThemeService service;

    private ThemeServiceHolder() {
    }

    public final ThemeService getService() {
        ThemeService themeService = service;
        if (themeService != null) {
            return themeService;
        }
        // Throws when no service has been set, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException(StringLookup.get(349));
        return null;
    }

    public final void setService(ThemeService themeService) {
        Intrinsics.checkNotNullParameter(themeService, "themeService");
        // A later call replaces the earlier service.
        service = themeService;
    }
}
