package no.mivarex.minbank.features.savings.funds;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SavingFundsRoute implements Factory {

    public static String getRoute() {
        // The cast throws ClassCastException if d_2.d returns anything other than a String.
        return Preconditions.checkNotNullFromProvides(SavingFundsRouteKeys.getRouteKey());
    }
}
