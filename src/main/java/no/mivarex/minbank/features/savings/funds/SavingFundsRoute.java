package no.mivarex.minbank.features.savings.funds;

import ae.d_2;
import fe.a_2;

public abstract class SavingFundsRoute implements a_2 {

    public static String getRoute() {
        // The cast throws ClassCastException if d_2.d returns anything other than a String.
        return (String) d_2.d(SavingFundsRouteKeys.getRouteKey());
    }
}
