/*
 * Supplies the route key string, read from StringLookup, that SavingFundsRoute returns.
 */
package no.mivarex.minbank.features.savings.funds;

import strings.StringLookup;

public abstract class SavingFundsRouteKeys {

    public static String getRouteKey() {
        return StringLookup.get(381);
    }
}
