package no.mivarex.minbank.features.savings.funds;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SavingFundsRoute implements Factory {

    public static String getRoute() {
        // The cast throws ClassCastException if Preconditions.checkNotNullFromProvides returns anything other than a String.
        return (String) Preconditions.checkNotNullFromProvides(SavingFundsRouteKeys.getRouteKey());
    }
}
