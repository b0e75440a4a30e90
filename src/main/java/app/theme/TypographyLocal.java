package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import we.u_2;

import ve.a_2;

/**
 * Holds the composition local through which the current type scale is read.
 */
public abstract class TypographyLocal {
    private static final ProvidableCompositionLocal localTypography;

    public static final ProvidableCompositionLocal getLocalTypography() {
        return localTypography;
    }

    // Supplies the default typography when none is provided
    static final class Default extends u_2 implements a_2 {
        public static final Default INSTANCE = new Default();

        Default() {
            super(0);
        }

        /**
         * Returns the shared DefaultTypography instance, not a fresh one. The first call also runs
         * that class's static setup.
         */
        public final EufemiaTypography C() {
            return DefaultTypography.getTypography();
        }
    }

    static {
        // The local is created once, when this class is loaded, and every composition reads
        // through it.
        localTypography = CompositionLocalKt.c(Default.INSTANCE);
    }
}
