/*
 * Supplies the widget preference key through Dagger's non-null check, which throws
 * NullPointerException if the lookup returns null.
 */
package app.widget2;

import org.jetbrains.annotations.NotNull;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class PreferenceKeyResolver implements Factory {
    @NotNull
    public static String resolveKey() {
        return Preconditions.checkNotNullFromProvides(WidgetPreferenceKeys.getPreferenceKey());
    }
}
