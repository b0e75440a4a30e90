/*
 * Returns the base route string, read from a fixed string-table index.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.maxamount;

import strings.StringLookup;

public abstract class MaxAmountRoutes {
    public static String getBaseRoute() {
        return StringLookup.get(14443);
    }
}
