/*
 * Exposes the bank-account validation key through Dagger's provides null check, so a null lookup
 * fails rather than returning null.
 */
package no.mivarex.minbank.features.payments.international.bankaccount;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the non-null bank-account validation key string.
 */
public abstract class BankAccountRoute implements Factory {
    public static String getRoute() {
        return Preconditions.checkNotNullFromProvides(BankAccountRouteKey.getRouteKey());
    }
}
