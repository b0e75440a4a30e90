/*
 * Member-injection helper that assigns SharedPreferences directly into the
 * CurrencyLocationFragment's sharedPreferences field.
 */
package app.location;

import android.content.SharedPreferences;

import no.mivarex.minbank.features.mirizo.location.CurrencyLocationFragment;

public abstract class CurrencyLocationBinder {

    public static void injectPreferences(CurrencyLocationFragment fragment, SharedPreferences prefs) {
        fragment.sharedPreferences = prefs;
    }
}
