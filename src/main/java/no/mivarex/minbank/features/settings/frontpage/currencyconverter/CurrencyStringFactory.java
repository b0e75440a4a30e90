package no.mivarex.minbank.features.settings.frontpage.currencyconverter;

import ae.d_2;

import fe.a_2;

public abstract class CurrencyStringFactory implements a_2 {
    /**
     * Returns the entry from CurrencyStrings after it passes through d_2.d.
     */
    public static String provide() {
        return (String) d_2.d(CurrencyStrings.value());
    }
}
