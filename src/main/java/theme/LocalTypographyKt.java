/*
 * Static composition local for typography, defaulting to DefaultTypography's value when no
 * ancestor provides one; changing a provided value recomposes the whole subtree below.
 */
package theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class LocalTypographyKt {
    private static final ProvidableCompositionLocal LocalTypographyInstance = CompositionLocalKt.staticCompositionLocalOf(app.theme.DefaultTypography::getTypography);

    public static final ProvidableCompositionLocal getLocalTypography() {
        return LocalTypographyInstance;
    }
}
