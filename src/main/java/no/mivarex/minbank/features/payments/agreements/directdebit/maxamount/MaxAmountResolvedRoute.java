package no.mivarex.minbank.features.payments.agreements.directdebit.maxamount;

import checks.ArgumentsLookup;

import factories.ArgumentsProvider;

public abstract class MaxAmountResolvedRoute implements ArgumentsProvider {
    public static String getResolvedRoute() {
        // The looked-up object is cast to String. Any other non-null type throws
        // ClassCastException.
        return (String) ArgumentsLookup.require(MaxAmountRoutes.getBaseRoute());
    }
}
