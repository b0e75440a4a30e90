package no.mivarex.minbank.features.settings.appearancesettings;

public abstract class AppearancePreferences implements fe.a_2 {
    public static String readPreference() {
        // The result is cast to String. Any other type throws ClassCastException.
        return (String) ae.d_2.d(AppearancePreferenceKey.getKey());
    }
}
