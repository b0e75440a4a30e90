/*
 * Returns one fixed-key StringLookup entry; CurrencyStringFactory adds a not-null check around it.
 */
package no.mivarex.minbank.features.settings.frontpage.currencyconverter;

import strings.StringLookup;

public abstract class CurrencyStrings {
    public static String value() {
        return StringLookup.get(7130);
    }
}
