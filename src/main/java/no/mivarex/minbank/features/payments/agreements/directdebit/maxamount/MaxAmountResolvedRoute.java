/*
 * Supplies the max amount route for injection, passing MaxAmountRoutes' base route through a
 * not-null check.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.maxamount;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class MaxAmountResolvedRoute implements Factory {
    public static String getResolvedRoute() {
        return Preconditions.checkNotNullFromProvides(MaxAmountRoutes.getBaseRoute());
    }
}
