/*
 * Exposes the savings funds route key, throwing NullPointerException if the key lookup returns
 * null.
 */
package no.mivarex.minbank.features.savings.funds;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SavingFundsRoute implements Factory {

    public static String getRoute() {
        return Preconditions.checkNotNullFromProvides(SavingFundsRouteKeys.getRouteKey());
    }
}
