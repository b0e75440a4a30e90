/*
 * Exposes a Compose composition local carrying an EufemiaTypography. A read with no provider above
 * it yields DefaultTypography's set, not FontTypography's.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public abstract class TypographyLocal {
    private static final ProvidableCompositionLocal<EufemiaTypography> localTypography;

    public static final ProvidableCompositionLocal<EufemiaTypography> getLocalTypography() {
        return localTypography;
    }

    // Supplies the default typography when none is provided
    static final class Default extends Lambda implements Function0 {
        public static final Default INSTANCE = new Default();

        Default() {
            super(0);
        }

        /**
         * The composition local calls this only when a read finds no provided value.
         */
        public final EufemiaTypography invoke() {
            return DefaultTypography.getTypography();
        }
    }

    static {
        // A static local does not track its readers, so providing a new value recomposes the whole
        // subtree under the provider.
        localTypography = CompositionLocalKt.staticCompositionLocalOf(Default.INSTANCE);
    }
}
