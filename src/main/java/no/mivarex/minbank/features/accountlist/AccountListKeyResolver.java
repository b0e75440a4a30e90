/*
 * Provides the account-list key from AccountListKeys, throwing Dagger's null-from-provides error
 * if that key is null.
 */
package no.mivarex.minbank.features.accountlist;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class AccountListKeyResolver implements Factory
{
    public static String resolveKey() {
        return Preconditions.checkNotNullFromProvides(AccountListKeys.getKey());
    }
}
