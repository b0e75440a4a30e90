/*
 * Returns the key from SpendingUncategorisedConstants, throwing if it is null, as a Dagger
 * provider result must not be null.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class SpendingUncategorisedKeys implements Factory {
    public static String getResolvedKey() {
        return Preconditions.checkNotNullFromProvides(SpendingUncategorisedConstants.getKey());
    }
}
