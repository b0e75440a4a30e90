/*
 * Exposes the details screen key as the route, using Dagger's check that a provided value is not
 * null.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.details;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class DetailsRoute implements Factory
{
    public static String getRoute()
    {
        String screenKey = DetailsScreenKey.getScreenKey();
        return Preconditions.checkNotNullFromProvides(screenKey);
    }
}
