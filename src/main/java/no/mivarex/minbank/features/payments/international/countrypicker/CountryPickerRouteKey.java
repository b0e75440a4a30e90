package no.mivarex.minbank.features.payments.international.countrypicker;

import strings.StringLookup;

/**
 * Key string for the international country picker.
 */
public abstract class CountryPickerRouteKey {
    /** Returns the key string for country picker. */
    public static String getRouteKey() {
        // The key text comes from the string table; CountryPickerRoute wraps this call.
        return StringLookup.get(13293);
    }
}
