/*
 * Supplies the SpendingOverviewConstants string; checkNotNullFromProvides throws if that lookup
 * returns null.
 */
package no.mivarex.minbank.features.spending.spendingoverview;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class SpendingOverviewValueProvider implements Factory {

    public static String provideValue() {
        return Preconditions.checkNotNullFromProvides(SpendingOverviewConstants.value());
    }

}
