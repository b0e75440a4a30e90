/*
 * Returns the appearance preference key, throwing NullPointerException if the lookup yields null.
 */
package no.mivarex.minbank.features.settings.appearancesettings;

public abstract class AppearancePreferences implements dagger.internal.Factory {
    public static String readPreference() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppearancePreferenceKey.getKey());
    }
}
