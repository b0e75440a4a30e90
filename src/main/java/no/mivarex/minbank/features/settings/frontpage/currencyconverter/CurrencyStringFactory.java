package no.mivarex.minbank.features.settings.frontpage.currencyconverter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CurrencyStringFactory implements Factory {
    /**
     * Returns the entry from CurrencyStrings after it passes through Preconditions.checkNotNullFromProvides.
     */
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(CurrencyStrings.value());
    }
}
