package accountsettings;

import android.content.SharedPreferences;

import no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsFragment;

public abstract class PreferencesBinder {
    /**
     * Binds the SharedPreferences to the fragment.
     * @param fragment to inject sharedPreferences to
     * @param sharedPreferences for accessing persistent preferences
     */
    public static void injectPreferences(HeroAccountsSettingsFragment fragment, SharedPreferences sharedPreferences) {
        // Writes the field directly, so this must run before the fragment reads sharedPreferences.
        // A null argument is stored as it is.
        fragment.sharedPreferences = sharedPreferences;
    }
}
