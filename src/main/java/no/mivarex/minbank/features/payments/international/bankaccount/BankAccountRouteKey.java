package no.mivarex.minbank.features.payments.international.bankaccount;

import strings.StringLookup;

/**
 * Key string for the international bank-account validation feature.
 */
public abstract class BankAccountRouteKey {
    /** Returns the key string for bank-account validation. */
    public static String getRouteKey() {
        // The key text comes from the string table; BankAccountRoute wraps this call.
        return StringLookup.get(6577);
    }
}
