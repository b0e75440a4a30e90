package no.mivarex.minbank.features.payments.international.currencypicker;

import strings.StringLookup;

/**
 * Key string for the international currency picker.
 */
public abstract class CurrencyPickerRouteKey {
    /** Returns the key string for currency picker. */
    public static String getRouteKey() {
        // The key text comes from the string table; CurrencyPickerRoute wraps this call.
        return StringLookup.get(13086);
    }
}
