/*
 * Provides the savings key string to Dagger, throwing NullPointerException when the lookup yields
 * null.
 */
package no.mivarex.minbank.features.savings.accounts;

public abstract class SavingAccountsLookup implements dagger.internal.Factory {
    public static String getValue() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SavingAccountsConstants.getKey());
    }
}
