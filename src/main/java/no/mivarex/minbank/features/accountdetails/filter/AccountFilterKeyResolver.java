/*
 * Provides the account-filter key from AccountFilterKeys, throwing Dagger's null-from-provides
 * error when that key is null.
 */
package no.mivarex.minbank.features.accountdetails.filter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class AccountFilterKeyResolver implements Factory
{
    public static String resolveKey() {
        return Preconditions.checkNotNullFromProvides(AccountFilterKeys.getKey());
    }
}
